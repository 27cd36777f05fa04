/*
 * Renders one row of the conversation list: avatar photos, a title with optional right-side extra
 * text, a subtitle with a status icon, an unread badge, info text and several state icons, all fed
 * through the IConversationListItemView setters. The constructor runs four overridable hooks in a
 * fixed order: inflateLayout adds the layout, initViews caches child views, initData creates the
 * photo URL list, and initListeners inflates the photo view and registers layout listeners. An
 * override must still provide what later hooks and setters read. The photo, photo icon and title
 * badge views come from stubs and are inflated on first request through getters whose boolean says
 * whether to inflate.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.controller.MultiPhotoImageView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.RedPoint;
import com.tencent.wework.msg.model.IConversationListItemView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AvatarLoader;
import unnamed.DrawableRes3;
import unnamed.GroupHeadModeProvider;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.PhotoLoadOptimizer;
import unnamed.ScaledTextHelper;
import unnamed.StringRes5;
import unnamed.ViewUtil;

public class ConversationListBaseItemView extends RelativeLayout
        implements IConversationListItemView, View.OnLayoutChangeListener {
   
    /**
     * Static and shared by every row; getViewType reads it without a null check, so
     * setViewInjector must run before any row's view type is requested.
     */
    public static GroupHeadModeProvider viewInjector;

    public static void setViewInjector(GroupHeadModeProvider injector) {
        ConversationListBaseItemView.viewInjector = injector;
    }

    public int getViewType() {
        return viewInjector.getViewType();
    }

    static {
        // The converted value is not kept
        WwUtil.dip2px(20.0F);
    }

    public View contentView;
    public TextView infoTextView;
    public RedPoint unreadBadge;
    public ConfigurableTextView subTextView;
    public CommonExternalContactDisplayView mainTextView;
    /**
     * Read by applyPhotoImages only when conversationType is not 1; a value of 0 or less falls
     * back to default_avatar.
     */
    public int avatarDefaultRes = 0;
    /** The head-load optimization flag that PhotoLoadOptimizer sets on the row. */
    public boolean useLoadOptimization = false;
    /**
     * Created in initData; setPhotoImage replaces its contents rather than the list, so the
     * reference stays the same.
     */
    public ArrayList<String> photoUrls;
    public CharSequence subText = "";

    public View extraView;
    public TextView extraTextView;

    public ImageView extraStateIcon = null;
    public ImageView firstExtraIcon;
    public ImageView secondExtraIcon;

    /**
     * A value of 1 switches applyPhotoImages to compact URL loading; any other value uses setUrls.
     */
    public int conversationType = 0;

    public TextView subTitlePrefixView;

    /**
     * A value of 1 shows a sending icon and 3 shows a cancel icon on the subtitle; other values
     * show none.
     */
    public int lastMessageState = 0;
    public int extraStateResId = 0;

    public TextView titleBadgeView;
    public MultiPhotoImageView photoImageView;
    public ImageView photoImageIconView;

    public ConversationListBaseItemView(Context context) {
        this(context, null);
    }

    /**
     * The hooks run from this constructor, so in a subclass they run before that subclass's own
     * field initializers, and a subclass field with an initializer is reset after a hook has set
     * it.
     */
    public ConversationListBaseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        // attrs is not forwarded here; initData always receives null from this constructor.
        initData(context, null);
        initListeners();
    }

    // 可以被子类重载的函数
    public void initViews() {
        mainTextView = (CommonExternalContactDisplayView) findViewById(IdRes2.main_text_view);
        contentView = (View) findViewById(IdRes2.content_view);
        subTextView = (ConfigurableTextView) findViewById(IdRes2.sub_text_view);
        infoTextView = (TextView) findViewById(IdRes2.info_text_view);
        unreadBadge = (RedPoint) findViewById(IdRes2.unread_badge);

        extraView = findViewById(IdRes2.extra_view);

        extraStateIcon = (ImageView) findViewById(IdRes2.extra_state_icon);
        firstExtraIcon = (ImageView) findViewById(IdRes2.first_extra_icon);
        secondExtraIcon = (ImageView) findViewById(IdRes2.second_extra_icon);

        this.subTitlePrefixView = (TextView) findViewById(IdRes2.sub_title_prefix_view);

        extraTextView = (TextView) findViewById(IdRes2.extra_text_view);
    }

    /**
     * With inflate false this returns the cached view or null and never creates it.
     */
    public final TextView getTitleBadgeView(boolean inflate) {
        if (this.titleBadgeView == null && inflate) {
            this.titleBadgeView = (TextView) ViewUtil.findOrInflate(this, IdRes2.title_badge_view,
                    IdRes2.title_badge_view);
        }

        return this.titleBadgeView;
    }

    public final TextView getExtraTextView(boolean inflate) {
        return this.extraTextView;
    }

    /**
     * The first call with inflate true inflates conversation_photo_image into the stub and caches
     * the result.
     */
    public final MultiPhotoImageView getPhotoImageView(boolean inflate) {
        if (this.photoImageView == null && inflate) {
            this.photoImageView = (MultiPhotoImageView)
                    ViewUtil.findOrInflateWithLayout(this, IdRes2.photo_image_view, IdRes2.photo_image_stub,
                            LayoutIds5.conversation_photo_image);
        }
        return photoImageView;
    }

    public final ImageView getPhotoImageIconView(boolean inflate) {
        if (photoImageIconView == null && inflate) {
            photoImageIconView = (ImageView) ViewUtil.findOrInflate(this, IdRes2.photo_image_icon_view,
                    IdRes2.photo_image_icon_stub);
        }
        return photoImageIconView;
    }

    public void hideSubText() {
        subTextView.setVisibility(View.GONE);
    }

    // 可以被子类重载的函数
    public void initData(Context context, AttributeSet attrs) {
        photoUrls = new ArrayList<String>();
    }

    // 可以被子类重载的函数
    public View inflateLayout(LayoutInflater inflater) {
        // Attaches the layout to this view; the constructor ignores the returned value.
        inflater.inflate(LayoutIds5.conversation_list_item, this);
        return null;
    }

    // 可以被子类重载的函数
    public void initListeners() {
        // 初始化头像控件
        new AvatarLoader(getPhotoImageView(true));

        // The photo view has just been inflated by handing it to an AvatarLoader that is not kept.
        // The layout listeners are added only when the text is not middle-ellipsized at this
        // point; setMiddleEllipsize later neither adds nor removes them.
        if (mainTextView.getLeftTextViewEllipsize() != TextUtils.TruncateAt.MIDDLE) {
            mainTextView.addOnLayoutChangeListener(this);
        }

        if (subTextView.getEllipsize() != TextUtils.TruncateAt.MIDDLE) {
            subTextView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void setPhotoImageUseLoadOptimization(boolean allowLoad) {
        PhotoLoadOptimizer.setUseLoadOptimization(this, allowLoad);
    }

    public final void applyPhotoImages() {
        // Reads conversationType and avatarDefaultRes at call time, so setConversationType must
        // come before setPhotoImage to take effect. For example, type 0 with avatarDefaultRes 0
        // shows default_avatar and loads the URLs with setUrls, while type 1 ignores
        // avatarDefaultRes.
        if (1 == conversationType) {
            getPhotoImageView(true).setDefaultAvataRes(DrawableRes3.default_avatar);
            getPhotoImageView(true).setUrlsCompact(photoUrls);

        } else {
            if (avatarDefaultRes > 0) {
                getPhotoImageView(true).setDefaultAvataRes(avatarDefaultRes);
            } else {
                getPhotoImageView(true).setDefaultAvataRes(DrawableRes3.default_avatar);
            }
            getPhotoImageView(true).setUrls(photoUrls);
        }
    }

    public void setPhotoImageIcon(int resId) {
        // When hiding, the getter gets false, so a 0 id never inflates the stub just to hide it;
        // the image is set only when setVisibleOrGone returns true.
        boolean visible = resId > 0;
        if (ViewUtil.setVisibleOrGone(getPhotoImageIconView(visible), visible)) {
            getPhotoImageIconView(true).setImageResource(resId);
        }
    }

    @Override
    public void setPhotoImage(List<String> urls, int avatarDefaultRes, boolean useLoadOptimization,
            boolean useLoadOptimzationForTail) {
        // A null list leaves the previous photos and default avatar in place.
        if (urls == null) {
            return;
        }

        this.avatarDefaultRes = avatarDefaultRes;
        // The caller's list is copied into photoUrls, so later changes to that list do not reach
        // this row.
        photoUrls.clear();
        photoUrls.addAll(urls);
        applyPhotoImages();
    }

    /** A single photo in the list form (a null URL counts as an empty one). */
    public void setPhotoImage(String url, int avatarDefaultRes, boolean useLoadOptimization,
            boolean useLoadOptimzationForTail) {
        setPhotoImage(Collections.singletonList(url == null ? "" : url), avatarDefaultRes,
                useLoadOptimization, useLoadOptimzationForTail);
    }

    @Override
    public void setPhotoImage(String url, int avatarDefaultRes) {
        // Null becomes an empty string so the list always holds exactly one entry.
        if (url == null) {
            url = "";
        }

        this.avatarDefaultRes = avatarDefaultRes;

        photoUrls.clear();
        photoUrls.add(url);
        applyPhotoImages();
    }

    @Override
    public void setMainText(CharSequence text, int selfTag, CharSequence rightExtraText, boolean showPlusTag, int rightColor) {
        // Passes 1 as rightExtraImageTag, the branch that puts the prefix string before the extra
        // text, with no style.
        setMainText(text, selfTag, rightExtraText, 1, showPlusTag, rightColor, null);
    }

    public void setExtraViewVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(this.extraView, visible);
    }

    public void updateLastMessageDrawable() {
        int resid = 0;

        // Example: state 3 gives icon_message_send_cancel, and state 2 gives 0, which removes the
        // left icon.
        if (1 == lastMessageState) {
            resid = DrawableRes3.icon_message_sending;
        } else if (3 == lastMessageState) {
            resid = DrawableRes3.icon_message_send_cancel;
        }

        // All four compound drawables are replaced, so any other drawable on the subtitle is
        // cleared too.
        subTextView.setCompoundDrawablesWithIntrinsicBounds(resid, 0, 0, 0);
    }

    @Override
    public void setMainText(CharSequence text, int selfTag, CharSequence rightExtraText, int rightExtraImageTag,
            boolean showPlusTag, int rightColor, MainTextStyle mainTextStyle) {
        // Null and empty extra text both take the plain-text path and hide the extra text view.
        if (TextUtils.isEmpty(rightExtraText)) {
            ViewUtil.setGone(getExtraTextView(false));
            mainTextView.setText(text);
        } else {
            ViewUtil.setVisible(getExtraTextView(true));

            // Tag 1 builds the right text from a space, the prefix string and the extra text; a
            // positive rightColor is also resolved as a color resource.
            if (1 == rightExtraImageTag) {
                mainTextView.setText(text, TextUtils.concat(" ",
                        WwUtil.getString(StringRes5.main_text_right_extra_prefix), rightExtraText),
                        rightColor);

                if (rightColor > 0) {
                    mainTextView.setRightTextColor(WwUtil.getColor(rightColor));
                }
            } else {
                // Other tags clear the right extra text and then pass the extra text as setText's
                // third argument.
                mainTextView.setRightExtraText("", 0, true);
                mainTextView.setText(text, 0, rightExtraText);
            }
        }

        // selfTag is a drawable resource shown to the right of the title; 0 removes it.
        mainTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, selfTag, 0);
    }

    @Override
    public void setSubText(CharSequence text) {
        subText = text;
        subTextView.setText(subText);
    }

    @Override
    public void setConversationId(long conversationId) {

    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
    }

    @Override
    public void setSubTitlePrefixIcon(int resId) {
        subTitlePrefixView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        // The prefix view gets a single space only when an icon is shown; with no icon its text is
        // emptied.
        subTitlePrefixView.setText(resId > 0 ? " " : "");
    }

    @Override
    public void setRemoteId(long remoteId) {

    }

    @Override
    public void setUnreadNumber(int unreadNumber) {
        this.unreadBadge.setUnreadNumber(unreadNumber);
    }

    @Override
    public void setLastMessageState(int lastMessageState) {
        this.lastMessageState = lastMessageState;
        this.updateLastMessageDrawable();
    }

    @Override
    public void setStickied(boolean isStickied, boolean outlineEnabled) {
        // Picks one of four backgrounds: the outline variants when outlineEnabled, and stickied or
        // normal by isStickied.
        if (outlineEnabled) {
            setBackgroundResource(isStickied ? DrawableRes3.bg_stickied_outline : DrawableRes3.bg_normal_outline);
        } else {
            setBackgroundResource(isStickied ? DrawableRes3.bg_stickied : DrawableRes3.bg_normal);
        }
    }

    @Override
    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public void setExtraStateResId(int resId) {
        this.extraStateResId = resId;
        // A positive id shows the state icon; 0 or less hides it. The subtitle drawable is then
        // reapplied from lastMessageState.
        if (this.extraStateResId > 0) {
            this.extraStateIcon.setVisibility(View.VISIBLE);
            this.extraStateIcon.setImageResource(this.extraStateResId);
        } else {
            this.extraStateIcon.setVisibility(View.GONE);
        }

        this.updateLastMessageDrawable();
    }

    @Override
    public void setExtraState2ResId(Integer secondResId, Integer firstResId) {
        // The arguments come second first, then first; a null argument leaves that icon unchanged,
        // and 0 or less hides it.
        if (null != firstResId) {
            if (ViewUtil.setVisibleOrGone(firstExtraIcon, firstResId.intValue() > 0)) {
                firstExtraIcon.setImageResource(firstResId);
            }
        }

        if (null != secondResId) {
            if (ViewUtil.setVisibleOrGone(secondExtraIcon, secondResId.intValue() > 0)) {
                secondExtraIcon.setImageResource(secondResId);
            }
        }
    }

    public void setMiddleEllipsize(boolean enable) {
        TextUtils.TruncateAt ellipsize;
        // The same mode applies to title and subtitle: MIDDLE when enabled, END otherwise.
        if (enable) {
            ellipsize = TextUtils.TruncateAt.MIDDLE;
        } else {
            ellipsize = TextUtils.TruncateAt.END;
        }

        mainTextView.setLeftTextViewEllipsize(ellipsize);
        subTextView.setEllipsize(ellipsize);

    }

    @Override
    public void setInfoText(String text) {
        infoTextView.setText(text);
    }

    /**
     * @param iconResId 0 to hide the icon.
     */
    public void setMaintTitleAdditionalIcon(int iconResId) {
        // A zero id passes false to the getter, so a badge that was never inflated stays
        // uninflated; the drawable is applied only when the badge ends up visible.
        boolean show = iconResId > 0;
        ViewUtil.setVisibleOrGone(getTitleBadgeView(show), show);
        if (ViewUtil.isVisible(getTitleBadgeView(show))) {
            ScaledTextHelper.setDrawableResAndClear(getTitleBadgeView(show),
                    iconResId, 2);
        }
    }
}
