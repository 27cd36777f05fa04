/*
 * Implements a card view that shows a photo, a title, several subtitle lines, status icons, a tip
 * bubble, a footer and a text watermark, all inflated from one layout directly into this view.
 * findViews caches every child view in a field, and bindClickListeners then attaches handlers;
 * most handlers forward to the ItemClickListener, reading the field at tap time. The setters write
 * text and set each view to VISIBLE (0) or GONE (8), treating null or empty text as a request to
 * hide. updateTitlePhotoLayout counts the visible lines and sets the title block's top margin.
 * setTips places the tip bubble using the question icon's position and that same margin.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.CommonShowHeadActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;

import unnamed.ViewUtil;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.LayoutIds5;
import unnamed.StringRes5;
import unnamed.TaskExecutor2;
import unnamed.Logger7;
import unnamed.AvatarLoader;

/**
 * Subclasses can change the inflated layout through getLayoutResId and skip container backgrounds
 * through shouldApplyBackground. Any replacement layout must still contain every id that findViews
 * casts and that bindClickListeners dereferences.
 */
public class CommonInfoCardView extends BaseFrameLayout
{
  /**
   * Converted to pixels once, when the class loads, so the values follow the display density at
   * that moment; setWaterMask uses them as the watermark insets.
   */
  public static final int WATER_MASK_PADDING_H = WwUtil.dip2px(14.0F);
  public static final int WATER_MASK_PADDING_V = WwUtil.dip2px(12.0F);
  public ImageView favoriteIcon;
  public TextView deleteIcon;
  public ImageView genderIcon;
  /**
   * Passed as the extra_key_head_txt extra when a tap on the photo opens CommonShowHeadActivity;
   * the handler reads its value at tap time.
   */
  public String headText;
  /**
   * Read inside each forwarding click handler at tap time, so it can be set before or after
   * bindView; while it is null, those taps do nothing.
   */
  public ItemClickListener itemClickListener = null;
  public LinearLayout footerLayout;
  public TextView footerText;
  public ImageView qusIcon;
  public ImageView shareIcon;
  public ImageView starIcon;
  public ImageView starPersonNewIcon;
  public ImageView startPersonIcon;
  public ImageView subTitle3ArrowIcon;
  public TextView subTitle0Pre;
  public TextView subTitle0;
  public TextView subTitle01;
  public TextView subTitle1;
  public TextView subTitle2;
  public TextView subTitle3;
  public TextView subTitle4;
  public TextView subTitle5;
  public TextView subTitle6;
  public ImageView titleRightArrow;
  public TextView department;
  public TextView titleText;
  public TextView tipsText;
  public TextView topLeftMark1;
  public TextView topLeftMark2;
  public TextView bottomLeftMark;
  public PhotoImageView photoImageView;
  public TextView inviteBtn;
  public WaterMaskRelativeLayout waterMaskLayout;
  public LinearLayout unAuthedLayout;
  public RelativeLayout bottomLayout;
  /**
   * Stored by setPhotoImage(String, int, boolean), sent as extra_key_head_url when the photo is
   * tapped, and printed by toString.
   */
  public String photoUrl;
  public View myQrcodeFooterView;
  /**
   * Holds the last title passed to setTitle, even when that title was empty and titleText was
   * hidden.
   */
  public String title = null;
  
  public CommonInfoCardView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public CommonInfoCardView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  /**
   * Static accessor used by the anonymous photo click handler to read the current head text from
   * the enclosing card.
   */
  public static String getHeadText(CommonInfoCardView paramCommonInfoCardView)
  {
    return paramCommonInfoCardView.headText;
  }
  
  public static String getPhotoUrl(CommonInfoCardView paramCommonInfoCardView)
  {
    return paramCommonInfoCardView.photoUrl;
  }
  
  public static void setTextFromRes(TextView paramTextView, int paramInt)
  {
    // Resolves the resource id to a string through WwUtil and then applies the single-line
    // show-or-hide rule, so an empty resource string hides the view.
    setTextOrHide(paramTextView, WwUtil.getString(paramInt));
  }
  
  public static void setTextOrHide(TextView paramTextView, String paramString)
  {
    setTextWithLines(paramTextView, paramString, 1);
  }
  
  /**
   * A null view makes this a no-op. Null or empty text sets the view to GONE and leaves its text
   * unchanged. A line count above 1 allows wrapping up to that many lines; 1, 0 or a negative
   * count forces a single line. For example, paramInt 3 shows up to three lines.
   */
  public static void setTextWithLines(TextView paramTextView, String paramString, int paramInt)
  {
    if (paramTextView != null) {
      if ((paramString != null) && (paramString.length() > 0))
      {
        paramTextView.setVisibility(0);
        if (paramInt > 1)
        {
          paramTextView.setSingleLine(false);
          paramTextView.setMaxLines(paramInt);
        }
        else
        {
          paramTextView.setSingleLine(true);
          paramTextView.setMaxLines(1);
        }
        paramTextView.setText(paramString);
      }
      else
      {
        paramTextView.setVisibility(8);
      }
    }
  }
  
  @Override
  public void bindView()
  {
    findViews();
    bindClickListeners();
  }
  
  @Override
  public View initLayout(LayoutInflater paramLayoutInflater)
  {
    // Inflates with attachToRoot true, so the children become children of this view, and returns
    // null instead of a separate root view.
    LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, true);
    return null;
  }
  
  @Override
  public void initView()
  {
    // Hands the cached photo view to AvatarLoader; the field is filled by findViews, so this
    // depends on that having run.
    new AvatarLoader(this.photoImageView);
  }
  
  public ImageView getGenderIcon()
  {
    return this.genderIcon;
  }
  
  public PhotoImageView getPhotoImageView()
  {
    return this.photoImageView;
  }
  
  public String getTitle()
  {
    return this.title;
  }
  
  public LinearLayout getUnAuthedLayout()
  {
    return this.unAuthedLayout;
  }
  
  public void bindClickListeners()
  {
    // Every forwarding handler fetches itemClickListener when the tap happens and checks it for
    // null. Later calls to setPhotoImage with the flag set, to setShareClicklistener or to
    // setContainerClickListener replace the handlers set here for the photo, the share icon or the
    // container.
    this.photoImageView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onPhotoClick(paramView);
        }
      }
    });
    this.titleText.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onTitleClick(paramView);
        }
      }
    });
    this.subTitle1.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onSubTitle1Click(paramView);
        }
      }
    });
    this.subTitle2.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onSubTitle2Click(paramView);
        }
      }
    });
    this.subTitle3.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onSubTitle3Click(paramView);
        }
      }
    });
    this.shareIcon.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onShareClick(paramView);
        }
      }
    });
    this.titleRightArrow.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onRightArrowClick(paramView);
        }
      }
    });
    // The question icon bypasses ItemClickListener. It reports a statistics event and then shows
    // the tip for two seconds.
    this.qusIcon.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        StatisticsUtil.reportEvent(78502730, "ExternalContact_profile_notNameVerify", 1);
        CommonInfoCardView.this.showTipsTemporarily();
      }
    });
    // A tap anywhere on the card hides a visible tip
    setContainerClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        if (ViewUtil.isVisible(CommonInfoCardView.this.tipsText)) {
          CommonInfoCardView.this.setTips(false, 0);
        }
      }
    });
    // Forwards to onQrcodeFooterClick whether or not the footer view is currently visible; it only
    // receives taps while shown.
    this.myQrcodeFooterView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        ItemClickListener localItemClickListener = CommonInfoCardView.this.itemClickListener;
        if (localItemClickListener != null) {
          localItemClickListener.onQrcodeFooterClick(paramView);
        }
      }
    });
  }
  
  public void findViews()
  {
    // Each cast requires the layout to supply a view of that type under the id, or a
    // ClassCastException follows. An id absent from the layout leaves its field null.
    this.waterMaskLayout = ((WaterMaskRelativeLayout)findViewById(IdRes2.card_container));
    this.photoImageView = ((PhotoImageView)findViewById(IdRes2.card_photo));
    this.titleText = ((TextView)findViewById(IdRes2.card_title));
    this.subTitle0Pre = ((TextView)findViewById(IdRes2.card_sub_title0_pre));
    this.subTitle0 = ((TextView)findViewById(IdRes2.card_sub_title0));
    this.subTitle01 = ((TextView)findViewById(IdRes2.card_sub_title01));
    this.subTitle1 = ((TextView)findViewById(IdRes2.card_sub_title1));
    this.subTitle2 = ((TextView)findViewById(IdRes2.card_sub_title2));
    this.subTitle3 = ((TextView)findViewById(IdRes2.card_sub_title3));
    this.titleRightArrow = ((ImageView)findViewById(IdRes2.card_title_right_arrow));
    this.subTitle3ArrowIcon = ((ImageView)findViewById(IdRes2.card_sub_title3_arrow));
    this.starIcon = ((ImageView)findViewById(IdRes2.card_star_icon));
    this.shareIcon = ((ImageView)findViewById(IdRes2.card_share_icon));
    this.qusIcon = ((ImageView)findViewById(IdRes2.card_qus_icon));
    this.startPersonIcon = ((ImageView)findViewById(IdRes2.card_start_person_icon));
    this.starPersonNewIcon = ((ImageView)findViewById(IdRes2.card_star_person_new_icon));
    this.tipsText = ((TextView)findViewById(IdRes2.card_tips));
    this.footerLayout = ((LinearLayout)findViewById(IdRes2.card_footer_layout));
    this.footerText = ((TextView)findViewById(IdRes2.card_footer_text));
    this.bottomLayout = ((RelativeLayout)findViewById(IdRes2.card_bottom_layout));
    this.favoriteIcon = ((ImageView)findViewById(IdRes2.card_favorite_icon));
    this.genderIcon = ((ImageView)findViewById(IdRes2.card_gender_icon));
    this.deleteIcon = ((TextView)findViewById(IdRes2.card_delete_icon));
    this.subTitle4 = ((TextView)findViewById(IdRes2.card_sub_title4));
    this.subTitle5 = ((TextView)findViewById(IdRes2.card_sub_title5));
    this.subTitle6 = ((TextView)findViewById(IdRes2.card_sub_title6));
    this.department = ((TextView)findViewById(IdRes2.card_department));
    this.topLeftMark1 = ((TextView)findViewById(IdRes2.card_top_left_mark1));
    this.topLeftMark2 = ((TextView)findViewById(IdRes2.card_top_left_mark2));
    this.bottomLeftMark = ((TextView)findViewById(IdRes2.card_bottom_left_mark));
    this.inviteBtn = ((TextView)findViewById(IdRes2.card_invite_btn));
    this.myQrcodeFooterView = findViewById(IdRes2.card_my_qrcode_footer);
    ImageView localImageView = (ImageView)findViewById(IdRes2.card_image);
    this.unAuthedLayout = ((LinearLayout)findViewById(IdRes2.card_unauthed_layout));
  }
  
  public int getLayoutResId()
  {
    // The layout whose ids findViews and the setters rely on; a subclass can override this to
    // inflate another layout.
    return LayoutIds5.common_info_card_view;
  }
  
  // With at most two visible lines the title block gets a larger top margin
  public void updateTitlePhotoLayout()
  {
    // j counts the visible views in the title block. subTitle0Pre, subTitle3 and department are
    // not counted.
    int i;
    int j=0;
    if (this.titleText.getVisibility() == 0) {
      j = 1;
    }
    if (this.subTitle0.getVisibility() == 0) {
      j++;
    }
    if (this.subTitle01.getVisibility() == 0) {
      j++;
    }
    if (this.subTitle1.getVisibility() == 0) {
      j++;
    }
    if (this.subTitle2.getVisibility() == 0) {
      j++;
    }
    if (this.subTitle4.getVisibility() == 0) {
      j++;
    }
    if (this.subTitle5.getVisibility() == 0) {
      j++;
    }
    if (ViewUtil.isVisible(this.subTitle6)) {
      j++;
    }
    // bottomLeftMark adds one more to the total held in i.
    if (this.bottomLeftMark.getVisibility() == 0) {
      i = j + 1;
    } else {
      i = j;
    }
    // Example: with only titleText and subTitle1 visible, i is 2 and the margin is 32 dp; if
    // subTitle2 is also shown, i is 3 and the margin drops to 6 dp.
    if (i <= 2) {
      setTitlePhotoParams(32);
    } else {
      setTitlePhotoParams(6);
    }
  }
  
  public boolean shouldApplyBackground()
  {
    // Returns true here; setContainerBackground returns before touching the container when an
    // override returns false.
    return true;
  }
  
  public void setBottomLeftMarkVisible(boolean paramBoolean)
  {
    TextView localTextView = this.bottomLeftMark;
    localTextView.setVisibility(paramBoolean ? 0 : 8);
  }
  
  public void setTopLeftMarksVisible(boolean paramBoolean)
  {
    this.topLeftMark1.setVisibility(paramBoolean ? 0 : 8);
    this.topLeftMark2.setVisibility(!paramBoolean ? 8 : 0);
  }
  
  public void showTipsTemporarily()
  {
    // The tip text is set when the tip is shown and passed again to the delayed hide. Each call
    // posts its own hide, so a hide already pending from an earlier tap can close a tip opened by
    // a later tap before that tip's full two seconds.
    final int i = StringRes5.qus_icon_tips;
    setTips(true, i);
    TaskExecutor2.postDelayed(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          // Any exception thrown while hiding, for example after the view has been torn down, is
          // swallowed so the posted task cannot crash.
          CommonInfoCardView.this.setTips(false, i);
        }
        catch (Exception localException) {}
      }
    }, 2000L);
  }
  
  public void setAllTextOnLongClickListener(View.OnLongClickListener paramOnLongClickListener)
  {
    // Covers titleText and subTitle0 through subTitle5, but not subTitle0Pre, subTitle01,
    // subTitle6 or department. Views that are null are skipped.
    if (this.titleText != null) {
      this.titleText.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle0 != null) {
      this.subTitle0.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle1 != null) {
      this.subTitle1.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle2 != null) {
      this.subTitle2.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle3 != null) {
      this.subTitle3.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle4 != null) {
      this.subTitle4.setOnLongClickListener(paramOnLongClickListener);
    }
    if (this.subTitle5 != null) {
      this.subTitle5.setOnLongClickListener(paramOnLongClickListener);
    }
  }
  
  public void setBackGroundColor(int paramInt)
  {
    // Resolves a colour resource and paints this view itself, not the card_container that
    // setContainerBackground changes.
    setBackgroundColor(WwUtil.getColor(paramInt));
  }
  
  public void setContainerBackground(int paramInt)
  {
    // The container padding is saved before the background changes, because setting a background
    // resource can replace the padding with the drawable's own padding. It is restored afterwards
    // in left, top, right, bottom order.
    int i = findViewById(IdRes2.card_container).getPaddingTop();
    int j = findViewById(IdRes2.card_container).getPaddingLeft();
    int k = findViewById(IdRes2.card_container).getPaddingRight();
    int m = findViewById(IdRes2.card_container).getPaddingBottom();
    if (!shouldApplyBackground()) {
      return;
    }
    View localView = findViewById(IdRes2.card_container);
    // Zero or a negative id falls back to the default card_background drawable.
    if (paramInt <= 0) {
      paramInt = DrawableRes3.card_background;
    }
    localView.setBackgroundResource(paramInt);
    localView.setPadding(j, i, k, m);
  }
  
  public void setContainerClickListener(View.OnClickListener paramOnClickListener)
  {
    // Replaces the tip-dismissing handler that bindClickListeners placed on the container.
    findViewById(IdRes2.card_container).setOnClickListener(paramOnClickListener);
  }
  
  public void setDeleteIconText(CharSequence paramCharSequence)
  {
    // Empty text, as judged by StringUtil3.isEmpty, hides the delete view; any other text is
    // shown.
    if (StringUtil3.isEmpty(paramCharSequence)) {
      this.deleteIcon.setVisibility(8);
    }
    else
    {
      this.deleteIcon.setText(paramCharSequence);
      this.deleteIcon.setVisibility(0);
    }
  }
  
  public void setDeleteIconVisible(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.deleteIcon.setVisibility(0);
    }
    else
    {
      this.deleteIcon.setVisibility(8);
    }
  }
  
  public void setDepartment(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setDepartment", paramString);
    setTextOrHide(this.department, paramString);
  }
  
  public void setFooterView(String paramString)
  {
    // The text must be longer than one character: a null, empty or one-character string hides the
    // whole footer layout.
    if ((paramString != null) && (paramString.length() > 1))
    {
      this.footerLayout.setVisibility(0);
      this.footerText.setText(paramString);
    }
    else
    {
      this.footerLayout.setVisibility(8);
    }
  }
  
  public void setGender(boolean paramBoolean)
  {
    TextView localTextView = this.titleText;
    // Puts the gender icon at the right end of the title, male for true and female for false, and
    // clears any left, top or bottom drawables on the title.
    localTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, paramBoolean ? DrawableRes3.icon_gender_male : DrawableRes3.icon_gender_female, 0);
  }
  
  public void setInviteBtnVisibility(boolean paramBoolean)
  {
    TextView localTextView = this.inviteBtn;
    localTextView.setVisibility(paramBoolean ? 0 : 8);
  }
  
  public void setIsFavoriteContact(boolean paramBoolean)
  {
    // Shows or hides favoriteIcon and starPersonNewIcon together; setStarPersonNew changes only
    // the second, so whichever call runs last decides its state.
    ViewUtil.setVisibleOrGone(this.favoriteIcon, paramBoolean);
    ViewUtil.setVisibleOrGone(this.starPersonNewIcon, paramBoolean);
  }
  
  public void setMyQrcodeFooterViewVisible(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.myQrcodeFooterView.setVisibility(0);
      return;
    }
    this.myQrcodeFooterView.setVisibility(8);
  }
  
  public void setNoGender()
  {
    this.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    this.titleText.setCompoundDrawablePadding(0);
  }
  
  public void setOnItemClickListener(ItemClickListener paramItemClickListener)
  {
    this.itemClickListener = paramItemClickListener;
  }
  
  public void setPhotoImage(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setPhotoImage", paramString);
    // Uses the default avatar as the placeholder and turns on the photo viewer on tap.
    setPhotoImage(paramString, DrawableRes3.default_avatar, true);
  }
  
  public void setPhotoImage(String paramString, int paramInt, boolean paramBoolean)
  {
    Logger7.d("CommonInfoCardView", "setPhotoImage", paramString);
    // The URL is stored before the view loads it, so the tap handler and toString see the value
    // passed in this call.
    this.photoUrl = paramString;
    this.photoImageView.setContact(paramString, paramInt);
    if (paramBoolean) {
      // This replaces the photo handler from bindClickListeners, so onPhotoClick stops being
      // delivered once this branch runs.
      this.photoImageView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          Intent localIntent = new Intent(CommonInfoCardView.this.getContext(), CommonShowHeadActivity.class);
          localIntent.putExtra("popupAnimation", true);
          // Head text and URL are read through the static accessors when the tap happens, so a
          // later setPhotoImage call changes what the viewer receives.
          localIntent.putExtra("extra_key_head_txt", CommonInfoCardView.getHeadText(CommonInfoCardView.this));
          localIntent.putExtra("extra_key_head_url", CommonInfoCardView.getPhotoUrl(CommonInfoCardView.this));
          CommonInfoCardView.this.getContext().startActivity(localIntent);
        }
      });
    }
  }
  
  public void setPhotoImage(Bitmap paramBitmap)
  {
    // A null or recycled bitmap is ignored, and the photo keeps its previous image.
    if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
      this.photoImageView.setImageBitmap(paramBitmap);
    }
  }
  
  public void setPhotoImageState(int paramInt)
  {
    this.photoImageView.setImageStatus(paramInt);
  }
  
  public void setQusIconVisible(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.qusIcon.setVisibility(0);
    }
    else
    {
      this.qusIcon.setVisibility(8);
    }
  }
  
  public void setShareClicklistener(final View.OnClickListener paramOnClickListener)
  {
    this.shareIcon.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        // The caller's listener receives the whole card, not the tapped icon, and this replaces
        // the onShareClick forwarding set in bindClickListeners.
        paramOnClickListener.onClick(CommonInfoCardView.this);
      }
    });
  }
  
  public void setShareIconVisibility(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.shareIcon.setVisibility(0);
    }
    else
    {
      this.shareIcon.setVisibility(8);
    }
  }
  
  public void setStarContact(boolean paramBoolean1, boolean paramBoolean2)
  {
    // When starIcon is null nothing changes. When the second flag is true, the icon is shown with
    // the star contact image; otherwise it is hidden.
    if (this.starIcon != null) {
      if (paramBoolean2)
      {
        this.starIcon.setVisibility(0);
        int i = DrawableRes3.icon_star_contact;
        this.starIcon.setImageResource(i);
      }
      else
      {
        this.starIcon.setVisibility(8);
      }
    }
  }
  
  public void setStarPersonNew(boolean paramBoolean)
  {
    ImageView localImageView = this.starPersonNewIcon;
    localImageView.setVisibility(paramBoolean ? 0 : 8);
  }
  
  public void setStartPerson(boolean paramBoolean)
  {
    ImageView localImageView = this.startPersonIcon;
    localImageView.setVisibility(paramBoolean ? 0 : 8);
  }
  
  public void setSubTitle0(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setSubTitle0", paramString);
    setTextOrHide(this.subTitle0, paramString);
    if (ViewUtil.isVisible(this.subTitle0))
    {
      this.subTitle0.setMaxLines(1);
      this.subTitle0.setSingleLine();
    }
  }
  
  public void setSubTitle01(String paramString)
  {
    // Unlike the other subtitle setters, this one allows up to two lines.
    setTextWithLines(this.subTitle01, paramString, 2);
  }
  
  public void setSubTitle0Pre(String paramString)
  {
    setTextOrHide(this.subTitle0Pre, paramString);
    if (ViewUtil.isVisible(this.subTitle0Pre))
    {
      this.subTitle0Pre.setMaxLines(1);
      this.subTitle0Pre.setSingleLine();
    }
  }
  
  public void setSubTitle1(int paramInt)
  {
    setTextFromRes(this.subTitle1, paramInt);
  }
  
  public void setSubTitle1(String paramString)
  {
    setSubTitle1(paramString, 1);
  }
  
  public void setSubTitle1(String paramString, int paramInt)
  {
    Logger7.d("CommonInfoCardView", "setSubTitle1", paramString);
    setTextOrHide(this.subTitle1, paramString);
    if (ViewUtil.isVisible(this.subTitle1)) {
      if (paramInt > 1)
      {
        this.subTitle1.setSingleLine(false);
        this.subTitle1.setMaxLines(paramInt);
      }
      else
      {
        this.subTitle1.setSingleLine(true);
        this.subTitle1.setMaxLines(1);
      }
    }
  }
  
  public void setSubTitle2(String paramString)
  {
    setSubTitle2(paramString, 1);
  }
  
  public void setSubTitle2(String paramString, int paramInt)
  {
    Logger7.d("CommonInfoCardView", "corefee", "setSubTitle2", paramString);
    setTextWithLines(this.subTitle2, paramString, paramInt);
  }
  
  public void setSubTitle2(int paramInt)
  {
    setTextFromRes(this.subTitle2, paramInt);
  }
  
  public void setSubTitle2WithRightDrawable(String paramString, int paramInt, Drawable paramDrawable)
  {
    setTextWithLines(this.subTitle2, paramString, paramInt);
    // The relative call places the drawable at the end edge, which depends on layout direction,
    // and clears the start, top and bottom slots. The padding is 2 dp.
    this.subTitle2.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, paramDrawable, null);
    this.subTitle2.setCompoundDrawablePadding(WwUtil.dip2px(2.0F));
  }
  
  public void setSubTitle3(int paramInt)
  {
    setTextFromRes(this.subTitle3, paramInt);
  }
  
  public void setSubTitle3(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setSubTitle3", paramString);
    setTextOrHide(this.subTitle3, paramString);
  }
  
  public void setSubTitle3ArrowVisible(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.subTitle3ArrowIcon.setVisibility(0);
    }
    else
    {
      this.subTitle3ArrowIcon.setVisibility(8);
    }
  }
  
  public void setSubTitle3Color(int paramInt)
  {
    ViewUtil.setTextColorValue(this.subTitle3, paramInt);
  }
  
  public void setSubTitle3MaxWidth(int paramInt)
  {
    if (this.subTitle3 != null) {
      // The width is in pixels, as TextView.setMaxWidth expects.
      this.subTitle3.setMaxWidth(paramInt);
    }
  }
  
  public void setSubTitle3TextSize(float paramFloat)
  {
    ViewUtil.setTextSizeValue(this.subTitle3, paramFloat);
  }
  
  public void setSubTitle3Visibility(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.subTitle3.setVisibility(0);
    }
    else
    {
      this.subTitle3.setVisibility(8);
    }
  }
  
  public void setSubTitle4(int paramInt)
  {
    setTextFromRes(this.subTitle4, paramInt);
  }
  
  public void setSubTitle4(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setSubTitle4", paramString);
    setTextOrHide(this.subTitle4, paramString);
  }
  
  public void setSubTitle4State(int paramInt)
  {
    // The resource goes to the right-hand slot and clears the other three; an id of 0 removes the
    // right drawable.
    this.subTitle4.setCompoundDrawablesWithIntrinsicBounds(0, 0, paramInt, 0);
  }
  
  public void setSubTitle5(int paramInt)
  {
    setTextFromRes(this.subTitle5, paramInt);
  }
  
  public void setSubTitle5(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setSubTitle5", paramString);
    setTextOrHide(this.subTitle5, paramString);
  }
  
  public void setSubTitlePhotosParams(int paramInt)
  {
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.photoImageView.getLayoutParams();
    // The photo gets the top margin plus a 16 dp right margin; its left and bottom margins are
    // reset to 0.
    localLayoutParams.setMargins(0, WwUtil.dip2px(paramInt), WwUtil.dip2px(16.0F), 0);
    this.photoImageView.setLayoutParams(localLayoutParams);
    localLayoutParams = (RelativeLayout.LayoutParams)this.subTitle3.getLayoutParams();
    // subTitle3 keeps its left margin but gets the same top margin as the photo, with right and
    // bottom reset to 0.
    localLayoutParams.setMargins(localLayoutParams.leftMargin, WwUtil.dip2px(paramInt), 0, 0);
    this.subTitle3.setLayoutParams(localLayoutParams);
  }
  
  public void setSubtitle1TextViewColor(int paramInt)
  {
    this.subTitle1.setTextColor(paramInt);
  }
  
  public void setSubtitle3TextViewLeftDrawable(int paramInt)
  {
    try
    {
      // Logs only whether an id was supplied. The call replaces all four drawables, so an existing
      // right drawable is removed; any failure is logged instead of thrown.
      Logger7.d("CommonInfoCardView", "setSubtitle3TextViewLeftDrawable", paramInt != 0);
      this.subTitle3.setCompoundDrawablesWithIntrinsicBounds(paramInt, 0, 0, 0);
    }
    catch (Throwable localThrowable)
    {
      Logger3.error("CommonInfoCardView", "setSubtitle3TextViewLeftDrawable failed", localThrowable);
    }
  }
  
  public void setTips(boolean paramBoolean, int paramInt)
  {
    float f;
    if (paramBoolean) {
      this.tipsText.setVisibility(0);
    }
    else
    {
      this.tipsText.setVisibility(8);
    }
    // An id of 0 keeps the current text, which is how the container tap hides the tip without
    // changing it.
    if (paramInt > 0) {
      this.tipsText.setText(paramInt);
    }
    // Centre the tip under the question icon
    if ((this.qusIcon != null) && (this.tipsText.getVisibility() == 0))
    {
      // Example: with the icon at x 100 px, 22 dp equal to 66 px, a 200 px tip and a 48 px icon,
      // the left margin is 100 + 66 - 100 + 24 = 90 px.
      f = this.qusIcon.getX();
      // The new wrap-content params carry no alignment rules, so only the margins from the
      // parent's top-left corner place the tip. Its top follows the title block margin that
      // updateTitlePhotoLayout sets, plus 22 dp.
      RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
      localLayoutParams.setMargins(
          (int)(f + WwUtil.dip2px(22.0F) - this.tipsText.getWidth() / 2 + this.qusIcon.getWidth() / 2), 
          ((RelativeLayout.LayoutParams)findViewById(IdRes2.card_title_layout).getLayoutParams()).topMargin + WwUtil.dip2px(22.0F), 
          0, 0);
      this.tipsText.setLayoutParams(localLayoutParams);
    }
  }
  
  public void setTitle(int paramInt)
  {
    // Stores the resolved string in title as well, so getTitle matches what is displayed.
    this.title = WwUtil.getString(paramInt);
    setTextFromRes(this.titleText, paramInt);
  }
  
  public void setTitle(String paramString)
  {
    Logger7.d("CommonInfoCardView", "setTitle", paramString);
    this.title = paramString;
    setTextOrHide(this.titleText, paramString);
  }
  
  public void setTitlePhotoParams(int paramInt)
  {
    // card_title_layout must be a LinearLayout placed in a RelativeLayout for these casts to hold.
    // Left, right and bottom margins are reset to 0.
    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)((LinearLayout)findViewById(IdRes2.card_title_layout)).getLayoutParams();
    localLayoutParams.setMargins(0, WwUtil.dip2px(paramInt), 0, 0);
    findViewById(IdRes2.card_title_layout).setLayoutParams(localLayoutParams);
  }
  
  public void setTitleRightArrowVisible(boolean paramBoolean)
  {
    ImageView localImageView = this.titleRightArrow;
    localImageView.setVisibility(paramBoolean ? 0 : 8);
  }
  
  public void setWaterMask(CharSequence[][] paramArrayOfCharSequence)
  {
    // The insets are 14 dp on the left, top and right and 12 dp at the bottom.
    this.waterMaskLayout.setTextWaterMaskSeq(paramArrayOfCharSequence, new Rect(WATER_MASK_PADDING_H, WATER_MASK_PADDING_H, WATER_MASK_PADDING_H, WATER_MASK_PADDING_V));
  }
  
  public void setmSubtitle1TextViewTextSize(float paramFloat)
  {
    // The plain TextView.setTextSize call takes the size in scaled pixels (sp).
    this.subTitle1.setTextSize(paramFloat);
  }
  
  public void setmSubtitle3TextViewDrawable(int paramInt)
  {
    Drawable[] arrayOfDrawable = this.subTitle3.getCompoundDrawables();
    // getCompoundDrawables returns left, top, right, bottom. This keeps the left drawable, sets
    // the right one from the resource and clears top and bottom.
    this.subTitle3.setCompoundDrawablesWithIntrinsicBounds(arrayOfDrawable[0], null, WwUtil.getDrawable(paramInt), null);
  }
  
  public void setmSubtitle3TextViewLeftDrawable(int paramInt)
  {
    Drawable[] arrayOfDrawable = this.subTitle3.getCompoundDrawables();
    // The mirror of the method above: it sets the left drawable and keeps the existing right one
    // at index 2.
    this.subTitle3.setCompoundDrawablesWithIntrinsicBounds(WwUtil.getDrawable(paramInt), null, arrayOfDrawable[2], null);
  }
  
  public void setmSubtitle3TextViewTextSize(float paramFloat)
  {
    this.subTitle3.setTextSize(paramFloat);
  }
  
  @Override
  public String toString()
  {
    try
    {
      // Joins the displayed texts and the photo URL into one line; subTitle0, subTitle01,
      // subTitle6 and department are left out.
      return "[title: " + this.titleText.getText() + ", subTitle1: " + this.subTitle1.getText() + ", subTitle2: " + this.subTitle2.getText() + ", subTitle3: " + this.subTitle3.getText() + ", subTitle4: " + this.subTitle4.getText() + ", subTitle5: " + this.subTitle5.getText() + ", photoImageUrl: " + this.photoUrl + ", tips: " + this.tipsText.getText() + ", footer: " + this.footerText.getText() + ", deleteState: " + this.deleteIcon.getText() + ", topLeftMark1: " + this.topLeftMark1.getText() + ", topLeftMark2: " + this.topLeftMark2.getText() + ", bottomLeftMark: " + this.bottomLeftMark.getText() + "]";
    }
    catch (Throwable localThrowable)
    {
      // Any failure while building the string, such as a null view, is logged and yields an empty
      // string instead of propagating.
      Logger7.log(5, "CommonInfoCardView", "toString", localThrowable);
      return "";
    }
  }
  
  /**
   * Each callback receives the view that was tapped. This class only delivers a callback while a
   * listener is set.
   */
  public static abstract interface ItemClickListener
  {
    public abstract void onContentClick(View paramView);
    
    public abstract void onFooterClick(View paramView);
    
    public abstract void onPhotoClick(View paramView);
    
    public abstract void onQrcodeFooterClick(View paramView);
    
    public abstract void onRightArrowClick(View paramView);
    
    public abstract void onShareClick(View paramView);
    
    public abstract void onSubTitle1Click(View paramView);
    
    public abstract void onSubTitle2Click(View paramView);
    
    public abstract void onSubTitle3Click(View paramView);
    
    public abstract void onTitleClick(View paramView);
  }
}
