/*
 * Builds a row for picking a customer: a left label and a tappable right area holding text, a hint
 * and an arrow. Taps on the right text and on its wrapper are reported separately to a
 * SelectCustomerListener. The setters only change text, colour and arrow visibility; nothing here
 * stores the selection itself.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes15;
import unnamed.DrawableRes13;
import unnamed.LayoutRes10;
import unnamed.ResourceIds20;
import unnamed.StringUtils3;

public class CustomerServiceSelectCustomerView extends RelativeLayout {
    public static interface SelectCustomerListener{
        void onRightTextClick();
        
        void onRightWrapClick();
    }
    
    public TextView  rightText;
    public TextView  leftText;
    public View      rightWrap;
    public ImageView arrowIcon;
    
    public SelectCustomerListener listener;
    
    public CustomerServiceSelectCustomerView(Context context) {
        super(context);
        initViews();
    }
    public CustomerServiceSelectCustomerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
    
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes10.customer_service_select_customer_view, this, true);
        
        rightWrap = findViewById(ResourceIds20.right_wrap);
        leftText = (TextView) findViewById(ResourceIds20.left_text);
        rightText = (TextView) findViewById(ResourceIds20.right_text);
        arrowIcon = (ImageView) findViewById(ResourceIds20.arrow_icon);
        arrowIcon.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes13.arrow_icon, WwUtil.getColor(ColorRes15.arrow_tint)));
        
        // Both handlers read listener at tap time, so setListener can be called at any point, and
        // null silently disables the callbacks.
        rightText.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRightTextClick();
                }
            }});
        rightWrap.setOnClickListener(new OnClickListener(){

            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onRightWrapClick();
                }
            }});
        
    }
    
    /**
     * 设置箭头是否显示
     */
    public void setArrowVisible(boolean visible){
        // INVISIBLE rather than GONE keeps the arrow's space in the layout when it is hidden.
        arrowIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
    
    public TextView getLeftText() {
        return leftText;
    }
    
    public void setLeftText(String leftText) {
        // Blank input is ignored and the previous label stays; setRightText has no such check and
        // will replace whatever text it is given.
        if(StringUtils3.isBlankString(leftText)){
            return;
        }
        this.leftText.setText(leftText);
    }
    public void setListener(SelectCustomerListener listener) {
        this.listener = listener;
    }
    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }
    public void setRightTextColor(int rightTextColor) {
        this.rightText.setTextColor(rightTextColor);
    }
    public void setRightTextHint(String rightTextHint) {
        this.rightText.setHint(rightTextHint);
    }

}
