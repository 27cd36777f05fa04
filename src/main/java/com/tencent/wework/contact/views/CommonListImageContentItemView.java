/*
 * A list row that shows a main label, a detail label, a block of content text with an expand
 * control, and top and bottom dividers, all inflated from one layout into this RelativeLayout. The
 * constructor inflates the layout, binds the child views and then wires the expand control. The
 * order matters because the lookups only find children that already exist, and the listener needs
 * expandView to be bound. Content text starts collapsed to six lines. The expand control switches
 * it once to unlimited lines by re-applying the cached contentText with the force flag set. The
 * divider helpers change only left or right margins, chosen by a small integer type.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.DimenRes10;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.ScaledTextHelper;
import unnamed.StringUtils3;
import unnamed.ViewUtil;

public class CommonListImageContentItemView extends RelativeLayout {
    /**
     * Bound in bindViews; like the other view fields it is null until the constructor has run
     * bindViews.
     */
    public TextView contentView = null;
    /**
     * Last non-blank text applied to contentView; setContentIntoWithToggle compares against it to
     * skip unchanged updates, and the expand listener re-applies it.
     */
    public String contentText;
    public TextView detailView;
    /**
     * Selects the line limit used by setContentIntoWithToggle: six while true, Integer.MAX_VALUE
     * once false.
     */
    public boolean isCollapsed = true;
    public View expandView;
    public TextView mainView;
    public View topDivider;
    public View bottomDivider;

    public CommonListImageContentItemView(Context context) {
        this(context, null);
    }

    public CommonListImageContentItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        detailView = null;
        mainView = null;
        expandView = null;
        topDivider = null;
        bottomDivider = null;
        // Inflation has to come first: bindViews looks the children up with findViewById, and
        // setClickListeners dereferences expandView.
        inflateLayout(LayoutInflater.from(context));
        bindViews();
        initAttributes(context, null);
        setClickListeners();
    }

    public void setClickListeners() {
        expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expanding is one-way: once shown in full the content stays expanded.
                if (CommonListImageContentItemView.this.isCollapsed) {
                    CommonListImageContentItemView.this.isCollapsed = false;
                    CommonListImageContentItemView commonListImageContentItemView = CommonListImageContentItemView.this;
                    // Force is passed as true because the text equals contentText, which would
                    // otherwise make the method skip re-applying the line limit.
                    commonListImageContentItemView.setContentIntoWithToggle(commonListImageContentItemView.contentText, true);
                }
            }
        });
    }

    public void bindViews() {
        this.contentView = (TextView) findViewById(ResourceIds20.contentText);
        this.mainView = (TextView) findViewById(ResourceIds20.mainInfo);
        this.detailView = (TextView) findViewById(ResourceIds20.detailInfo);
        this.expandView = findViewById(ResourceIds20.expandButton);
        this.bottomDivider = findViewById(ResourceIds20.bottomDivider);
        this.topDivider = findViewById(ResourceIds20.topDivider);
    }

    public void initAttributes(Context context, AttributeSet attributeSet) {
    }

    public void setMainInfo(CharSequence charSequence) {
        if (charSequence == null) {
            // 8 is View.GONE, so a null label takes no space. Unlike the detail setters, an empty
            // or blank string is still shown here, since only null hides.
            this.mainView.setVisibility(8);
            return;
        }
        this.mainView.setVisibility(0);
        this.mainView.setText(charSequence);
    }

    public void setMainInfoWidth(int i2) {
        this.mainView.setWidth(i2);
    }

    public void setDetailInfo(Spannable spannable) {
        // Null and blank text both hide the detail view (GONE) instead of showing an empty line.
        if (spannable == null || StringUtils3.isBlankString(spannable.toString())) {
            this.detailView.setVisibility(8);
            return;
        }
        this.detailView.setVisibility(0);
        this.detailView.setText(spannable);
    }

    public void setContentIntoWithToggle(String str, boolean z) {
        // Blank content hides the content view and pulls the detail view up to a 2dp top margin.
        // The cached contentText is left as it was.
        if (StringUtils3.isBlankString(str)) {
            this.contentView.setVisibility(8);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.detailView.getLayoutParams();
            // The margins are written into the detail view's existing layout params object in
            // place.
            layoutParams.setMargins(WwUtil.dip2px(16.0f), WwUtil.dip2px(2.0f), 0, 0);
            return;
        }
        this.contentView.setVisibility(0);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.detailView.getLayoutParams();
        // With content present, the detail view sits 8dp below it instead of 2dp.
        layoutParams2.setMargins(WwUtil.dip2px(16.0f), WwUtil.dip2px(8.0f), 0, 0);
        // Re-applies only when the text changed or the caller forces it. For example, setting
        // "abc" twice with false applies it once, while the expand listener's call with true
        // applies it again under the new limit.
        if (!str.equals(this.contentText) || z) {
            this.contentView.setText(str);
            this.contentText = str;
            // Collapsed content is limited to six lines; expanded content has no limit.
            if (this.isCollapsed) {
                ViewUtil.setCollapsibleText(this.contentView, this.expandView, 6, str, null);
            } else {
                ViewUtil.setCollapsibleText(this.contentView, this.expandView, Integer.MAX_VALUE, str, null);
            }
            // Asks for a new layout pass, since the line limit can change the view's height.
            this.contentView.requestLayout();
        }
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        layoutInflater.inflate(LayoutRes10.commonListImageContentItemView, this);
        // -2 is WRAP_CONTENT for both width and height. AbsListView params let the row be handed
        // to a list adapter.
        setLayoutParams(new AbsListView.LayoutParams(-2, -2));
        return null;
    }

    /**
     * Types: 0 clears the left margin, 1 sets the normal left margin, 2 sets the wide left margin,
     * and 3 sets the normal margin on both sides. Any other value leaves the params untouched.
     * Only type 3 writes rightMargin, so moving from 3 to 1 keeps the earlier right margin.
     */
    public static void applyDividerMargin(int i2, ViewGroup.MarginLayoutParams marginLayoutParams) {
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 != 3) {
                        return;
                    }
                    marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerMarginNormal);
                    marginLayoutParams.rightMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerMarginNormal);
                    return;
                }
                marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerMarginWide);
                return;
            }
            marginLayoutParams.leftMargin = WwUtil.getDimensionPixelSize(DimenRes10.dividerMarginNormal);
            return;
        }
        marginLayoutParams.leftMargin = 0;
    }

    public void setBottomDividerType(int i2) {
        View view = this.bottomDivider;
        if (view == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        applyDividerMargin(i2, marginLayoutParams);
        // Setting the params back after changing them makes the divider pick up the new margins.
        this.bottomDivider.setLayoutParams(marginLayoutParams);
    }

    public void setTopDividerHidden(boolean z) {
        // Hidden dividers are GONE (8), so they take no space; shown ones are VISIBLE (0).
        this.topDivider.setVisibility(z ? 8 : 0);
    }

    public void setBottomDividerHidden(boolean z) {
        this.bottomDivider.setVisibility(z ? 8 : 0);
    }

    public void setDetailInfo(CharSequence charSequence, int i2) {
        if (charSequence == null || StringUtils3.isBlankString(charSequence.toString())) {
            this.detailView.setVisibility(8);
            return;
        }
        this.detailView.setVisibility(0);
        // Single-line mode is requested when the line count is below 2. For example, 0 or 1 gives
        // one line, and 2 turns it off.
        ScaledTextHelper.setSingleLineMode(this.detailView, i2 < 2);
        this.detailView.setText(charSequence);
    }

    public void setDetailInfoOnClickListener(View.OnClickListener onClickListener) {
        TextView textView = this.detailView;
        // The null check lets callers attach a listener even when the layout has no detail view.
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
    }
}
