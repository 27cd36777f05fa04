/*
 * A list row that adds a clickable right-hand button to CommonListItemView and can suppress the
 * header text. The base class creates the button lazily and calls onBindRightButton once when it
 * does; this class uses that hook to make itself the click listener. A click on that button is
 * reported to the ItemActionListener with action 0 and the stored position. The position is -1
 * until setPosition is called, so callers must set it per row before clicks make sense.
 * setRightText is overridden so that right text goes to the button, which is only created for
 * non-empty text.
 */
package com.tencent.wework.contact.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorIds;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.ItemActionListener;
import unnamed.ViewUtil;

public class CommonListItemButtonView extends CommonListItemView implements View.OnClickListener {
    public ItemActionListener buttonClickListener;
    /**
     * Row index passed to the listener on each button click; -1 means it was never set.
     */
    public int position;
    /** Whether the row shows a header text; true unless turned off. */
    public boolean headerEnabled = true;

    public CommonListItemButtonView(Context context) {
        super(context);
        this.position = -1;
    }

    public int getPosition() {
        return this.position;
    }

    @Override
    public void onBindRightButton(@NonNull TextView textView) {
        super.onBindRightButton(textView);
        // Runs once, when the base class first creates the button, so one listener covers every
        // later click.
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the right button reports an action; clicks from any other view sharing this
        // listener are ignored.
        if (view.getId() == IdRes2.rightButton) {
            ItemActionListener itemActionListener = this.buttonClickListener;
            if (itemActionListener != null) {
                // The action code is always 0 here; the listener tells rows apart by position.
                itemActionListener.onItemAction(view, 0, this.position);
            }
        }
    }

    public void setOnListItemButtonClickListener(ItemActionListener itemActionListener) {
        this.buttonClickListener = itemActionListener;
    }

    public void setPosition(int i2) {
        this.position = i2;
    }

    @Override
    public void setRightText(CharSequence charSequence) {
        // Passing the non-empty flag to getRightButton means an empty text never creates the
        // button. The text is only written when the visibility helper's result is true.
        boolean z = !TextUtils.isEmpty(charSequence);
        if (ViewUtil.setVisibleOrGone(getRightButton(z), z)) {
            getRightButton(z).setText(charSequence);
        }
    }

    /** Shows or hides (GONE) the right button; hiding creates no button. */
    public void setButtonVisible(boolean visible) {
        ViewUtil.setVisibleOrGone(getRightButton(visible), visible);
    }

    /** With the header turned off, header texts are not shown. */
    public void setHeaderEnabled(boolean enabled) {
        this.headerEnabled = enabled;
        if (!enabled) {
            // Clears the text already shown through the base setter; turning the header back on
            // does not bring the old text back.
            super.setHeaderText("");
        }
    }

    @Override
    public void setHeaderText(CharSequence charSequence) {
        // Routed through the flag so that later calls, including those from the base class, stay
        // hidden while the header is off.
        super.setHeaderText(headerEnabled ? charSequence : "");
    }

    public void setRightTextColorType(int i2) {
        // Type 1 picks the highlight colour list and any other value the normal one. Both branches
        // create the button if it does not exist yet.
        if (i2 == 1) {
            getRightButton(true).setTextColor(WwUtil.getColorStateList(DrawableRes3.rightButtonTextHighlight));
        } else {
            getRightButton(true).setTextColor(WwUtil.getColorStateList(ColorIds.rightButtonTextNormal));
        }
    }
}
