/*
 * Customizes the friends-add list for new customers and contacts. It supplies an intent that hosts
 * this fragment in the generic content activity, picks the page title from the source type and
 * industry, clears two top-bar buttons and reports delete operation type 16. Its adapter decides
 * for each row which name to show, whether a WeChat suffix is appended, and whether the row offers
 * an add button or only a status text. Add taps are forwarded to the adapter's action listener.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.friends.api.FriendsAddActivity_Params;
import com.tencent.wework.login.api.UserInfo;

import java.util.List;

import unnamed.BaseStringUtil;
import unnamed.ClientMarkManager;
import unnamed.ColorResIds;
import unnamed.ContactAdapterBase;
import unnamed.ContactViewHolder;
import unnamed.CustomerServiceProvider;
import unnamed.DrawableRes15;
import unnamed.EnterpriseMgrProvider;
import unnamed.ResourceIds28;
import unnamed.StringUtils3;

public class NewCustomerAddListFragment extends FriendsAddFragment {

    public static Intent createIntent(Context context, FriendsAddActivity_Params intentData) {
        // The fragment's class name and the params travel as extras on an intent for the content
        // activity.
        Intent intent = new Intent(context, BaseContentActivity.class);
        intent.putExtra("fragment_class", NewCustomerAddListFragment.class.getName());
        intent.putExtra("extra_key_intent_data_params", intentData);
        return intent;
    }

    private String getTitleText() {
        // When automatic success is supported, the auto variant of the title is used.
        return CustomerServiceProvider.getInstance().isSupportAutoSucceed()
                ? BaseStringUtil.getString(ResourceIds28.new_customer_auto_title)
                : BaseStringUtil.getString(ResourceIds28.new_customer_title);
    }

    @Override
    public void updateTopBarButtons() {
        super.updateTopBarButtons();

        // Runs after super, so buttons 128 and 16 from the parent's setup are replaced with empty
        // ones.
        topBar.setButton(128, 0, null);
        topBar.setButton(16, 0, null);
    }

    @Override
    public void initTitle() {
        // Only source types 5 and 20 set a title, and any other type leaves pageTitle as it was.
        // Education-industry corps get their own wording in both cases.
        switch (sourceType) {
            case 5:
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    pageTitle = WwUtil.getLocalizedText("新的联系人");
                } else {
                    pageTitle = BaseStringUtil.getString(ResourceIds28.new_contact_title);
                }
                break;
            case 20:
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    pageTitle = WwUtil.getString(ResourceIds28.new_customer_education_title);
                } else {
                    pageTitle = getTitleText();
                }
                break;
        }
    }

    @Override
    public ContactAdapterBase createAdapter() {
        return new NewCustomerAddListFragment.CustomerAddAdapter(getActivity());
    }

    @Override
    public List<IContactItem> rebuildMatchedContactList(int syncType, List<IContactItem> flist) {
        return super.rebuildMatchedContactList(syncType, flist);
    }

    @Override
    public int getDeleteOperateType() {
        return 16;
    }

    public static class CustomerAddAdapter extends ContactAdapterBase {

        @Override
        public String bindName(IContactItem contact, ContactViewHolder holder) {

            String realName;
            // For an unadded contact recommended through source 1, the search key is shown instead
            // of the real name. For example, an unadded source-1 contact shows its search key,
            // while an added contact shows its real name, falling back to the search key if that
            // name is empty.
            if (UserInfo.isUserContactAdded(contact.getUser()) ||
                    contact.getRecommendSource() != 1) {
                realName = contact.getRealName();
            } else {
                realName = contact.getSearchKey();
            }

            if (TextUtils.isEmpty(realName)) {
                realName = contact.getSearchKey();
            }

            // WeChat contacts get the shared suffix drawn in the suffix color; all others get an
            // empty suffix.
            String nameSuffix = isWechatContact(contact)
                    ? ClientMarkManager.getInstance().get_WECHAT_CONTACT_SUFFIX()
                    : "";

            holder.nameView.setText(realName, nameSuffix, false);
            holder.nameView.setRightTextColor(WwUtil.getColor(ColorResIds.name_suffix_color));

            return realName;
        }

        @Override
        public void bindAction(final IContactItem contact, final int actionId, ContactViewHolder holder) {
            // Already-added contacts show a status text with the action hidden. The click listener
            // is cleared because holders are reused across rows and could otherwise keep another
            // row's handler.
            if (UserInfo.isUserContactAdded(contact.getUser())) {
                holder.setActionText(WwUtil.getString(ResourceIds28.action_added_text));
                holder.hideAction();
                holder.actionView.setOnClickListener(null);
                return;
            }

            // Counts 1 and 2 map to two waiting states with no clickable action. Any other count,
            // including 0, shows the add button.
            if (1 == contact.getCount()) {
                String text = BaseStringUtil.getString(ResourceIds28.action_state_one_text);
                if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                    text = WwUtil.getString(ResourceIds28.action_state_one_education_text);
                }
                holder.setActionText(text);
                holder.hideAction();
                holder.actionView.setOnClickListener(null);
            } else if (2 == contact.getCount()) {
                holder.setActionText(WwUtil.getString(ResourceIds28.action_state_two_text));
                holder.hideAction();
                holder.actionView.setOnClickListener(null);
            } else {
                holder.setActionText(WwUtil.getString(ResourceIds28.action_add_text));
                holder.showAction();
                holder.actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            // Passes actionId, the constant 1 and the contact to the adapter's
                            // listener, and does nothing if no listener is set.
                            actionListener.onAction(actionId, 1, contact);
                        }
                    }

                });
            }
        }

        @Override
        public void bindBackground(IContactItem contact, ContactViewHolder holder) {
            // Both branches set a background, so a recycled row never keeps the other state's
            // look.
            if (!contact.isAvailable()) {
                holder.rootView.setBackgroundResource(DrawableRes15.contact_item_bg_disabled);
            } else {
                holder.rootView.setBackgroundResource(DrawableRes15.contact_item_bg);
            }
        }

        @Override
        public String bindHeader(IContactItem contact, ContactViewHolder holder) {
            String header = contact.getHeaderLetter();
            holder.setHeader(header);
            // A blank header hides the header view entirely instead of showing an empty bar.
            holder.headerView.setVisibility(StringUtils3.isBlankString(header) ? View.GONE : View.VISIBLE);
            return header;
        }

        public CustomerAddAdapter(Context context) {
            super(context);
        }

        @Override
        public String bindDivider(IContactItem contact, ContactViewHolder holder) {
            return super.bindDivider(contact, holder);
        }

        @Override
        public String bindExtra(IContactItem contact, int actionId, ContactViewHolder holder) {
            // The subtitle is always set to null, which clears any text a reused holder still
            // carried.
            String text = null;
            holder.setSubtitle(text);
            return text;
        }
    }
}
