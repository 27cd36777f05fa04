/*
 * Title row with a first line, a second line and a top-right action text, inflated by
 * createContentView and looked up in initViews. Each text setter writes its text, then hides the
 * view when CharSequenceUtil reports the text blank and shows it otherwise, so empty lines
 * collapse; the setters rely on initViews having found the views first.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.views.BaseRelativeLayout;

import unnamed.CharSequenceUtil;
import unnamed.ExtraIdRes;
import unnamed.ExtraLayoutRes;

public class CommonSelectListTitleItemView extends BaseRelativeLayout {

    private TextView firstLineText;

    private TextView secondLineText;

    private TextView topRightText;

    public CommonSelectListTitleItemView(Context context) {
        this(context, null);
    }

    public CommonSelectListTitleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Exposes the view itself; text set on it directly bypasses the blank check in
     * setSecondLineText.
     */
    public TextView getSecondLineTextView(){
       return secondLineText;
    }

    @Override
    public void initViews() {
        super.initViews();

        firstLineText = (TextView)findViewById(ExtraIdRes.first_line_text);
        secondLineText = (TextView)findViewById(ExtraIdRes.second_line_text);
        topRightText = (TextView)findViewById(ExtraIdRes.top_right_action_text);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Inflates with this as root and attaches, so the returned view is this layout itself.
        return inflater.inflate(ExtraLayoutRes.common_select_list_title_item, this);
    }

    public void setFirstLineText(CharSequence firstLineText) {
        this.firstLineText.setText(firstLineText);

        if(CharSequenceUtil.isBlankSequence(firstLineText)){
            this.firstLineText.setVisibility(View.GONE);
        }else {
            this.firstLineText.setVisibility(View.VISIBLE);
        }
    }

    public void setSecondLineText(CharSequence secondLineText) {
        this.secondLineText.setText(secondLineText);

        if(CharSequenceUtil.isBlankSequence(secondLineText)){
            this.secondLineText.setVisibility(View.GONE);
        }else {
            this.secondLineText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightActionText(CharSequence topRightActionText) {
        this.topRightText.setText(topRightActionText);

        if(CharSequenceUtil.isBlankSequence(topRightActionText)){
            this.topRightText.setVisibility(View.GONE);
        }else {
            this.topRightText.setVisibility(View.VISIBLE);
        }
    }

    public void setTopRightOnClickListener(OnClickListener l) {
        this.topRightText.setOnClickListener(l);
    }
}
