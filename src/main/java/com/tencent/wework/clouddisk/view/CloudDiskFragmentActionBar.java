/*
 * Defines a two-button action bar inflated from a layout. initViews stores the buttons in the
 * buttons map under the same IDs they have in the layout, so the button ID handed to the listeners
 * is simply the clicked view's ID. The chaining setters look up a button by that ID and ignore
 * unknown IDs. Clicks and long clicks go to the optional listeners.
 */
package com.tencent.wework.clouddisk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.ViewUtil;

public class CloudDiskFragmentActionBar extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener {

    public static class ButtonIds {
        /**
         * These equal the layout view IDs, which is what lets onClick report v.getId() as a button
         * ID.
         */
        public static final int firstButtonId = ViewIds.cloudDiskActionBarFirstButton;
        public static final int secondButtonId = ViewIds.cloudDiskActionBarSecondButton;
    }

    // region ClickListener

    public interface ClickListener {
        void onButtonClick(CloudDiskFragmentActionBar actionBar, int buttonId);
    }

    // endregion

    // region LongClickListener

    public interface LongClickListener {
        boolean onButtonLongClick(CloudDiskFragmentActionBar actionBar, int buttonId);
    }

    // endregion

    public CloudDiskFragmentActionBar(Context context) {
        this(context, null);
    }

    public CloudDiskFragmentActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudDiskFragmentActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        // Inflates with this as the parent, so the layout's children become direct children of the
        // action bar.
        LayoutInflater.from(context).inflate(LayoutIds.cloudDiskFragmentActionBar, this);
        ViewUtil.setConsumeTouch(this);

        // Runs from the constructor body. The buttons field, though declared at the end, is
        // already set, because field initialisers run right after the super constructor returns.
        buttons.put(ButtonIds.firstButtonId, (TextView) this.findViewById(ViewIds.cloudDiskActionBarFirstButton));
        buttons.put(ButtonIds.secondButtonId, (TextView) this.findViewById(ViewIds.cloudDiskActionBarSecondButton));

        for (int i = 0; i != buttons.size(); ++i) {
            TextView tv = buttons.valueAt(i);

            if (null != tv) {
                // A listener is attached only if the layout made the view clickable or
                // long-clickable by this point; changing that later does not register one.
                if (tv.isClickable()) {
                    tv.setOnClickListener(this);
                }
                if (tv.isLongClickable()) {
                    tv.setOnLongClickListener(this);
                }
            }
        }
    }


    // region Button state

    public CloudDiskFragmentActionBar setButtonEnabled(int buttonId, boolean enabled) {
        TextView button = buttons.get(buttonId);
        if (button != null) {
            button.setEnabled(enabled);
        }
        return this;
    }

    public CloudDiskFragmentActionBar setButtonText(int buttonId, CharSequence text) {
        TextView button = buttons.get(buttonId);
        if (button != null) {
            button.setText(text);
        }
        return this;
    }

    public CloudDiskFragmentActionBar setButtonVisible(int buttonId, boolean visible) {
        TextView textView = this.buttons.get(buttonId);
        if (null != textView) {
            // Uses GONE rather than INVISIBLE, so a hidden button gives up its space.
            textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public CloudDiskFragmentActionBar setClickListener(ClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    // endregion


    // region Interface View.OnClickListener

    @Override
    public void onClick(View v) {
        if (null != clickListener) {
            clickListener.onButtonClick(this, v.getId());
        }
    }

    // endregion

    // region Interface View.OnLongClickListener

    @Override
    public boolean onLongClick(View v) {
        // Without a listener this returns false, so the long press stays unhandled and normal
        // processing continues.
        if (null != this.longClickListener) {
            return longClickListener.onButtonLongClick(this, v.getId());
        }
        return false;
    }

    // endregion

    public SparseArray<TextView> buttons = new SparseArray<TextView>();
    public ClickListener clickListener;
    /**
     * Read on every long click, so setting this public field takes effect at once.
     */
    public LongClickListener longClickListener;
}
