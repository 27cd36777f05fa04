/*
 * Displays one contact as a single-line, centered text chip that switches between a selected and a
 * normal background and text color. It holds the contact it stands for and its own selected flag.
 * setItemSelected keeps that flag and the styling in step, and both constructors start the chip
 * unselected.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.wework.contact.api.IContactItem;

import unnamed.ColorRes8;
import unnamed.DrawableRes6;

public class AnnounceRecipientItemView extends AppCompatTextView {
    /**
     * Stored for the owner's lookup only; setting it does not change the text shown.
     */
    public IContactItem recipient = null;
    public boolean selected = false;

    public AnnounceRecipientItemView(Context context) {
        super(context);

        init();
    }

    public AnnounceRecipientItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    /**
     * Because the view stays on a single line, long names are cut with an ellipsis at the end.
     */
    public final void init() {
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);

        setBackgroud(false);
    }

    /**
     * The background and the text color always change together, so the two states never mix.
     */
    private void setBackgroud(boolean selected) {
        if (selected) {
            setBackgroundResource(DrawableRes6.recipient_item_selected_bg);
            setTextColor(getContext().getResources().getColor(ColorRes8.recipient_text_selected));
        } else{
            setBackgroundResource(DrawableRes6.recipient_item_normal_bg);
            setTextColor(getContext().getResources().getColor(ColorRes8.recipient_text_normal));
        }
    }

    public IContactItem getRecipient() {
        return recipient;
    }

    public void setRecipient(IContactItem recipient) {
        this.recipient = recipient;
    }

    public boolean isItemSelected() {
        return selected;
    }

    /**
     * The flag is stored before restyling, so isItemSelected and the appearance agree.
     */
    public void setItemSelected(boolean select) {
        selected = select;
        setBackgroud(selected);
    }
}
