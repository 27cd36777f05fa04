/*
 * Search result row showing avatar, title, content preview and time for a message. Every
 * constructor funnels into init, which runs inflation, binding and two empty hooks in order. All
 * text comes from one static provider, which must be set through setViewInjector before any
 * bindMessage call because it is used without a null check. The content first shows the provider's
 * tooltip, then may be replaced when renderMessage hands a string to setContentText.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.weworklocal.foundation.model.Message;

import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.MessageTextProvider;

public class SearchResultConverItemView extends RelativeLayout
{

    /**
     * Static and shared by every row, so one setViewInjector call changes the provider for all
     * instances.
     */
    public static MessageTextProvider sViewInjector;
    public Context mContext = null;

    public PhotoImageView mAvatarView = null;
    public TextView mContentView = null;
    public TextView mTimeView = null;
    public TextView mTitleView = null;

    public SearchResultConverItemView(Context context)
    {
        this(context, null);
    }

    public SearchResultConverItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public SearchResultConverItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        init(context);
    }

    public final void init(Context context)
    {
        this.mContext = context;

        inflateLayout(LayoutInflater.from(context));
        bindViews();
        initAttributes(this.mContext, null);
        onViewReady();
    }

    public View inflateLayout(LayoutInflater inflater)
    {
        inflater.inflate(LayoutIds5.searchResultConverItemLayout, this);

        // Gives the row list-style layout params, wrapping content both ways, before any parent
        // adds it.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(DrawableRes3.searchResultItemBackground);

        return null;
    }

    public void bindViews()
    {
        mAvatarView = (PhotoImageView) this.findViewById(IdRes2.searchResultAvatar);
        mTitleView = (TextView) this.findViewById(IdRes2.searchResultTitle);
        mContentView = (TextView) this.findViewById(IdRes2.searchResultContent);
        mTimeView = (TextView) this.findViewById(IdRes2.searchResultTime);
    }

    public void initAttributes(Context context, AttributeSet attrs)
    {
    }

    public static void setViewInjector(MessageTextProvider provider)
    {
        sViewInjector = provider;
    }

    public void bindMessage(Message message, String searchKeyword)
    {
        // A null message leaves whatever the row showed before.
        if (message == null) return;

        mTitleView.setText(sViewInjector.getDisplayText(message));
        mAvatarView.setContact(sViewInjector.getDigest(message));

        // The tooltip shows at once. The rendered string overwrites it whenever the provider calls
        // back, which may be later.
        CharSequence previewText = sViewInjector.getTooltip(message);
        mContentView.setText(previewText);
        sViewInjector.renderMessage(message, WwUtil.instance.getRenderOption(), previewText, this::setContentText);
        mTimeView.setText(sViewInjector.getPreview(message));
    }

    private void setContentText(String content)
    {
        mContentView.setText(content);
    }

    public void onViewReady()
    {
    }

    /**
     * Both overrides only call super and add no behaviour.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
