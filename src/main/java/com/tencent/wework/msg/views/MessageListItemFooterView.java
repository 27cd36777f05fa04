/*
 * A footer row for a message item that shows a description text and up to two left-side icons.
 * Each setter stores its value and then tries to push it to the views. The update methods return
 * early while the views are still unbound. onFinishInflate binds the views and calls refresh, so
 * any value stored before that is applied then.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class MessageListItemFooterView extends RelativeLayout {
    public TextView descTextView = null;

    public TextView firstTextView = null;
    public int firstIconResId = 0;
    public int secondIconResId = 0;
    public CharSequence descText = null;

    public MessageListItemFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
        initAttributes(context, attrs);
    }

    /**
     * Returns quietly until bindViews has run, so setDescText can be called before inflation
     * finishes and the text is applied later by refresh.
     */
    public final void updateDescText() {
        if (this.descTextView == null) {
            return;
        }
        this.descTextView.setText(this.descText);
    }

    /**
     * firstIconResId goes on the first text view and secondIconResId on the description view, both
     * in the left drawable position. A value of 0 means no drawable there.
     */
    public final void updateIcons() {
        if (this.firstTextView == null) {
            return;
        }
        this.firstTextView.setCompoundDrawablesWithIntrinsicBounds(this.firstIconResId, 0, 0, 0);
        this.descTextView.setCompoundDrawablesWithIntrinsicBounds(this.secondIconResId, 0, 0, 0);
    }

    public void initAttributes(Context context, AttributeSet attrs) {
    }

    public void bindViews() {
        this.descTextView = (TextView) findViewById(ViewIds4.footerDescText);
        this.firstTextView = (TextView) findViewById(ViewIds4.footerFirstText);
    }

    public View inflateLayout(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(ResourceIds6.messageListItemFooter, this);
    }

    public void setFirstIconResId(int firstIconResId) {
        this.firstIconResId = firstIconResId;
        updateIcons();
    }

    public void setSecondIconResId(int secondIconResId) {
        this.secondIconResId = secondIconResId;
        updateIcons();
    }

    public void setDescText(CharSequence descText) {
        this.descText = descText;
        updateDescText();
    }

    public void setDescText(int textResId) {
        this.descText = WwUtil.getString(textResId);
        updateDescText();
    }

    public void refresh() {
        updateIcons();
        updateDescText();
    }

    @Override
    public void onFinishInflate() {
        // The children can be found only once inflation has finished. So bindViews must come after
        // super, and refresh must come after bindViews.
        super.onFinishInflate();
        bindViews();
        refresh();
    }

    /**
     * Unlike the setters above, these two use descTextView directly and so need bindViews to have
     * run first.
     */
    public void setGrayText() {
        this.descTextView.setTextColor(WwUtil.getColor(ColorRes3.grayText));
    }

    public void setBlueText() {
        this.descTextView.setTextColor(WwUtil.getColor(ColorRes3.blueText));
    }
}
