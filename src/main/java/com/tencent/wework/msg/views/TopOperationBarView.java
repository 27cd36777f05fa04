/*
 * Builds a horizontal bar with an icon, a title and one action button, using the layout, bind and
 * init hooks of BaseLinearLayout. initView sets this view as the button's click handler and
 * expects bindView to have filled actionButton already. A button press becomes notifyAction(100),
 * which passes the code to the listener set by setListener.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.AttrIds;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class TopOperationBarView extends BaseLinearLayout implements View.OnClickListener
{
    public PhotoImageView iconView;
    public TextView titleView;
    public Button actionButton;
    public OnOperationListener listener;

    public TopOperationBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater)
    {
        return inflater.inflate(ResourceIds6.topOperationBarLayout, this);
    }

    @Override
    public void bindView()
    {
        super.bindView();
        iconView = (PhotoImageView)findViewById(ViewIds4.iconId);
        titleView = (TextView)findViewById(ViewIds4.titleId);
        actionButton = (Button)findViewById(ViewIds4.actionId);
    }

    @Override
    public void initView()
    {
        super.initView();
        // actionButton must already be bound here, or this line throws.
        actionButton.setOnClickListener(this);

        setOrientation(HORIZONTAL);
        // The background comes from the theme attribute, resolved with the current context.
        setBackgroundResource(WwUtil.resolveAttrResId(getContext(), AttrIds.operationBarBackground));
    }

    @Override
    public void onClick(View v)
    {
        // Only the action button's id fires an action, and it always sends code 100.
        if (v.getId() == ViewIds4.actionId) {
            notifyAction(100);
        }
    }

    public final void notifyAction(int actionCode)
    {
        // With no listener the action is dropped.
        if (listener != null) {
            listener.onOperation(actionCode);
        }
    }

    public void setImage(String imageUrl) {
        iconView.setContact(imageUrl);
    }

    public void setText(String title) {
        titleView.setText(title);
    }

    public void setButton(String actionLabel) {
        actionButton.setText(actionLabel);
    }

    public void setListener(OnOperationListener listener) {
        this.listener = listener;
    }

    public interface OnOperationListener
    {
        public void onOperation(int type);
    }
}
