/*
 * Renders one application-admin record inside a message list item. initViews binds the child views
 * of the inflated layout once; the setters then fill the title, subject, description and icon; and
 * setStatus switches panels, buttons and texts for a numeric record state. Clicks on the refuse
 * and agree buttons, and on the container while the status is not -1, go through onClick to the
 * single ApplyActionListener held in joinApplyListener, and are ignored while no listener is set.
 * setStatus and the setters dereference the bound view fields directly, so initViews must have run
 * first.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseRelativeLayout;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;

import unnamed.ColorRes3;
import unnamed.DrawableRes2;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

public class MessageListAppAdminItemView extends BaseRelativeLayout implements View.OnClickListener {
    /**
     * Receiver for refuse, agree and container clicks; it stays null until
     * setJoinApplyBtnClickListener is called, and onClick checks it before every call.
     */
    public MessageListAppAdminIncomingItemView.ApplyActionListener joinApplyListener;
    public View bottomPanel;
    public TextView operationTextView;
    public TextView actionTextView;
    public ConfigurableTextView descriptionView;
    public ConfigurableTextView subjectView;
    public ConfigurableTextView titleView;
    public PhotoImageView iconView;
    public View statusPanel;
    public View hintView;
    public View invalidView;
    /**
     * Clickable only while the status is not -1, because setStatus attaches and detaches this view
     * as its click listener.
     */
    public View itemContainer;
    public View pendingView;
    public View agreeButton;
    public View refuseButton;
    public View extraButton;

    public MessageListAppAdminItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.joinApplyListener = null;
    }

    /**
     * The agree, refuse and extra buttons and operationTextView are shown as alternatives: true
     * shows the three buttons and hides the text, and false does the reverse.
     */
    private void setOperationBtnVisible(boolean visible) {
        if (visible) {
            ViewUtil.setGone(this.operationTextView);
            ViewUtil.setVisible(this.agreeButton);
            ViewUtil.setVisible(this.refuseButton);
            ViewUtil.setVisible(this.extraButton);
        } else {
            ViewUtil.setGone(this.agreeButton);
            ViewUtil.setGone(this.refuseButton);
            ViewUtil.setGone(this.extraButton);
            ViewUtil.setVisible(this.operationTextView);
        }
    }

    @Override
    public void initViews() {
        // Views are looked up once here, and every later setter uses these fields. Only the refuse
        // and agree buttons get this view as click listener here; the container gets it from
        // setStatus.
        this.titleView = ((ConfigurableTextView) findViewById(ViewIds4.adminItemTitle));
        this.actionTextView = ((TextView) findViewById(ViewIds4.adminItemAction));
        this.descriptionView = ((ConfigurableTextView) findViewById(ViewIds4.adminItemDescription));
        this.iconView = ((PhotoImageView) findViewById(ViewIds4.adminItemIcon));
        this.operationTextView = ((TextView) findViewById(ViewIds4.adminItemOperationText));
        this.refuseButton = findViewById(ViewIds4.adminItemRefuseBtn);
        this.agreeButton = findViewById(ViewIds4.adminItemAgreeBtn);
        this.extraButton = findViewById(ViewIds4.adminItemExtraBtn);
        this.statusPanel = findViewById(ViewIds4.adminItemStatusPanel);
        this.bottomPanel = findViewById(ViewIds4.adminItemBottomPanel);
        this.itemContainer = findViewById(ViewIds4.adminItemContainer);
        this.hintView = findViewById(ViewIds4.adminItemHint);
        this.invalidView = findViewById(ViewIds4.adminItemInvalid);
        this.pendingView = findViewById(ViewIds4.adminItemPending);
        this.refuseButton.setOnClickListener(this);
        this.agreeButton.setOnClickListener(this);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        // Passing this as root attaches the inflated layout to this view, so initViews can find
        // the children by id on this.
        return inflater.inflate(ResourceIds6.appAdminItemLayout, this);
    }

    /**
     * Returns the subject view lazily. With create false it returns whatever is cached, which is
     * null before the first creating call; with create true it finds or inflates the view under
     * adminItemSubject and caches it.
     */
    public final ConfigurableTextView getSubjectTextView(boolean create) {
        if ((this.subjectView == null) && (create)) {
            this.subjectView = ((ConfigurableTextView) ViewUtil.findOrInflate(this, ViewIds4.adminItemSubject, ViewIds4.adminItemSubject));
        }
        return this.subjectView;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view id, so a click from any other registered view does nothing.
        int id = view.getId();
        if (id == ViewIds4.adminItemRefuseBtn) {
            if (this.joinApplyListener != null) {
                this.joinApplyListener.onRefuseClick(view);
            }
        } else if (id == ViewIds4.adminItemAgreeBtn) {
            if (this.joinApplyListener != null) {
                this.joinApplyListener.onAgreeClick(view);
            }
        } else if (id == ViewIds4.adminItemContainer) {
            if (this.joinApplyListener != null) {
                this.joinApplyListener.onJoinListClick(view);
            }
        }
    }

    public void setDescription(CharSequence text) {
        // Empty or null text hides the description and leaves its old text in place; the resulting
        // visibility then decides whether the new text is written.
        ViewUtil.setVisibleOrGone(this.descriptionView, !TextUtils.isEmpty(text));
        if (ViewUtil.isVisible(this.descriptionView)) {
            this.descriptionView.setText(text);
        }
    }

    public void setIconUrl(String url, boolean visible) {
        // Visibility follows the flag, not the URL, so an empty URL with visible true is still
        // passed to setContact.
        ViewUtil.setVisibleOrGone(this.iconView, visible);
        if (ViewUtil.isVisible(this.iconView)) {
            this.iconView.setContact(url);
        }
    }

    public void setJoinApplyBtnClickListener(MessageListAppAdminIncomingItemView.ApplyActionListener listener) {
        this.joinApplyListener = listener;
    }

    public void setStatus(int status) {
        // Status -1 shows only invalidView. Both panels, the pending view, the action text and the
        // hint are hidden, and the container is disabled with its click listener removed, so no
        // container clicks reach onClick.
        if (status == -1) {
            ViewUtil.setVisibleOrGone(this.bottomPanel, false);
            ViewUtil.setVisibleOrGone(this.statusPanel, false);
            this.pendingView.setVisibility(View.GONE);
            this.actionTextView.setVisibility(View.GONE);
            this.invalidView.setVisibility(View.VISIBLE);
            this.itemContainer.setOnClickListener(null);
            this.itemContainer.setEnabled(false);
            ViewUtil.setVisibleOrGone(this.hintView, false);
            return;
        }
        // Every other status first resets the shared state: the action text becomes a single blank
        // with a right-arrow drawable, the container is clickable and enabled, invalidView is
        // hidden and the bottom panel is shown. The switch then sets the status panel, buttons,
        // hint and pending view.
        this.actionTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes2.arrowRight, 0);
        this.actionTextView.setText(" ");
        this.actionTextView.setVisibility(View.VISIBLE);
        this.itemContainer.setOnClickListener(this);
        this.invalidView.setVisibility(View.GONE);
        this.itemContainer.setEnabled(true);
        ViewUtil.setVisibleOrGone(this.bottomPanel, true);
        switch (status) {
            // Status 1 shows the agree, refuse and extra buttons together with the pending view,
            // and no hint.
            case 1:
                ViewUtil.setVisibleOrGone(this.pendingView, true);
                ViewUtil.setVisibleOrGone(this.statusPanel, true);
                setOperationBtnVisible(true);
                ViewUtil.setVisibleOrGone(this.hintView, false);
                return;
            // Status 2 replaces the buttons with operationTextView showing the agreed text, icon
            // and colour; the pending view stays visible and the hint is hidden.
            case 2:
                ViewUtil.setVisibleOrGone(this.statusPanel, true);
                setOperationBtnVisible(false);
                this.operationTextView.setText(ResourceIds11.statusAgreed);
                this.operationTextView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.statusAgreedIcon, 0, 0, 0);
                this.operationTextView.setTextColor(WwUtil.getColor(ColorRes3.agreedTextColor));
                ViewUtil.setVisibleOrGone(this.hintView, false);
                ViewUtil.setVisibleOrGone(this.pendingView, true);
                return;
            // Status 3 shows the rejected text, colour and icon, shows the hint and hides the
            // pending view.
            case 3:
                ViewUtil.setVisibleOrGone(this.statusPanel, true);
                setOperationBtnVisible(false);
                this.operationTextView.setText(ResourceIds11.statusRejected);
                this.operationTextView.setTextColor(WwUtil.getColor(ColorRes3.rejectedTextColor));
                this.operationTextView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.statusRejectedIcon, 0, 0, 0);
                ViewUtil.setVisibleOrGone(this.hintView, true);
                ViewUtil.setVisibleOrGone(this.pendingView, false);
                return;
            // Status 4 and any unlisted value, e.g. 0 or 7, hide both the buttons and
            // operationTextView and leave the status panel without operation content. A value of 5
            // still matches its own case, even though default is written before it.
            case 4:
            default:
                ViewUtil.setVisibleOrGone(this.statusPanel, true);
                setOperationBtnVisible(false);
                ViewUtil.setGone(this.operationTextView);
                ViewUtil.setVisibleOrGone(this.hintView, false);
                ViewUtil.setVisibleOrGone(this.pendingView, false);
                return;
            // Status 5 has the same layout as status 3 but uses the expired text, icon and colour.
            case 5:
                ViewUtil.setVisibleOrGone(this.statusPanel, true);
                setOperationBtnVisible(false);
                this.operationTextView.setText(ResourceIds11.statusExpired);
                this.operationTextView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes2.statusExpiredIcon, 0, 0, 0);
                this.operationTextView.setTextColor(WwUtil.getColor(ColorRes3.expiredTextColor));
                ViewUtil.setVisibleOrGone(this.hintView, true);
                ViewUtil.setVisibleOrGone(this.pendingView, false);
                return;
        }
    }

    /**
     * An empty subject hides any cached subject view without inflating one; a non-empty subject
     * creates the view when needed, sets its text and sets the description's top margin to zero.
     */
    public void setSubject(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            ViewUtil.setGone(getSubjectTextView(false));
            // without a subject the description keeps a 10dp gap above it
            ((RelativeLayout.LayoutParams) findViewById(ViewIds4.adminItemDescription).getLayoutParams()).topMargin = (Math.round(TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics())));
        } else {
            // getSubjectTextView(true) both creates and returns the cached view, so the later
            // calls in this branch reuse the same instance.
            ViewUtil.setVisible(getSubjectTextView(true));
            if (ViewUtil.isVisible(getSubjectTextView(false))) {
                getSubjectTextView(true).setText(text);
                ((RelativeLayout.LayoutParams) findViewById(ViewIds4.adminItemDescription).getLayoutParams()).topMargin = 0;
            }
        }
    }

    public void setTitle(CharSequence text) {
        // Null text is handed straight to TextView.setText, which shows it as empty.
        this.titleView.setText(text);
    }
}
