/*
 * Renders one horizontal list row that shows a formatted customer title followed by a bracketed
 * department name, plus a hint arrow that opens a message dialog when two department names differ.
 * setData looks both names up in EnterpriseCustomerManageEngine by the customer's follower vid,
 * while setMainText takes the title and names directly. Both then apply the same display cases.
 * The view fields are filled in bindView, so they are null until it has run, and the checked state
 * lives only in selectIcon's selected flag.
 */
package com.tencent.wework.customerservice.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BaseLinearLayout;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.setting.views.CommonItemTextView;

import unnamed.BaseDialogUtil;
import unnamed.ColorRes9;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.IdRes6;
import unnamed.Logger2;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.StringUtils3;
import unnamed.ViewCallback;
import unnamed.ViewTypeAware;

public class GroupRetireAssignTitleView extends BaseLinearLayout implements ViewTypeAware<CustomerManageDefine_Customer> {
    /**
     * Stored and returned for the ViewTypeAware contract; nothing in this class reads it
     * otherwise.
     */
    public int viewType;

    public ImageView selectIcon;
    public CommonItemTextView titleText;
    public TextView leftBracketText;
    public ImageView arrowIcon;
    public TextView rightBracketText;
    public View contentWrap;

    public GroupRetireAssignTitleView(Context context) {
        super(context);
    }


    /**
     * The check state is read from selectIcon's selected flag rather than a separate field, so
     * isChecked and setChecked always match what the icon shows.
     */
    public boolean isChecked() {
        return selectIcon.isSelected();
    }

    @Override
    public void bindView() {
        super.bindView();
        // All six lookups target the layout inflated in initLayout; an id absent from it leaves
        // its field null, and the setters below would then throw a NullPointerException.
        selectIcon = (ImageView) findViewById(IdRes6.select_icon);
        titleText = (CommonItemTextView) findViewById(IdRes6.title_text);
        contentWrap = findViewById(IdRes6.party_wrap);
        leftBracketText = (TextView) findViewById(IdRes6.party_left_text);
        arrowIcon = (ImageView) findViewById(IdRes6.party_icon);
        rightBracketText = (TextView) findViewById(IdRes6.party_right_text);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, which is why initView styles this view itself.
        return inflater.inflate(ResourceIds13.group_retire_assign_title_view, this);
    }

    @Override
    public void initView() {
        super.initView();
        titleText.setCenterStyle();
        setBackgroundResource(ColorRes9.list_item_background);
        setOrientation(HORIZONTAL);
    }

    public void setChecked(boolean checked) {
        selectIcon.setSelected(checked);
    }

    public void setData(CustomerManageDefine_Customer customer) {
        if (customer != null) {
            CharSequence tmpName = customer.getName();
            // A blank name is only logged together with the customer key; the title is still
            // formatted with that blank name below.
            if (StringUtils3.isBlankSequence(tmpName)) {
                Logger2.log("EnterpriseDistributableFollowerItemView", "setData customer key", customer.getKey());
            }
            titleText.setText(WwUtil.formatString(StringRes8.customer_title_format, tmpName));
            contentWrap.setVisibility(View.VISIBLE);
            // Both names are looked up by the follower vid: the owner name comes from
            // getPartyNameOrDefault and the current name from getCustomerPartyName. Both are final
            // so the click listener below can capture them.
            final String ownerPartyName = EnterpriseCustomerManageEngine.getInstance().getPartyNameOrDefault(customer.getFollowerVid());
            final String currentPartyName = EnterpriseCustomerManageEngine.getInstance().getCustomerPartyName(customer.getFollowerVid());
            // hasOnJob starts true and becomes false when the engine has no group info for the
            // follower or either name is blank per StringUtils3.isBlankString.
            boolean hasOnJob = true;
            boolean hasGroupInfo = EnterpriseCustomerManageEngine.getInstance().hasGroupInfo(customer.getFollowerVid());
            if (!hasGroupInfo || StringUtils3.isBlankString(ownerPartyName) || StringUtils3.isBlankString(currentPartyName)) {
                hasOnJob = false;
            }
            if (!hasOnJob) {
                // Fallback case: the fallback party string is placed in the bracket format as the
                // left text, the arrow is hidden and the right text is cleared, so only the
                // formatted left text shows.
                leftBracketText.setText(WwUtil.formatString(StringRes8.bracket_text_format, WwUtil.getString(StringRes8.party_fallback)));
                arrowIcon.setVisibility(View.GONE);
                rightBracketText.setText("");
                return;
            } else {
                // When StringUtils3.equalsIgnoreCaseNullable reports the names equal, the arrow
                // stays hidden; otherwise it is shown and becomes tappable.
                boolean isIgnoreCase = StringUtils3.equalsIgnoreCaseNullable(ownerPartyName, currentPartyName);
                // The left text opens a full-width parenthesis before the owner name and the right
                // text closes it, with the arrow icon between them.
                leftBracketText.setText("（" + ownerPartyName);
                arrowIcon.setImageResource(DrawableRes7.party_hint_icon);
                rightBracketText.setText("）");
                if (isIgnoreCase) {
                    arrowIcon.setVisibility(View.GONE);
                } else {
                    arrowIcon.setVisibility(View.VISIBLE);
                    arrowIcon.setImageResource(DrawableRes7.party_hint_icon);
                    // The dialog message is formatted with the current name first and the owner
                    // name second, and only a confirm label is passed besides it.
                    arrowIcon.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BaseDialogUtil.showSimpleMessageDialog(getContext(), WwUtil.formatString(StringRes8.party_change_message, currentPartyName, ownerPartyName), null,
                                    WwUtil.getString(StringRes8.dialog_confirm),null);
                        }
                    });
                }
            }
        } else {
            // A null customer is only logged; the row keeps whatever it showed before.
            Logger2.log("EnterpriseDistributableFollowerItemView", "setData customer is null");
        }
    }

    @Override
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    // --空实现
    @Override
    public CustomerManageDefine_Customer getCallback() {
        return null;
    }

    // --空实现
    public int getPostion() {
        return 0;
    }

    @Override
    public void setCallback(final CustomerManageDefine_Customer customer) {

    }

    public void setCallback(ViewCallback callback) {

    }

    /**
     * Same display cases as setData, but the title is set as given and the fallback depends only
     * on either name being blank, with no group-info check.
     */
    public void setMainText(String tip, final String ownerPartyName, final String currentPartyName) {
        titleText.setText(tip);
        contentWrap.setVisibility(View.VISIBLE);
        boolean hasOnJob = !StringUtils3.isBlankString(ownerPartyName) && !StringUtils3.isBlankString(currentPartyName);
        if (!hasOnJob) {
            leftBracketText.setText(WwUtil.formatString(StringRes8.bracket_text_format, WwUtil.getString(StringRes8.party_fallback)));
            arrowIcon.setVisibility(View.GONE);
            rightBracketText.setText("");
        } else {
            boolean isIgnoreCase = StringUtils3.equalsIgnoreCaseNullable(ownerPartyName, currentPartyName);
            leftBracketText.setText("（" + ownerPartyName);
            arrowIcon.setImageResource(DrawableRes7.party_hint_icon);
            rightBracketText.setText("）");
            if (isIgnoreCase) {
                arrowIcon.setVisibility(View.GONE);
            } else {
                arrowIcon.setVisibility(View.VISIBLE);
                arrowIcon.setImageResource(DrawableRes7.party_hint_icon);
                arrowIcon.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseDialogUtil.showSimpleMessageDialog(getContext(), WwUtil.formatString(StringRes8.party_change_message, currentPartyName, ownerPartyName), null,
                                WwUtil.getString(StringRes8.dialog_confirm),null);
                    }
                });
            }
        }
    }

    public void setPosition(int position) {

    }
}
