/*
 * A selectable tab icon for an expression group in a horizontal scroll strip. The constructor
 * inflates the layout, finds the icon and sets the indicator background. The strip calls
 * setSelectionState through SelectableItem, and that call maps straight to the view's selected
 * state. The icon can be set from a resource, a url or a file id, and the url and file-id paths
 * each choose a fallback image.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.wework.common.views.CommonHorizontalScrollView;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

import unnamed.DrawableRes2;
import unnamed.ViewIds4;
import unnamed.ResourceIds6;

public class ExpressionPanelGroupIndicatorView extends RelativeLayout
        implements CommonHorizontalScrollView.SelectableItem {

    public PhotoImageView iconView;

    public void onInit(Context context, AttributeSet attrs) {

    }

    public ExpressionPanelGroupIndicatorView(Context context) {
        super(context);
        onInit(context, null);
        inflateLayout(LayoutInflater.from(context));
        initViews();
        applyBackground();
    }

    public void initViews() {
        iconView = (PhotoImageView) findViewById(ViewIds4.expressionGroupIndicatorIcon);
    }

    public View inflateLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.expressionGroupIndicatorLayout, this);
    }

    public void applyBackground() {
        setBackgroundResource(DrawableRes2.expressionGroupIndicatorBackground);
    }

    public void setImageResource(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    public void setResourceFileId(String fileId, byte[] md5, int defaultImageResId) {
        // A default of 0 means none was given. Then an empty or null file id gets the group's
        // default icon, and any other id gets the placeholder.
        if (0 == defaultImageResId) {
            if (TextUtils.isEmpty(fileId)) {
                defaultImageResId = DrawableRes2.expressionGroupDefaultIcon;
            } else {
                defaultImageResId = DrawableRes2.expressionGroupPlaceholder;
            }
        }

        iconView.setImageByFileId(defaultImageResId, fileId, 0L, md5, 0, null, null, null, null, false);
    }

    public void setResourceUrl(String url) {
        // Uses the same placeholder that a file-id load chooses when it is given a non-empty id
        // and no default.
        iconView.setImage(url, DrawableRes2.expressionGroupPlaceholder, true);
    }

    public void setResourceUrlList(List<String> list) {
    }

    @Override
    public void setSelectionState(boolean selected) {
        setSelected(selected);
    }
}
