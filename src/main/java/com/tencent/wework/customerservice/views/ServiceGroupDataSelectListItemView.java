/*
 * Builds a list row from the service_group_data_select_list_item layout and exposes setters that
 * show, hide or restyle its header, images, title, description, content wrapper and dividers. The
 * constructor inflates the layout, binds every child view, then calls initAttributes with null
 * attributes and initListeners, so the fields exist only after that order has run. Text setters
 * hide their view for empty text, and the right image's setter decides visibility from the
 * resource id.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringUtils3;

public class ServiceGroupDataSelectListItemView extends RelativeLayout {

    public TextView headerTitle;
    public ImageView leftImage;
    public ImageView avatarImage;
    public ImageView rightImage;
    public TextView title;
    public TextView description;
    public View contentWrapView;
    public View topDivider;
    public View bottomDivider;

    public ServiceGroupDataSelectListItemView(Context context) {
        super(context);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        initAttributes(context, null);
        initListeners();
    }

    public void initViews() {
        headerTitle = (TextView) findViewById(IdRes6.header_title);
        leftImage = (ImageView) findViewById(IdRes6.left_image);
        rightImage = (ImageView) findViewById(IdRes6.right_image);
        avatarImage = (ImageView) findViewById(IdRes6.avatar_image);
        title = (TextView) findViewById(IdRes6.title);
        description = (TextView) findViewById(IdRes6.description);
        contentWrapView = findViewById(IdRes6.content_wrap);
        topDivider = findViewById(IdRes6.top_divider);
        bottomDivider = findViewById(IdRes6.bottom_divider);
    }

    public View inflateLayout(LayoutInflater inflater) {
        // Passing this as root attaches the inflated children to this layout; the method always
        // returns null, so callers reach the children through the bound fields.
        inflater.inflate(ResourceIds13.service_group_data_select_list_item, this);
        return null;
    }

    public void initAttributes(Context context, AttributeSet attrs) {

    }

    public void initListeners() {

    }

    public View getContentWrap() {
        return contentWrapView;
    }

    public void setAvatarImageResId(int resId) {
        avatarImage.setImageResource(resId);
    }

    public void setAvatarImageVisibility(@Visibility int visibility) {
        avatarImage.setVisibility(visibility);
    }

    public void setBottomDividerVisible(boolean visible) {
        bottomDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setContentWrapLeftMargin(int leftMargin) {
        // Any Throwable, such as a ClassCastException when the wrapper's params are not
        // MarginLayoutParams or a NullPointerException when it has none, is swallowed and the
        // margin stays unchanged.
        try {
            ViewGroup.MarginLayoutParams tmpLp = (ViewGroup.MarginLayoutParams) contentWrapView.getLayoutParams();
            tmpLp.leftMargin = leftMargin;
            contentWrapView.setLayoutParams(tmpLp);
        } catch (Throwable tr) {

        }
    }

    public void setDescription(CharSequence desc) {
        // Blank text per StringUtils3.isBlankSequence hides the description, but the text is still
        // assigned so the view holds it.
        if (!StringUtils3.isBlankSequence(desc)) {
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }
        description.setText(desc);
    }

    public void setHeaderTitle(CharSequence title) {
        // Only null or zero-length text hides the header; unlike setTitle and setDescription, this
        // check does not use StringUtils3.isBlankSequence.
        if (title != null && title.length() > 0) {
            headerTitle.setVisibility(View.VISIBLE);
        } else {
            headerTitle.setVisibility(View.GONE);
        }
        headerTitle.setText(title);
    }

    public void setHeaderTitleTopMargin(int topMargin) {
        // This cast is unguarded, so the header's layout params must be MarginLayoutParams or a
        // ClassCastException reaches the caller.
        ViewGroup.MarginLayoutParams tmpLp = (ViewGroup.MarginLayoutParams) headerTitle.getLayoutParams();
        tmpLp.topMargin = topMargin;
        headerTitle.setLayoutParams(tmpLp);
    }

    public void setLeftImageResId(int resId) {
        // A zero or negative id is ignored and the previous image stays; visibility is left to
        // setLeftImageVisibility.
        if (resId > 0) {
            leftImage.setImageResource(resId);
        }
    }

    public void setLeftImageVisibility(@Visibility int visibility) {
        leftImage.setVisibility(visibility);
    }

    public void setRightImageOnClickListener(Object obj, OnClickListener listener) {
        // The object is stored as the image's tag so one shared listener can recover it with
        // v.getTag().
        rightImage.setTag(obj);
        rightImage.setOnClickListener(listener);
    }

    public void setRightImageResId(int resId) {
        // Unlike the left image, a positive id here also shows the image, and any other id hides
        // it.
        if (resId > 0) {
            rightImage.setImageResource(resId);
            rightImage.setVisibility(View.VISIBLE);
        } else {
            rightImage.setVisibility(View.GONE);
        }
    }

    public void setRightImageVisibility(@Visibility int visibility) {
        rightImage.setVisibility(visibility);
    }

    public void setTitle(CharSequence text) {
        if (!StringUtils3.isBlankSequence(text)) {
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        title.setText(text);
    }

    public void setTopDividerVisible(boolean visible) {
        topDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Limits visibility arguments to the three View constants during lint checks; source retention
     * keeps the annotation out of the compiled class.
     */
    @IntDef(value = {
            View.VISIBLE, View.INVISIBLE, View.GONE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {
    }
}
