/*
 * A clickable button that shows a text label and reports its stored task index to a single
 * TaskButtonListener when tapped. The base class hooks inflate the button layout, bind the label
 * and set up click handling, a background and vertical orientation. setTaskButton then fills in
 * the index, the text and a color style. TaskCardInfo carries the data for one card.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class TaskCardButtonView extends BaseLinearLayout implements View.OnClickListener, View.OnLongClickListener {

    public TextView buttonText;

    public interface TaskButtonListener {
        public void onButtonClick(int index);
    }

    /**
     * Holds a single listener: setting a new one replaces it, and null turns the callback off.
     */
    public TaskButtonListener listener = null;

    /**
     * Set by setTaskButton and passed unchanged to onButtonClick.
     */
    public int taskIndex;


    public TaskCardButtonView(Context context) {
        this(context, null);
    }

    public TaskCardButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        buttonText = (TextView) findViewById(ViewIds4.taskCardButtonText);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        return inflater.inflate(ResourceIds6.taskCardButtonLayout, this);
    }

    @Override
    public void initView() {
        this.setOnClickListener(this);
        this.setOnLongClickListener(this);
        this.setBackgroundResource(DrawableRes2.taskCardButtonBackground);
        this.setOrientation(VERTICAL);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onButtonClick(taskIndex);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so other long-press handling can still
        // run.
        return false;
    }

    /**
     * Needs bindView to have found buttonText first. Styles 2 and 3 get their own colors; any
     * other value, including TaskCardInfo's default of 1, gets the default color.
     */
    public void setTaskButton(final int index, final String buttonTextstring, int style) {
        taskIndex = index;

        buttonText.setText(buttonTextstring);

        switch (style) {
            case 2:
                buttonText.setTextColor(WwUtil.getColor(ColorRes3.taskCardButtonColorStyle2));
                break;
            case 3:
                buttonText.setTextColor(WwUtil.getColor(ColorRes3.taskCardButtonColorStyle3));
                break;
            default:
                buttonText.setTextColor(WwUtil.getColor(ColorRes3.taskCardButtonColorDefault));
                break;
        }
    }

    public void setTaskButtonListener(TaskButtonListener listener) {
        this.listener = listener;
    }


    /**
     * Plain data holder; its style starts at 1, which setTaskButton treats as the default color.
     */
    public static class TaskCardInfo {

        public boolean enabled;
        public int style = 1;
        public int index;
        public String title;
        public String subtitle;
        public String buttonText;
        public int type;
    }

}
