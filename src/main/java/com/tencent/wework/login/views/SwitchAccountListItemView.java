/*
 * A RelativeLayout row that shows one account in a switch-account list. The constructor inflates
 * the layout into this view, binds the child views in initViews, and then runs two empty hooks
 * that subclasses can override. setAccountInfo stores a SwitchAccountInfo and calls
 * refreshContent, which fills in the company name and shows the selected icon. The delete button
 * reports the stored info to delClickListener. Every method that reads isSelect dereferences
 * accountInfo, so call setAccountInfo before updateDeleteMode, updateDeleteVisibility or
 * isAccountSelected.
 */
package com.tencent.wework.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.RedPoint;

import java.io.Serializable;

import unnamed.DrawableRes;
import unnamed.FeatureFlags;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.ViewUtil;

/**
 * 切换账号列表Item View
 * 一个View代表一个账号
 */
public class SwitchAccountListItemView extends RelativeLayout {

    /**
     * The two dividers are bound in initViews, and their show and hide setters assume that binding
     * has already happened.
     */
    public View topDivider;
    public View bottomDivider;
    public RedPoint redPoint;

    public ConfigurableTextView corpNameText;

    /**
     * This stays null until setAccountInfo is called. The click handler passes it on even while it
     * is null, but isAccountSelected would throw.
     */
    public SwitchAccountInfo accountInfo;
    public TextView deleteView;
    public ImageView selectedIcon;
    /**
     * This may stay null. A delete click is then silently ignored.
     */
    public DelClickListener delClickListener;

    /**
     * onDelete receives the accountInfo held at the moment of the click, not the one held when the
     * listener was set.
     */
    public interface DelClickListener {
        void onDelete(SwitchAccountInfo info);
    }

    public SwitchAccountListItemView(Context context) {
        this(context, null);
    }

    public SwitchAccountListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before initViews, because findViewById returns null for children
     * that do not exist yet. The hooks run last so that overrides see fully bound views.
     */
    public SwitchAccountListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        topDivider = null;
        bottomDivider = null;

        corpNameText = null;

        accountInfo = null;
        deleteView = null;
        selectedIcon = null;
        delClickListener = null;

        final LayoutInflater inflater = LayoutInflater.from(context);

        this.inflateLayout(inflater);
        this.initViews();

        initAttributes(context, null);
        onViewInitialized();
    }

    /**
     * This is an empty hook for subclasses, called once at the end of construction.
     */
    public void initAttributes(final Context context, final AttributeSet attrs) {

    }

    public void onViewInitialized() {

    }

    /**
     * The two-argument inflate with a non-null root attaches the layout to this view. The
     * constructor ignores the null return value.
     */
    public View inflateLayout(final LayoutInflater inflater) {
        inflater.inflate(LayoutRes.switch_account_list_item_view_general, this);
        return null;
    }

    /**
     * Each cast assumes the layout declares that view type, or a ClassCastException is thrown. The
     * click handler reads delClickListener and accountInfo only when clicked, so setting them
     * later needs no re-binding.
     */
    public void initViews() {
        this.topDivider = findViewById(IdRes.top_divider);
        this.bottomDivider = findViewById(IdRes.bottom_divider);

        this.corpNameText = (ConfigurableTextView) findViewById(IdRes.corp_name);

        this.deleteView = (TextView) findViewById(IdRes.delete_btn);
        this.selectedIcon = (ImageView) findViewById(IdRes.selected_icon);
        this.redPoint = (RedPoint) findViewById(IdRes.red_point);

        this.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delClickListener != null) {
                    delClickListener.onDelete(accountInfo);
                }
            }
        });
    }

    /**
     * This is the non-edit state: the delete button is always hidden, and the selected icon shows
     * only for the selected account.
     */
    public void updateDeleteVisibility() {
        deleteView.setVisibility(GONE);
        if (isAccountSelected()) {
            selectedIcon.setVisibility(VISIBLE);
        } else {
            selectedIcon.setVisibility(GONE);
        }
    }

    /**
     * This throws NullPointerException if no account info has been set.
     */
    public final boolean isAccountSelected() {
        return accountInfo.isSelect;
    }

    /**
     * With no info set this does nothing, and the previous text and icon state stay. When the
     * feature flag is on, the account name and vid are appended; for example, corp "A", account
     * "b" and vid 7 give "A(b,7)".
     */
    public void refreshContent() {
        if (this.accountInfo != null) {
            String corpName = this.accountInfo.getCorpName();
            if (FeatureFlags.showAccountDetail.get()) {
                corpName = corpName + "(" + accountInfo.getAccountName() + "," + accountInfo.getVid() + ")";
            }
            corpNameText.setText(corpName);
            if (isAccountSelected()) {
                selectedIcon.setVisibility(VISIBLE);
            } else {
                selectedIcon.setVisibility(GONE);
            }
        }
    }

    /**
     * 通过选择标记来进行设置选择框模式为可选中或者可删除
     */
    public void updateDeleteMode() {
        // The selected account never gets a delete button. Every other account shows one in place
        // of the icon.
        if (isAccountSelected()) {
            deleteView.setVisibility(GONE);
            selectedIcon.setVisibility(VISIBLE);
        } else {
            deleteView.setVisibility(VISIBLE);
            selectedIcon.setVisibility(GONE);
        }
    }

    /**
     * Passing null is allowed, but refreshContent then skips the update, so the row keeps showing
     * the old content.
     */
    public void setAccountInfo(final SwitchAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        this.refreshContent();
    }

    public void setBottomDividerGone() {
        this.bottomDivider.setVisibility(GONE);
    }

    public void setBottomDividerVisible() {
        this.bottomDivider.setVisibility(VISIBLE);
    }

    public void setTopDividerGone() {
        this.topDivider.setVisibility(GONE);
    }

    public void setTopDividerVisible() {
        this.topDivider.setVisibility(VISIBLE);
    }

    /**
     * Only exactly 0 hides the red point, so any other value, including a negative one, shows it.
     * The count is passed to RedPoint together with two badge drawables.
     */
    public void setUnreadCount(int unreadCount) {
        if (unreadCount == 0) {
            ViewUtil.setGone(redPoint);
        } else {
            ViewUtil.setVisible(redPoint);
            redPoint.setUnreadNumber(unreadCount, DrawableRes.unread_badge_bg, DrawableRes.unread_badge_bg_large);
        }
    }

    public void setDelClickListener(DelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    /**
     * A Serializable holder for one account's data. Its fields are public, so the setters and
     * direct assignment have the same effect. The view does not read unreadNum; the unread badge
     * is set separately through setUnreadCount.
     */
    public static class SwitchAccountInfo implements Serializable {
        public long corpId;// 该账号的公司id
        public long vid;
        public String corpName;// 该账号所属公司的名字
        public String accountName;// 该账号的用户名
        public int unreadNum;// 该账号未读消息
        /**
         * isAccountSelected reads this flag, and it decides whether the row shows the selected
         * icon or the delete button.
         */
        public boolean isSelect;

        public String getAccountName() {
            return accountName;
        }

        public long getCorpId() {
            return corpId;
        }

        public String getCorpName() {
            return corpName;
        }

        public long getVid() {
            return vid;
        }

        public int unreadNum() {
            return unreadNum;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public void setCorpId(long corpId) {
            this.corpId = corpId;
        }

        public void setCorpName(String corpName) {
            this.corpName = corpName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setUnreadNum(int unreadNum) {
            this.unreadNum = unreadNum;
        }

        public void setVid(long vid) {
            this.vid = vid;
        }
    }
}
