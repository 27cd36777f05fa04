/*
 * A table row that places a fixed-width left area before the base item's content: either a check
 * icon with a colour swatch, or a blank placeholder paired with a recoloured title. The
 * constructor picks the mode, builds the matching left views and then calls render; the
 * addContentViews override inserts whichever view exists at index 0. Check state lives only in the
 * check icon's visibility, which also drives the accessibility description.
 */
package com.tencent.qqmail.calendar.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.qqmail.utilities.uitableview.UITableItemView;

import unnamed.ColorRes18;
import unnamed.DimenRes13;
import unnamed.ResourceIds25;
import unnamed.StringResourceIds;

/**
 * 支持左侧可勾选，以及支持左侧占位的实现
 */
public class CalendarTableItemView extends UITableItemView {

    public ImageView leftCheckView;

    public RelativeLayout leftContainer;

    public CalColorView colorView;

    public int itemWidth;

    /**
     * Set only for non-placeholder rows; placeholder rows keep 0.
     */
    public int colorType;

    public Context context;

    // 占位元素视图
    public View placeholderView;

    public boolean isPlaceholder;

    public CalendarTableItemView(Context context, String title, boolean placeholder, int colorType) {
        super(context, title);

        isPlaceholder = placeholder;
        this.context = context;
        // One width shared by the check container and the placeholder, so both kinds of row line
        // up.
        this.itemWidth = context.getResources().getDimensionPixelSize(DimenRes13.item_left_width);

        if (isPlaceholder) {
            initPlaceholderView();
        } else {
            this.colorType = colorType;
            initLeftCheckView();
        }
        // Left views are built before this point because addContentViews only inserts views that
        // are non-null.
        render();
    }

    public final void initLeftCheckView() {
        leftContainer = new RelativeLayout(context);
        leftContainer.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        leftCheckView = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The check icon sits at the container's left and the colour swatch at its right, both
        // vertically centred.
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        leftCheckView.setImageResource(ResourceIds25.icon_check);
        leftCheckView.setLayoutParams(params);
        // Invisible means unchecked; INVISIBLE rather than GONE keeps the icon's space in the
        // layout.
        leftCheckView.setVisibility(INVISIBLE);
        leftContainer.addView(leftCheckView);

        colorView = new CalColorView(context, colorType);
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        colorParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        colorParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        colorParams.rightMargin = getResources().getDimensionPixelSize(DimenRes13.item_color_margin_right);
        colorView.setLayoutParams(colorParams);
        leftContainer.addView(colorView);
    }

    public final void initPlaceholderView() {
        getTitleView().setTextColor(getResources().getColor(ColorRes18.placeholder_title_color));

        // Created only once per row.
        if (placeholderView == null) {
            placeholderView = new View(context);
            placeholderView.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void addContentViews() {
        super.addContentViews();

        // A placeholder row inserts its placeholder and stops; leftContainer is never built in
        // that mode, so the fallback adds nothing.
        if (isPlaceholder) {
            if (placeholderView != null) {
                addView(placeholderView, 0);
                return;
            }
        }
        if (leftContainer != null) {
            addView(leftContainer, 0);
        }
    }

    @Override
    public CharSequence getContentDescription() {
        // Appends the checked text only while the check icon is visible; returns null for
        // placeholder rows or when the base description is null.
        CharSequence title = super.getContentDescription();
        if (title != null && leftCheckView != null) {
            title = title + (leftCheckView.getVisibility() == VISIBLE ? getContext().getString(StringResourceIds.content_desc_checked) : "");
            return title;
        } else {
            return null;
        }
    }

    public boolean getIsLeftChecked() {
        return leftCheckView != null && leftCheckView.getVisibility() == VISIBLE;
    }

    /**
     * Has no effect on placeholder rows, which have no check icon.
     */
    public void setIsLeftChecked(boolean ischeck) {
        if (leftCheckView != null) {
            leftCheckView.setVisibility(ischeck ? VISIBLE : INVISIBLE);
        }
    }

}
