/*
 * Provides a frame that shows an icon and a label for a work-status drag, with scaling and a frame
 * animation on the icon. Each constructor inflates the same layout and finds both children, so the
 * setters work right after construction. startIconAnimation keeps a reference to the animation it
 * starts, and resetIcon stops that animation and swaps in a new image.
 */
package com.tencent.wework.setting.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.CommonIds;
import unnamed.CommonLayouts;

public class WorkStatusDragView2 extends FrameLayout {
    public AnimationDrawable animation;
    public ImageView icon;
    public TextView text;

    public WorkStatusDragView2(@NonNull Context context) {
        super(context);
        // All three constructors end in initView, so icon and text are never null after
        // construction.
        initView();
    }

    public WorkStatusDragView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WorkStatusDragView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(CommonLayouts.work_status_drag_view, this);
        this.icon = (ImageView) findViewById(CommonIds.work_status_drag_icon);
        this.text = (TextView) findViewById(CommonIds.work_status_drag_text);
    }

    public void setText(String content) {
        this.text.setText(content);
    }

    public void setImageResId(int resId) {
        this.icon.setImageResource(resId);
    }

    // The icon's drawable is expected to be an AnimationDrawable here
    public void startIconAnimation() {
        this.icon.setVisibility(VISIBLE);
        // If the drawable is not an AnimationDrawable, the cast throws ClassCastException, and a
        // null drawable causes a NullPointerException on start.
        this.animation = (AnimationDrawable) this.icon.getDrawable();
        this.animation.start();
    }

    public void setScale(float scale) {
        // Only the icon is scaled, by the same factor on both axes; the text keeps its size.
        this.icon.setScaleX(scale);
        this.icon.setScaleY(scale);
    }

    public void resetIcon(int resId) {
        // This does nothing until startIconAnimation has stored an animation. Setting the drawable
        // to null detaches the old drawable before the new resource is applied.
        if (this.animation != null && this.icon != null) {
            this.animation.stop();
            this.icon.setImageDrawable(null);
            this.icon.setImageResource(resId);
        }
    }
}
