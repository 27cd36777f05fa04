/*
 * Shows a card with a photo, a title that can carry a gender icon, two subtitle lines and an
 * optional question icon. The layout is inflated straight into this view and the children are
 * found in bindView. Setters fill them through the static text helpers, which hide a text view
 * when its text is missing and otherwise show it with a line limit. The title string is also kept
 * in a field so that getTitle can return what was last set.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.Logger3;
import unnamed.ViewUtil;

public class LeaveInheritCardView extends BaseFrameLayout {

    public String title = null;

    public TextView titleView;
    public TextView subtitleView;
    public TextView subtitle3View;
    public PhotoImageView photoView;
    public ImageView qusIconView;

    /**
     * The resource id is resolved to text and shown on a single line, with the same hiding rule
     * for empty text.
     */
    public static void setResourceText(TextView textView, int resId) {
        setSingleLineText(textView, WwUtil.getString(resId));
    }

    public static void setSingleLineText(TextView textView, String text) {
        setTextWithMaxLines(textView, text, 1);
    }

    /**
     * A null view is ignored. Null or empty text hides the view but leaves its old text in place.
     * A maxLines above 1 allows wrapping up to that many lines, and any other value, including 0
     * or a negative one, gives a single line.
     */
    public static void setTextWithMaxLines(TextView textView, String text, int maxLines) {
        if (null == textView) {
            return;
        }

        if (null == text || 0 >= text.length()) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);

            if (1 < maxLines) {
                textView.setSingleLine(false);
                textView.setMaxLines(maxLines);
            } else {
                textView.setSingleLine(true);
                textView.setMaxLines(1);
            }

            textView.setText(text);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is attached straight to this view, and null is returned because no separate
        // root is handed back.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.leave_inherit_card_view, this, true);
        return null;

    }

    @Override
    public void bindView() {
        photoView = (PhotoImageView) findViewById(IdRes2.photo_image);
        titleView = (TextView) findViewById(IdRes2.title_text);
        subtitleView = (TextView) findViewById(IdRes2.subtitle_text);
        subtitle3View = (TextView) findViewById(IdRes2.subtitle3_text);
        qusIconView = (ImageView) findViewById(IdRes2.qus_icon);
    }

    public LeaveInheritCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeaveInheritCardView(Context context) {
        super(context, null);
    }

    public String getTitle() {
        return title;
    }

    public void setGender(boolean male) {
        // The icon goes on the right of the title, and any left, top or bottom drawable is
        // cleared.
        titleView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, male ? DrawableRes3.icon_gender_male : DrawableRes3.icon_gender_female, 0);
    }

    public void setNoGender() {
        titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void setPhotoImage(String url) {
        Logger3.log("LeaveInheritCardView", "setPhotoImage", url);

        // Falls back to the default photo with no rounded corners.
        setPhotoImage(url, DrawableRes3.default_photo, false);
    }

    public void setPhotoImage(String url, int defImgRes, boolean round) {
        Logger3.log("LeaveInheritCardView", "setPhotoImage", url);
        photoView.setContact(url, defImgRes);
        // The corner radius passed is 2dp converted to pixels, applied only when round is true.
        photoView.setRoundedCornerMode(round, WwUtil.dip2px(2.0F));
    }

    public void setPhotoImageState(int imgState) {
        photoView.setImageStatus(imgState);
    }

    public void setQusIconVisible(boolean visible) {
        if (visible) {
            qusIconView.setVisibility(View.VISIBLE);
        } else {
            qusIconView.setVisibility(View.GONE);
        }
    }

    public void setSubTitle0(String subtitle) {
        Logger3.log("LeaveInheritCardView", "setSubTitle1", subtitle);

        setSingleLineText(subtitleView, subtitle);
        // The line limit is applied again only when the text was shown, because hidden subtitles
        // are left as they are.
        if (ViewUtil.isVisible(subtitleView)) {
            subtitleView.setMaxLines(1);
            subtitleView.setSingleLine();
        }
    }

    public void setSubTitle3(String subtitle) {
        Logger3.log("LeaveInheritCardView", "setSubTitle3", subtitle);
        setSingleLineText(subtitle3View, subtitle);
    }

    public void setTitle(String title) {
        Logger3.log("LeaveInheritCardView", "setTitle", title);

        // The raw string is kept even when it is null or empty, which hides the view.
        this.title = title;
        setSingleLineText(titleView, title);
    }

    public void setTitle(int titleResId) {
        // The string is resolved here for getTitle and once more inside setResourceText for the
        // view.
        title = WwUtil.getString(titleResId);
        setResourceText(titleView, titleResId);
    }

    public void setmSubtitle3TextViewDrawable(int resourceId) {
        // getCompoundDrawables returns left, top, right, bottom. The current left drawable is
        // kept, the new one goes on the right, and top and bottom are cleared.
        Drawable[] array = subtitle3View.getCompoundDrawables();
        Drawable lastDrawable = array[0];
        subtitle3View.setCompoundDrawablesWithIntrinsicBounds(lastDrawable, null, WwUtil.getDrawable(resourceId), null);
    }

    public void setmSubtitle3TextViewLeftDrawable(int resourceId) {
        Drawable[] array = subtitle3View.getCompoundDrawables();
        // The current right drawable is kept, the new one goes on the left, and top and bottom are
        // cleared.
        Drawable lastDrawable = array[2];
        subtitle3View.setCompoundDrawablesWithIntrinsicBounds(WwUtil.getDrawable(resourceId), null, lastDrawable, null);
    }
}
