/*
 * Overlays a picker on an existing screen without using a Dialog. The frame is a vertical
 * LinearLayout that holds the PopupContent view above an inflated row of two buttons, dims what
 * lies behind it and aligns its children to the bottom. showPopup adds it as the last child of
 * parentGroup and plays the content's show animation; dismiss removes it and notifies the
 * DismissListener. Until that animation ends the frame takes all touches, and after it a press
 * outside its children closes the frame. Button clicks reach the TabListener as tab indexes.
 */
package com.tencent.wework.common.controller.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.annotation.Export;

import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.Logger3;
import unnamed.ViewUtil;

/**
 * 一个用来显示弹出选择框的Dialog.
 * 因此这是一个特殊的Dialog, 所以和FragmentManager等没有任何关系, 需要使用者自己处理其生命周期.
 */
@Export(types = {"mail", "local"})
// 代替Dialog的一个容器, 用来在一个已有的Activity的基础上悬浮一个框.
public class PopupFrame extends LinearLayout implements View.OnClickListener {

    // 这个事件表示当前选择框已被关闭.
    public interface DismissListener {
        void onDismiss();
    }

    /**
     * A view that opens pickers in a PopupFrame (the message rows' date pickers) is known to it by
     * this type; the frame's events reach it through DismissListener and TabListener.
     */
    public interface PopupListener {
    }

    public interface TabListener {
        void onDatePickerTabClicked(int index);
    }

    // 表示PopupFrame的内容.
    // 必须继承View.
    public interface PopupContent {
        void onBackPressed();

        void onOutsideTouch();

        void onDone();

        void setPopupFrame(PopupFrame frame);

        void animate(boolean show, Animation.AnimationListener listener);

        void setDoneButtonVisible(boolean bVisible);

        void hideContent(boolean immediately);
    }

    public ViewGroup parentGroup;
    public DismissListener dismissListener;

    // 内容
    public PopupContent content;

    // 带模态意味着点击外部会关闭本身
    public boolean interceptTouch = false;
    // Guards showPopup against showing twice; showPopup sets it and dismiss clears it, independent
    // of the view's actual visibility.
    public boolean showing = false;
    public View contentRoot = null;
    public TextView leftButton;

    public TabListener tabListener = null;

    // Finds the last PopupFrame under the window's decor view and answers with View.isShown, not
    // with the showing flag.
    public static boolean isPopupShown(Activity activity) {
        if (activity == null)
            return false;

        PopupFrame datePicker = (PopupFrame) ViewUtil.findLastChildOfClass(activity.getWindow().getDecorView(),
                PopupFrame.class);
        if (datePicker != null && datePicker.isShown()) {
            return true;
        }

        return false;
    }

    // Same search without the visibility check; activity must not be null.
    public static PopupFrame findPopupFrame(Activity activity) {
        return (PopupFrame) ViewUtil.findLastChildOfClass(activity.getWindow().getDecorView(),
                PopupFrame.class);
    }

    public void setDisMissListener(DismissListener listener) {
        dismissListener = listener;
    }

    public PopupFrame(Context context, ViewGroup contentParent, PopupContent content) {
        this(context, contentParent, content, null);
    }

    public PopupFrame(Context context, ViewGroup contentParent, PopupContent content, TabListener listener) {
        super(context);
        parentGroup = contentParent;
        this.content = content;
        this.tabListener = listener;

        // A null content also fails this check, so content is never null after construction.
        if (content instanceof View == false)
            throw new IllegalArgumentException("ContentView must extends View");

        // Content is added before the button row, so in this vertical layout it sits above the
        // buttons.
        addView((View) content);
        initViews();

        this.content.setPopupFrame(PopupFrame.this);

        // ARGB colour: black at alpha 0xA1 out of 0xFF, which dims the screen behind the popup.
        setBackgroundColor(0xA1000000);

        setGravity(Gravity.BOTTOM);
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void initViews() {
        // Inflated without a parent, so the row's size comes from the addView call below: full
        // width and wrapped height.
        contentRoot = LayoutInflater.from(getContext()).inflate(LayoutIds5.popup_frame_buttons, null);

        leftButton = (TextView) ViewUtil.findViewByIdOrNull(contentRoot, IdRes2.popup_left_btn);
        View rightButton = ViewUtil.findViewByIdOrNull(contentRoot, IdRes2.popup_right_btn);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        addView(contentRoot, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public PopupContent getContentView() {
        return content;
    }

    // Runs in full on every call, even when the frame is not showing, and notifies the listener
    // each time.
    public void dismiss() {
        // hide.
        showing = false;
        content.hideContent(true);
        parentGroup.removeView(this);
        setVisibility(View.GONE);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    // 按返回键以后的框的处理
    public void handleBack() {
        // The content hears about the back press before the frame is removed.
        content.onBackPressed();
        dismiss();
    }

    // 确定键的处理
    public void confirm() {
        // Only forwards to the content; the frame stays shown.
        if (content != null) {
            content.onDone();
        }
    }

    // Lays out both children again after showPopup has changed which parts are visible.
    public final void requestLayoutAll() {
        contentRoot.requestLayout();
        ((View) content).requestLayout();
    }

    public void show() {
        showPopup(false);
    }

    // Does nothing while already showing. isSimpleMode is passed to ViewUtil for the button row,
    // and its opposite is passed to the content's done button.
    public void showPopup(boolean isSimpleMode) {
        if (!showing) {
            // show.
            Logger3.D("PopupFrame", "show",  parentGroup);

            // 关掉软键盘
            if (getContext() instanceof Activity)
                WwUtil.hideSoftInput((Activity) getContext());

            // Removing first avoids the exception addView throws for a view that already has a
            // parent, and it puts the frame last so it is drawn above its siblings.
            parentGroup.removeView(this);
            parentGroup.addView(this);

            // 隐藏按钮?
            ViewUtil.setVisibleOrGone(contentRoot, isSimpleMode);

            // set done button visible.
            content.setDoneButtonVisible(!isSimpleMode);

            requestLayoutAll();
            // Touches stay blocked until the show animation's end callback sets interceptTouch.
            interceptTouch = false;
            showing = true;
            content.animate(true, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    interceptTouch = true;
                }
            });
            setVisibility(View.VISIBLE);
        }
    }

    public boolean isPopupShowing() {
        return this.showing;
    }

    @Override
    public void onClick(View view) {
        // The left button reports index 0 and the right button reports index 2; index 1 is never
        // sent from here.
        if (view.getId() == IdRes2.popup_left_btn) {
            if (this.tabListener != null) {
                this.tabListener.onDatePickerTabClicked(0);
            }
        } else if (view.getId() == IdRes2.popup_right_btn) {
            if (this.tabListener != null) {
                this.tabListener.onDatePickerTabClicked(2);
            }
        }
    }

    public void setLeftBtnText(String leftBtnText) {
        if (leftButton != null)
            leftButton.setText(leftBtnText);
    }


    // While interceptTouch is false, every event is taken here, so children get no input during
    // the animation. After that, a press inside any child's hit rect goes to that child, a press
    // outside is taken for onTouchEvent, and other actions get the default handling.
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 判断是否点在非popup的区域上
        if (interceptTouch) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                int cc = getChildCount();
                Rect hitRect = new Rect();
                for (int i = 0; i < cc; i++) {
                    View child = getChildAt(i);
                    child.getHitRect(hitRect);
                    if (hitRect.contains(x, y)) {
                        // 在childView上. 不拦截事件.
                        return false;
                    }
                }
            } else {
                return super.onInterceptTouchEvent(event);
            }
            return true;
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a press made after the show animation is judged here; everything else gets the
        // default handling.
        if (interceptTouch == false || event.getAction() != MotionEvent.ACTION_DOWN)
            return super.onTouchEvent(event);

        int x = (int) event.getX();
        int y = (int) event.getY();

        int cc = getChildCount();
        Rect hitRect = new Rect();
        for (int i = 0; i < cc; i++) {
            View child = getChildAt(i);
            child.getHitRect(hitRect);
            if (hitRect.contains(x, y)) {
                // 在childView上, 继续响应事件.
                return true;
            }
        }
        // Example: with the children covering the lower 400 px of a 1000 px frame, a press at y
        // 200 misses both hit rects, so the content gets onOutsideTouch and the frame is
        // dismissed.
        content.onOutsideTouch();
        this.dismiss();

        return true;
    }
}
