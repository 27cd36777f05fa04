/*
 * A composite view that inflates its own layout and lets the user switch two delivery choices,
 * message and phone, on or off by tapping their containers. Each choice's state is kept in its
 * icon: the selected flag says whether it is chosen, and the enabled flag says whether taps may
 * change it. Both constructors call initView, so the icon fields are bound before any getter runs.
 * Callers read the result with the getters and can lock a choice with setPhoneUnable or
 * setSmsUnable.
 */
package com.tencent.wework.enterprise.notification.emergency.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import unnamed.DrawableIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;

public class EmergencyNotificationTypeView extends RelativeLayout {

    /**
     * Public and bound in initView; initView replaces them if it is called again.
     */
    public ImageView unavailableIcon;
    public ImageView messageIcon;
    public ImageView phoneIcon;
    public RelativeLayout phoneContainer;
    public RelativeLayout messageContainer;

    public EmergencyNotificationTypeView(Context context) {
        super(context);
        initView();
    }

    public EmergencyNotificationTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can find them.
        LayoutInflater.from(getContext()).inflate(LayoutIds.emergencyNotificationType, this, true);
        unavailableIcon = findViewById(ViewIds.unavailableIcon);
        messageIcon = findViewById(ViewIds.messageIcon);
        phoneIcon = findViewById(ViewIds.phoneIcon);
        phoneContainer = findViewById(ViewIds.phoneContainer);
        messageContainer = findViewById(ViewIds.messageContainer);
        // This icon is disabled at start and gets no listener, so nothing here ever changes it.
        unavailableIcon.setEnabled(false);

        messageContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled icon ignores taps, so a choice locked by setPhoneUnable or
                // setSmsUnable keeps its current selection.
                if (messageIcon.isEnabled()) {
                    if (messageIcon.isSelected()) {
                        messageIcon.setSelected(false);
                    } else {
                        messageIcon.setSelected(true);
                    }
                }
            }
        });

        phoneContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phoneIcon.isEnabled()) {
                    if (phoneIcon.isSelected()) {
                        phoneIcon.setSelected(false);
                    } else {
                        phoneIcon.setSelected(true);
                    }
                }
            }
        });
    }

    /**
     * Returns false if the icon is null, that is, if the inflated layout had no view with that id.
     */
    public boolean getMessageSelect() {
        if (messageIcon != null) {
            return messageIcon.isSelected();
        }
        return false;
    }

    public boolean getPhoneSelect() {
        if (phoneIcon != null) {
            return phoneIcon.isSelected();
        }
        return false;
    }

    /**
     * Counts the chosen options, giving 0, 1 or 2; for example, phone chosen and message not gives
     * 1.
     */
    public int getSelectNum() {
        int num = 0;
        if (phoneIcon.isSelected()) {
            ++num;
        }
        if (messageIcon.isSelected()) {
            ++num;
        }
        return num;
    }

    /**
     * Only disables the icon; its image and selection stay as they were, so a phone already chosen
     * is still counted by getSelectNum.
     */
    public void setPhoneUnable() {
        phoneIcon.setEnabled(false);
    }

    /**
     * Changes the image, disables taps and clears the selection, so after this call message is
     * never counted.
     */
    public void setSmsUnable() {
        messageIcon.setImageResource(DrawableIds.messageDisabledIcon);
        messageIcon.setEnabled(false);
        messageIcon.setSelected(false);
    }
}
