/*
 * Shows up to three radio-style conversation group labels in a scrolling strip and reports which
 * one the user picks. Labels are the ints 0, 1 and 2, mapped to the first, second and third button
 * in every switch here. The RadioGroup change listener turns a checked button id back into that
 * int, clears the button's dot and forwards the int to the registered GroupLabelListener. Callers
 * register the listener with setGroupLabelListener before selections should be reported, reveal
 * labels with showLabel, and set or clear dots, whose state is also written to shared preferences
 * under a per-label key.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Logger6;
import unnamed.ResourceIds6;
import unnamed.SharedPreferenceUtil;
import unnamed.ViewIds4;

public class ConversationGroupLabelView extends FrameLayout {
    /**
     * Null until setGroupLabelListener is called; while it is null, selections are logged and
     * dropped.
     */
    public GroupLabelListener groupLabelListener;
    
    public ConversationGroupLabelRadioButton firstRadioButton;
    public ConversationGroupLabelRadioButton secondRadioButton;
    public ConversationGroupLabelRadioButton thirdRadioButton;
    public RadioGroup radioGroup;
    
    public ConversationGroupLabelScrollView scrollView;
    
    public @interface MyGroupLabel {
    }
    
    public interface GroupLabelListener {
        /**
         * Receives the label number 0, 1 or 2 of the newly checked button, not its view id.
         */
        void onLabelChecked(ConversationGroupLabelView view, @ConversationGroupLabelView.MyGroupLabel int label);
    }
    
    public ConversationGroupLabelView(Context context) {
        this(context, null);
    }
    
    public ConversationGroupLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }
    
    public ConversationGroupLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the layout into this view first, so the findViewById calls below can find its
        // children.
        inflate(getContext(), ResourceIds6.conversation_group_label_view, this);
        this.radioGroup = (RadioGroup) findViewById(ViewIds4.group_label_radio_group);
        this.firstRadioButton = (ConversationGroupLabelRadioButton) findViewById(ViewIds4.group_label_first);
        this.secondRadioButton = (ConversationGroupLabelRadioButton) findViewById(ViewIds4.group_label_second);
        this.thirdRadioButton = (ConversationGroupLabelRadioButton) findViewById(ViewIds4.group_label_third);
        this.scrollView = (ConversationGroupLabelScrollView) findViewById(ViewIds4.group_label_scroll_view);
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Returning here also skips clearing the dot, so a checked label keeps its dot
                // while nobody listens.
                if (ConversationGroupLabelView.this.groupLabelListener == null) {
                    Logger6.log(5, "ConversationGroupLabelView", "GroupLabelListener is null");
                    return;
                }
                // Ids other than the three button ids, such as -1 when the check is cleared, fall
                // through without a callback.
                if (checkedId == ViewIds4.group_label_first) {
                    ConversationGroupLabelView.this.firstRadioButton.setShowDot(false);
                    ConversationGroupLabelView.this.groupLabelListener.onLabelChecked(ConversationGroupLabelView.this, 0);
                } else if (checkedId == ViewIds4.group_label_second) {
                    ConversationGroupLabelView.this.secondRadioButton.setShowDot(false);
                    ConversationGroupLabelView.this.groupLabelListener.onLabelChecked(ConversationGroupLabelView.this, 1);
                } else if (checkedId == ViewIds4.group_label_third) {
                    ConversationGroupLabelView.this.thirdRadioButton.setShowDot(false);
                    ConversationGroupLabelView.this.groupLabelListener.onLabelChecked(ConversationGroupLabelView.this, 2);
                }
            }
        });
    }
    
    /**
     * True if the group or any single button is VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    public boolean isAnyLabelVisible() {
        return radioGroup.getVisibility() == View.VISIBLE || firstRadioButton.getVisibility() == View.VISIBLE
                || secondRadioButton.getVisibility() == View.VISIBLE || thirdRadioButton.getVisibility() == View.VISIBLE;
    }
    
    /**
     * The preference key is the prefix plus the label, for example sp_persistence_label_dot_1 for
     * label 1; a label outside 0 to 2 changes no button but still writes a flag.
     */
    public void setLabelDot(@MyGroupLabel int label) {
        switch (label) {
            case 0:
                this.firstRadioButton.setShowDot(true);
                break;
            case 1:
                this.secondRadioButton.setShowDot(true);
                break;
            case 2:
                this.thirdRadioButton.setShowDot(true);
                break;
        }
        // The dot state is persisted per label
        SharedPreferenceUtil.savePersistenceFlag(
                "sp_persistence_label_dot_" + label, true);
    }
    
    /**
     * Only the second and third buttons get new text; the first keeps the text from the layout.
     */
    public void setLabelName(String otherLabel, String adminLabel) {
        this.secondRadioButton.setText(otherLabel);
        this.thirdRadioButton.setText(adminLabel);
    }
    
    public void setGroupLabelListener(GroupLabelListener groupLabelListener) {
        this.groupLabelListener = groupLabelListener;
    }
    
    /**
     * Writes false under the same key that setLabelDot sets to true, for example
     * sp_persistence_label_dot_2 for label 2.
     */
    public void clearLabelDot(@MyGroupLabel int label) {
        switch (label) {
            case 0:
                this.firstRadioButton.setShowDot(false);
                break;
            case 1:
                this.secondRadioButton.setShowDot(false);
                break;
            case 2:
                this.thirdRadioButton.setShowDot(false);
                break;
        }
        SharedPreferenceUtil.savePersistenceFlag(
                "sp_persistence_label_dot_" + label, false);
    }
    
    /**
     * Maps the checked button to its child position in the RadioGroup, which equals the label
     * number only while the three buttons are its first direct children in order. With nothing
     * checked the id is -1, findViewById returns null and indexOfChild gives -1.
     */
    public int getCheckedLabel() {
        int checkedRadioButtonId = this.radioGroup.getCheckedRadioButtonId();
        View checkedRadioButton = this.radioGroup.findViewById(checkedRadioButtonId);
        return this.radioGroup.indexOfChild(checkedRadioButton);
    }
    
    /**
     * Clears the dot on screen only and leaves the persisted flag as it is. RadioGroup.check
     * notifies the change listener only when the id differs from the current one, so checking the
     * already-checked label sends no callback.
     */
    public void checkLabel(@MyGroupLabel int label) {
        switch (label) {
            case 0:
                this.firstRadioButton.setShowDot(false);
                this.radioGroup.check(firstRadioButton.getId());
                break;
            case 1:
                this.secondRadioButton.setShowDot(false);
                this.radioGroup.check(secondRadioButton.getId());
                break;
            case 2:
                this.thirdRadioButton.setShowDot(false);
                this.radioGroup.check(thirdRadioButton.getId());
                break;
        }
    }
    
    /**
     * Goes through setLabelDot, so the flag is persisted as well.
     */
    public void showRedDot(@MyGroupLabel int label) {
        setLabelDot(label);
    }

    /**
     * Goes through showLabel, so it only reveals and never hides.
     */
    public void refreshLabel(@MyGroupLabel int label) {
        showLabel(label);
    }

    public void setCheckedLabel(@MyGroupLabel int label) {
        checkLabel(label);
    }

    public ConversationGroupLabelScrollView getScrollView() {
        return this.scrollView;
    }
    
    /**
     * Makes the group visible and then one button; the other buttons keep their visibility, and a
     * value outside 0 to 2 shows only the group.
     */
    public void showLabel(@MyGroupLabel int label) {
        this.radioGroup.setVisibility(View.VISIBLE);
        switch (label) {
            case 0:
                this.firstRadioButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.secondRadioButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                this.thirdRadioButton.setVisibility(View.VISIBLE);
                break;
        }
    }
}
