/*
 * No-network banner whose icon and text sit in a wording row inside a root row, all toggled
 * together. The constructor inflates, binds the four children, then calls the empty onPostInflate
 * hook, which a subclass can override to run once the fields are set. hideViews and showViews
 * change every child that was found. setText writes to the text view directly.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class NoNetworkWordingView extends RelativeLayout {

    public RelativeLayout mRootLayout = null;
    public LinearLayout mWordingLayout = null;
    public ImageView mIconView = null;
    public TextView mTextView = null;
    
    public NoNetworkWordingView(Context context) {
        this(context, null);
    }
    
    public NoNetworkWordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        LayoutInflater.from(context).inflate(ResourceIds6.noNetworkWordingViewLayout, this);
        bindViews();
        onPostInflate();
    }
    
    public void onPostInflate() {
        
    }

    public final void bindViews() {
        mIconView = (ImageView) findViewById(ViewIds4.noNetworkIcon);
        mTextView = (TextView) findViewById(ViewIds4.noNetworkText);
        mWordingLayout = (LinearLayout) findViewById(ViewIds4.noNetworkWordingLayout);
        mRootLayout = (RelativeLayout) findViewById(ViewIds4.noNetworkRootLayout);
    }
    
    /**
     * Each child is null-checked because findViewById returns null when the layout lacks that id.
     * This view's own visibility is never changed here.
     */
    public void hideViews() {
        if(null!=mWordingLayout)
            mWordingLayout.setVisibility(View.GONE);
        if(null!=mIconView)
            mIconView.setVisibility(View.GONE);
        if(null!=mTextView)
            mTextView.setVisibility(View.GONE);
        if(null!=mRootLayout)
            mRootLayout.setVisibility(View.GONE);
    }

    public void showViews() {
        if(null!=mWordingLayout)
            mWordingLayout.setVisibility(View.VISIBLE);
        if(null!=mIconView)
            mIconView.setVisibility(View.VISIBLE);
        if(null!=mTextView)
            mTextView.setVisibility(View.VISIBLE);
        if(null!=mRootLayout)
            mRootLayout.setVisibility(View.VISIBLE);
    }
    
    /**
     * Unlike hideViews and showViews, there is no null check, so the text view must exist.
     */
    public void setText(String text) {
        mTextView.setText(text);
    }
}
