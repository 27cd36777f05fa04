/*
 * Relative layout that inflates its own tip layout in the constructor and binds the icon, title,
 * content and divider views from it. The header shows either an icon or a title. setIcon shows the
 * icon and hides the title and divider. setTitle shows the title, makes the icon invisible and
 * hides the divider. Each setter returns quietly when its view is not in the layout.
 */
package com.tencent.wework.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.msg.views.VoiceRecordAnim;

import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class TipsView extends RelativeLayout {

    public ImageView iconView = null;
    public TextView contentView = null;
    public TextView titleView = null;
    public View dividerView = null;

    public TipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(LayoutInflater.from(context));
    }

    public final void bindViews() {
        iconView = (ImageView) findViewById(ViewIds4.tipsIcon);
        contentView = (TextView) findViewById(ViewIds4.tipsContent);
        titleView = (TextView) findViewById(ViewIds4.tipsTitle);
        dividerView = findViewById(ViewIds4.tipsDivider);
        VoiceRecordAnim voiceRecordAnim = (VoiceRecordAnim) findViewById(ViewIds4.tipsVoiceRecordAnim);
    }

    public void inflateLayout(LayoutInflater inflater) {
        inflater.inflate(ResourceIds6.tipsViewLayout, this);
        bindViews();
    }

    public void setContent(String content) {
        // Passes 0 as the background, which is a fully transparent color.
        setContent(content, 0);
    }

    public void setIcon(int iconResId) {
        if (iconView == null) {
            return;
        }
        iconView.setImageResource(iconResId);
        iconView.setVisibility(View.VISIBLE);
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        if (dividerView != null) {
            dividerView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if(titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            if (iconView != null) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout, so the title
                // does not shift.
                iconView.setVisibility(View.INVISIBLE);
            }
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    public void setContent(String content, int backgroundColor) {
        if (contentView == null) {
            return;
        }
        contentView.setText(content);
        contentView.setBackgroundColor(backgroundColor);
    }

}
