/*
 * A list row that shows a contact with a check box, photo, title area, right-hand description and
 * optional date header. Every constructor chains to the three-argument one, which inflates
 * share_black_list_item into this RelativeLayout and then binds the child views through initViews.
 * The setters push text, colours and visibility into those children, using 0 for View.VISIBLE and
 * 8 for View.GONE. The child fields are public and are set only by initViews, so no setter works
 * until construction has finished.
 */
package com.tencent.wework.contact.blacklist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonExternalContactDisplayView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.MiddleEllipsizeTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AvatarLoader;
import unnamed.ContactColors;
import unnamed.ContactIds;
import unnamed.ContactLayouts;
import unnamed.ContactStrings;
import unnamed.DateUtil;
import unnamed.TextChecks;
import unnamed.ViewUtil;

public class ShareBlackListItemView
  extends RelativeLayout
{
  public ImageView checkBox;
  public CommonExternalContactDisplayView contactDisplayView;
  public ConfigurableTextView headerText;
  public PhotoImageView photoView;
  public TextView rightDescTv;
  
  public ShareBlackListItemView(Context paramContext)
  {
    this(paramContext, null);
  }
  
  public ShareBlackListItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public ShareBlackListItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // Passing this as the root attaches the inflated children directly to this row. That is why
    // initViews, called next, can find them by id.
    inflate(paramContext, ContactLayouts.share_black_list_item, this);
    initViews(this);
  }
  
  public final void initViews(View paramView)
  {
    this.checkBox = ((ImageView)paramView.findViewById(ContactIds.check_box));
    this.photoView = ((PhotoImageView)paramView.findViewById(ContactIds.photo_view));
    this.contactDisplayView = ((CommonExternalContactDisplayView)paramView.findViewById(ContactIds.contact_display_view));
    // The new AvatarLoader is not stored, so only what its constructor does with photoView has any
    // effect.
    new AvatarLoader(this.photoView);
    this.rightDescTv = ((TextView)paramView.findViewById(ContactIds.right_desc));
    this.headerText = ((ConfigurableTextView)paramView.findViewById(ContactIds.header_text));
  }
  
  public ImageView getCheckBox()
  {
    return this.checkBox;
  }
  
  public TextView getmRightDescTv()
  {
    return this.rightDescTv;
  }
  
  public void setCheckboxVisible(int paramInt)
  {
    this.checkBox.setVisibility(paramInt);
  }
  
  public void setExtra(CharSequence paramCharSequence, int paramInt)
  {
    CommonExternalContactDisplayView localCommonExternalContactDisplayView = this.contactDisplayView;
    // The display view stays visible if it already is, and otherwise becomes visible only for
    // non-empty text or a positive count. For example, a hidden view given "" and 0 stays gone and
    // its extra text is not touched.
    if (ViewUtil.setVisibleOrGone(localCommonExternalContactDisplayView, (ViewUtil.isVisible(localCommonExternalContactDisplayView)) || (!TextUtils.isEmpty(paramCharSequence)) || (paramInt > 0))) {
      this.contactDisplayView.setRightExtraText(paramCharSequence, paramInt, false);
    }
  }
  
  public void setHeaderText(long paramLong)
  {
    if (paramLong > 0L)
    {
      // Elements 0 to 2 of the date parts fill the three slots of header_date. A timestamp of 0 or
      // less hides the header instead.
      int[] arrayOfInt = DateUtil.toDateParts(paramLong);
      this.headerText.setText(WwUtil.getString(ContactStrings.header_date, new Object[] { Integer.valueOf(arrayOfInt[0]), Integer.valueOf(arrayOfInt[1]), Integer.valueOf(arrayOfInt[2]) }));
      this.headerText.setVisibility(0);
      return;
    }
    this.headerText.setVisibility(8);
  }
  
  public void setItemChecked(boolean paramBoolean)
  {
    this.checkBox.setSelected(paramBoolean);
  }
  
  public void setItemEnable(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.contactDisplayView.setLeftTextColor(WwUtil.getColor(ContactColors.item_enabled_text));
      return;
    }
    this.contactDisplayView.setLeftTextColor(WwUtil.getColor(ContactColors.item_disabled_text));
  }
  
  public void setItemFixSelected(boolean paramBoolean)
  {
    // Changes the check box's enabled state. The checked look is driven separately by setSelected
    // in setItemChecked.
    this.checkBox.setEnabled(paramBoolean);
  }
  
  public void setPhotoView(String paramString, int paramInt)
  {
    this.photoView.setContact(paramString, paramInt);
    // The photo is hidden only when the string is empty and the number is 0 or less. setContact
    // runs first in either case, so the photo view always receives the latest values.
    if ((TextChecks.isEmptyString(paramString)) && (paramInt <= 0)) {
      this.photoView.setVisibility(8);
    } else {
      this.photoView.setVisibility(0);
    }
  }
  
  public void setRightDesc(CharSequence paramCharSequence, Integer paramInteger)
  {
    // Empty text leaves the previous text in place, but the last line of this method then hides
    // the view.
    if (!TextUtils.isEmpty(paramCharSequence))
    {
      this.rightDescTv.setText(paramCharSequence);
      this.rightDescTv.setVisibility(0);
    }
    if (paramInteger == null) {
      // A null width means no limit, so Integer.MAX_VALUE is used.
      this.rightDescTv.setMaxWidth(2147483647);
    } else {
      this.rightDescTv.setMaxWidth(paramInteger.intValue());
    }
    // XOR with true negates the check, so the view is visible exactly when the text is non-empty.
    ViewUtil.setVisibleOrGone(this.rightDescTv, TextUtils.isEmpty(paramCharSequence) ^ true);
  }
  
  public void setRightRightDrawable(int paramInt)
  {
    MiddleEllipsizeTextView localMiddleEllipsizeTextView = this.contactDisplayView;
    // The null check covers a layout that lacks contact_display_view. The assignment shows that
    // CommonExternalContactDisplayView is a MiddleEllipsizeTextView.
    if (localMiddleEllipsizeTextView != null) {
      localMiddleEllipsizeTextView.setRightRightDrawable(paramInt);
    }
  }
  
  public void setTitle(CharSequence paramCharSequence1, CharSequence paramCharSequence2, int paramInt1, int paramInt2, boolean paramBoolean)
  {
    // The right-text colour is applied only for a positive resource id.
    if (ViewUtil.setVisibleOrGone(this.contactDisplayView, TextUtils.isEmpty(paramCharSequence1) ^ true))
    {
      this.contactDisplayView.setText(paramCharSequence1, paramCharSequence2);
      if (paramInt1 > 0) {
        this.contactDisplayView.setRightTextColor(WwUtil.getColor(paramInt1));
      }
    }
    // This block sets visibility again from TextChecks.isEmptyText. For a non-empty title it
    // reapplies the text with the paramBoolean flag and resets the right extra text to "" with
    // paramInt2, overriding any earlier setExtra call.
    if (TextChecks.isEmptyText(paramCharSequence1))
    {
      this.contactDisplayView.setVisibility(8);
    }
    else
    {
      this.contactDisplayView.setVisibility(0);
      this.contactDisplayView.setText(paramCharSequence1, paramCharSequence2, paramBoolean);
      if (paramInt1 > 0) {
        this.contactDisplayView.setRightTextColor(WwUtil.getColor(paramInt1));
      }
      this.contactDisplayView.setRightExtraText("", paramInt2, true);
    }
  }
}
