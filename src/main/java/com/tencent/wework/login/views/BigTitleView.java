/*
 * Lays out a main title above a subtitle in a vertical layout inflated into this view. bindView
 * fills the two fields that the setters write to, so the setters depend on it having run.
 * setSubTitleMutiLine lets the subtitle wrap and adds line spacing.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseLinearLayout;

import unnamed.DensityUtil;
import unnamed.LayoutIds10;
import unnamed.ResIds5;
import unnamed.ViewUtils;

public class BigTitleView extends BaseLinearLayout {

    public TextView mainTitleView;
    public TextView subTitleView;

    public BigTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 初始化View
    @Override
    public void bindView() {
        super.bindView();

        // 绑定View
        this.mainTitleView = (TextView) this.findViewById(ResIds5.mainTitle);
        this.subTitleView = (TextView) this.findViewById(ResIds5.subTitle);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Passing this as the root attaches the inflated children directly to this layout.
        return inflater.inflate(LayoutIds10.layoutBigTitle, this);
    }

    @Override
    public void initView() {
        super.initView();

        this.setOrientation(VERTICAL);
    }

    public void setMainTitle(String mainTitle) {
        mainTitleView.setText(mainTitle);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
    }

    public void setSubTitleMutiLine() {
        subTitleView.setSingleLine(false);
        int magin_a = DensityUtil.dipToPx(getContext(), 4);
        subTitleView.setLineSpacing(magin_a, 1.0F);

        // On older platforms the extra line spacing is also added below the last line, so a
        // negative bottom margin of the same size pulls that gap back.
        if (ViewUtils.isPreLollipop()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) subTitleView.getLayoutParams();
            params.bottomMargin = -magin_a;
        }
    }
}
