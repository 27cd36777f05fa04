/*
 * Builds the compose panel for a customer-service group message. It has a title row, a content box
 * and an attachment area that runs in one of two modes. In single mode one attachment card shows
 * an icon, title, subtitle, play icon and delete button, and its taps go to an AttachListener. In
 * multi mode a horizontal RecyclerView is bound through the static viewInjector, and its count
 * decides whether the empty hint shows and whether the send area can be tapped. setViewInjector
 * must run before any method that reads viewInjector, and an optional ClickInterceptInjector turns
 * a touch held over 500 ms into a long click on the whole panel.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;

import java.util.List;

import unnamed.Logger3;
import unnamed.ColorIds;
import unnamed.ContactListController;
import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.StringUtils3;
import unnamed.ViewUtil;
import unnamed.ViewUtils;
import unnamed.ClickInterceptInjector;
import unnamed.ResultCallback10;
import unnamed.ContactListDataFetcher;

public class CustomerServiceCreateGroupSendMsgView extends RelativeLayout {
    public EditText titleEdit;
    public EditText contentEdit;
    public ViewGroup editContentWrap;
    public PhotoImageView attachIcon;
    public TextView attachTitle;
    public TextView attachSubTitle;
    public ImageView deleteBtn;
    public TextView emptyHint;
    public RecyclerView attachList;
    public ViewGroup singleAttachLayout;
    public ViewGroup sendLayout;
    public ViewGroup attachLayout;
    public View divider;
    public ImageView playIcon;
    public View titleWrap;
    /**
     * Time in milliseconds of the last intercepted ACTION_DOWN, reset to 0 after a long click
     * fires; only onInterceptTouchEvent reads or writes it.
     */
    public long touchDownTime = 0;

    /**
     * Receives taps from the single-attachment card: onAttachClick from attachLayout and
     * onDeleteClick from deleteBtn; both taps are skipped while listener is null.
     */
    public static interface AttachListener {
        void onAttachClick();

        void onDeleteClick();
    }

    /**
     * Static, so one controller is shared by every instance of this view. It stays null until
     * setViewInjector runs, and the attachment getters, refreshSendButton, setAttachments and
     * multi-mode setAttachMode all call it without a null check.
     */
    public static ContactListController viewInjector;

    public AttachListener listener;

    /**
     * Optional; while it is null, onInterceptTouchEvent leaves every decision to the
     * RelativeLayout default.
     */
    public ClickInterceptInjector clickInterceptor;

    public CustomerServiceCreateGroupSendMsgView(Context context) {
        super(context);
        initViews();
    }

    public CustomerServiceCreateGroupSendMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        // attachToRoot is true, so the inflated views become children of this view and the
        // findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(LayoutIds5.customer_service_create_group_send_msg_view, this, true);

        // setPadding replaces all four sides, so any left, top or right padding from XML
        // attributes is reset to 0 here.
        setPadding(0, 0, 0, WwUtil.getDimensionPixelSize(DimenRes4.send_msg_view_padding_bottom));

        titleEdit = (EditText) findViewById(IdRes2.title_edit);
        titleWrap = findViewById(IdRes2.title_wrap);

        contentEdit = (EditText) findViewById(IdRes2.content_edit);
        editContentWrap = (ViewGroup) findViewById(IdRes2.edit_content_wrap);

        attachIcon = (PhotoImageView) findViewById(IdRes2.attach_icon);
        attachTitle = (TextView) findViewById(IdRes2.attach_title);
        attachSubTitle = (TextView) findViewById(IdRes2.attach_sub_title);
        deleteBtn = (ImageView) findViewById(IdRes2.delete_btn);

        singleAttachLayout = (ViewGroup) findViewById(IdRes2.single_attach_layout);
        sendLayout = (ViewGroup) findViewById(IdRes2.send_layout);

        attachList = (RecyclerView) findViewById(IdRes2.attach_list);

        attachLayout = (ViewGroup) findViewById(IdRes2.attach_layout);
        playIcon = (ImageView) findViewById(IdRes2.play_icon);

        emptyHint = (TextView) findViewById(IdRes2.empty_hint);

        divider = findViewById(IdRes2.divider);

        // 增加删除按钮的点击区。
        ViewUtils.expandTouchArea(deleteBtn, WwUtil.dip2px(10.0f));

        attachLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) { // 点击事件在listener不为null的下执行
                    listener.onAttachClick();
                }
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) { // 点击删除，在listener不为null的下执行
                    listener.onDeleteClick();
                }
            }
        });
        // Returns true only for key events whose code is Enter, which marks Enter as handled in
        // the title field; IME action buttons arrive with a null event and return false, so they
        // get the default handling.
        titleEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event == null)
                    return false;
                return event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });
        deleteBtn.setImageDrawable(WwUtil.getTintedDrawable(DrawableRes3.delete_icon, WwUtil.getColor(ColorIds.delete_icon_tint)));

        setBackgroundResource(DrawableRes3.send_msg_view_bg);
    }

    public PhotoImageView getAttachIcon() {
        return attachIcon;
    }

    public ViewGroup getAttachLayout() {
        return attachLayout;
    }

    /**
     * 获取所有附件的最新字节数据
     */
    public byte[][] getAttachmentBytesList() {
        // Reads from the shared static controller, so the result reflects whichever controller was
        // set last, across all instances.
        return viewInjector.getKeyBytes();
    }

    /**
     * 获取附件的张数
     */
    public int getAttachmentDataSize() {
        return viewInjector.getCount();
    }

    public static void setViewInjector(
            ContactListController InViewInjector) {
        // Replaces the controller for every instance at once; this method does not rebind any list
        // already bound in multi mode.
        viewInjector = InViewInjector;
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public View getEditContentWrap() {
        return editContentWrap;
    }

    public ImageView getPlayIcon() {
        return playIcon;
    }

    public EditText getTitleEdit() {
        return titleEdit;
    }

    /**
     * 是否显示输入标题那行
     */
    public void setTitleVisible(boolean visible) {
        // Toggles both the field and its wrapper, so the whole row collapses when hidden and not
        // only the input.
        ViewUtil.setVisibleOrGone(titleEdit, visible);
        ViewUtil.setVisibleOrGone(titleWrap, visible);
    }

    /**
     * With a count of zero the empty hint shows, and the send area gets the enabled background and
     * a tap that calls viewInjector.refresh(). Any other count hides the hint, removes the tap and
     * applies the disabled colour; for example a count of 3 leaves sendLayout with no click
     * handler. The bindList callback in setAttachMode applies the same rule.
     */
    public void refreshSendButton() {
        int count = viewInjector.getCount();
        ViewUtil.setVisibleOrGone(emptyHint, count == 0);
        if (count == 0) {
            sendLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewInjector.refresh();
                }
            });
            sendLayout.setBackground(WwUtil.getDrawable(DrawableRes3.send_layout_bg));
        } else {
            sendLayout.setOnClickListener(null);
            sendLayout.setBackgroundColor(WwUtil.getColor(ColorIds.send_layout_disabled_bg));
        }
    }

    public void setAttachments(List<String> keys) {
        // Passes the keys to the shared controller; this method does not touch sendLayout or
        // emptyHint itself.
        viewInjector.setSelectedIds(keys);
    }

    public void setAttachMode(SuperActivity activity, boolean useMultiSendMode, ContactListDataFetcher contactListDataFetcher) {
        // The two modes exclude each other: multi mode shows sendLayout and hides the single card,
        // and single mode does the reverse.
        ViewUtil.setVisibleOrGone(sendLayout, useMultiSendMode);
        ViewUtil.setVisibleOrGone(singleAttachLayout, !useMultiSendMode);
        // The setup below and every zero-count callback share this one listener instance, so
        // re-enabling the send area always attaches the same refresh action.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewInjector.refresh();
            }
        };
        if (useMultiSendMode) {
            // Horizontal and not reversed, so attachments scroll sideways in list order.
            attachList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            // The callback receives the current attachment count and applies the same
            // enable/disable rule as refreshSendButton.
            viewInjector.bindList(activity, attachList, contactListDataFetcher, new ResultCallback10() {
                @Override
                public void onResult(int count) {
                    ViewUtil.setVisibleOrGone(emptyHint, count == 0);
                    if (count == 0) {
                        sendLayout.setOnClickListener(clickListener);
                        sendLayout.setBackground(WwUtil.getDrawable(DrawableRes3.send_layout_bg));
                    } else {
                        sendLayout.setOnClickListener(null);
                        sendLayout.setBackgroundColor(WwUtil.getColor(ColorIds.send_layout_disabled_bg));
                    }
                }
            });
            // Attached after bindList returns, so setup ends with the refresh tap in place,
            // whatever the callback has reported so far.
            sendLayout.setOnClickListener(clickListener);
        }
    }

    public void setSingleAttachVisible(boolean visible) {
        // Always hides the multi-send area, whereas setAttachMode ties its visibility to the mode
        // flag.
        ViewUtil.setVisibleOrGone(sendLayout, false);
        ViewUtil.setVisibleOrGone(singleAttachLayout, visible);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Logs every event that reaches interception, before the interceptor is checked.
        Logger3.log("CustomerServiceCreateGroupSendMsgView", "onInterceptTouchEvent ", ev.getAction());
        // Timing only applies while an interceptor is set and accepts this event; otherwise the
        // default decides.
        if (clickInterceptor != null && clickInterceptor.shouldIntercept(ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Falls through to the super call after the switch, so the down event still
                    // reaches the children.
                    touchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Example: a down recorded at 1000 ms and a move at 1600 ms give 600, which is
                    // over 500 and fires a long click; a release at 1300 ms gives 300 and passes
                    // through.
                    final long duration = System.currentTimeMillis() - touchDownTime;
                    if (duration > 500) {
                        touchDownTime = 0;
                        performLongClick();
                        // Returning true takes the rest of the gesture away from the children,
                        // which then receive ACTION_CANCEL.
                        return true;
                    } else {
                        return super.onInterceptTouchEvent(ev);
                    }
            }
            return super.onInterceptTouchEvent(ev);
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setAttachIcon(int resId) {
        attachIcon.setImageResource(resId);
    }

    public void setAttactSubTitleSpanStr(SpannableStringBuilder spanStr) {
        // Blank text hides the subtitle instead of leaving an empty line; spanStr must be non-null
        // because toString is called on it.
        if (StringUtils3.isBlankString(spanStr.toString())) {
            attachSubTitle.setVisibility(View.GONE);
        } else {
            attachSubTitle.setVisibility(View.VISIBLE);
            attachSubTitle.setText(spanStr);
        }
    }

    public void setAttactSubTitleText(String text) {
        if (StringUtils3.isBlankString(text)) {
            attachSubTitle.setVisibility(View.GONE);
        } else {
            attachSubTitle.setVisibility(View.VISIBLE);
            attachSubTitle.setText(text);
        }
    }

    public void setAttactTitleSpannableText(SpannableStringBuilder text) {
        // Null leaves the current title unchanged rather than clearing it.
        if (text == null) {
            return;
        }
        attachTitle.setText(text);
    }

    /**
     * 设置附件的标题
     * @param title
     * @param color 设置前端UI的标题颜色
     */
    public void setAttactTitleText(String title, int color) {
        // Null is ignored, so neither the text nor the colour changes.
        if (title == null) {
            return;
        }
        attachTitle.setText(title);
        attachTitle.setTextColor(color);
    }

    public void setAttactTitleText(String title) {
        if (title == null) {
            return;
        }
        attachTitle.setText(title);
    }

    public void setClickInterceptInjector(ClickInterceptInjector injector) {
        this.clickInterceptor = injector;
    }

    public void setDeleteBtnHidden(boolean hidden) {
        // Clickability follows visibility, so a hidden button cannot fire onDeleteClick.
        deleteBtn.setVisibility(hidden ? View.GONE : View.VISIBLE);
        deleteBtn.setClickable(!hidden);
    }

    public void setDeleteBtnRightMargin(int margin) {
        ViewUtil.setMarginRight(deleteBtn, margin);
    }

    public void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    public void setEditContent(String text) {
        contentEdit.setText(text);
    }

    public void setListener(AttachListener listener) {
        this.listener = listener;
    }

    public void setPlayBtnHidden(boolean hidden) {
        playIcon.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    public void setSingleAttachLayoutBackground() {
        // Applies only while the single card is visible; called before the mode makes it visible,
        // it does nothing.
        if (ViewUtil.isVisible(singleAttachLayout)) {
            singleAttachLayout.setBackground(WwUtil.getDrawable(DrawableRes3.single_attach_layout_bg));
        }
    }
}
