/*
 * Banner with an icon and a line of text in a wording row inside a root row, shown or hidden as
 * one. The constructor inflates the layout and binds the four children. setContentText fills the
 * text from a string resource.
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

public class RelaxWordingView extends RelativeLayout {

    public RelativeLayout mRootLayout = null;
    public LinearLayout mWordingLayout = null;
    public ImageView mIconView = null;
    public TextView mTextView = null;

    public RelaxWordingView(Context context) {
        this(context, null);
    }

    public RelaxWordingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(ResourceIds6.relaxWordingViewLayout, this);
        bindViews();
    }

    public final void bindViews() {
        mIconView = (ImageView) findViewById(ViewIds4.relaxIcon);
        mTextView = (TextView) findViewById(ViewIds4.relaxText);
        mWordingLayout = (LinearLayout) findViewById(ViewIds4.relaxWordingLayout);
        mRootLayout = (RelativeLayout) findViewById(ViewIds4.relaxRootLayout);
    }

    /**
     * Null checks cover ids missing from the layout, since findViewById returns null for them.
     * This view's own visibility is not changed.
     */
    public void hideViews() {
        if (null != mWordingLayout) {
            mWordingLayout.setVisibility(View.GONE);
        }
        if (null != mIconView) {
            mIconView.setVisibility(View.GONE);
        }
        if (null != mTextView) {
            mTextView.setVisibility(View.GONE);
        }
        if (null != mRootLayout) {
            mRootLayout.setVisibility(View.GONE);
        }
    }

    public void showViews() {
        if (null != mWordingLayout) {
            mWordingLayout.setVisibility(View.VISIBLE);
        }
        if (null != mIconView) {
            mIconView.setVisibility(View.VISIBLE);
        }
        if (null != mTextView) {
            mTextView.setVisibility(View.VISIBLE);
        }
        if (null != mRootLayout) {
            mRootLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setContentText(int resId) {
        // Ids of zero or below are skipped, so passing 0 keeps the current text instead of failing
        // the resource lookup.
        if (mTextView != null && resId > 0) {
            mTextView.setText(resId);
        }
    }
}
