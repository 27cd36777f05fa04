/*
 * A LinearLayout row showing one question with dividers above and below it. Its layout is not
 * inflated here. Instead, the two-argument constructor asks the ICollect service to inflate it
 * into this view and keeps the returned top divider, bottom divider and question text handles,
 * which the setters then update.
 */
package com.tencent.wework.collect.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.wecomponent.MK;

public class CollectionCardItemView extends LinearLayout {
    public View topDivider;
    public View bottomDivider;
    public TextView questionText;

    public CollectionCardItemView(Context context) {
        this(context, null);
    }

    public void setBottomDividerVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }

    public void setQuestionText(String questionText) {
        this.questionText.setText(questionText);
    }

    public void setTopDividerVisibility(int visibility) {
        topDivider.setVisibility(visibility);
    }

    /**
     * Only this constructor and the one-argument one that delegates to it fill the view fields;
     * the three- and four-argument constructors leave them null.
     */
    public CollectionCardItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        CardViews cardViews = MK.service(ICollect.class).inflateCollectionCardItemView(this, inflater);
        topDivider = cardViews.topDivider;
        bottomDivider = cardViews.bottomDivider;
        questionText = cardViews.questionText;
    }

    public CollectionCardItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CollectionCardItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Holder that lets the service return the three inflated child views in one object.
     */
    public static class CardViews {
        public View topDivider;
        public View bottomDivider;
        public TextView questionText;
    }
}
