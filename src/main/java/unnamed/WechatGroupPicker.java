/*
 * Contact picker for creating a WeChat interflow group. It restricts which contacts can be chosen
 * when neither group kind is supported, and it preselects the current account. ChatManager
 * supplies both the member-count check and the support flags.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;
import java.util.HashSet;

public class WechatGroupPicker extends ContactPickerBase {
    public WechatGroupPicker(Context context) {
        super(context);
    }

    @Override
    public String checkMemberLimit(Collection<Long> collection, Collection<User> collection2) {
        String checkMemberRestrictionForCreateWechatInterflowGroup = ChatManager.getInstance().checkMemberRestrictionForCreateWechatInterflowGroup(null, collection.size());
        if (TextUtils.isEmpty(checkMemberRestrictionForCreateWechatInterflowGroup)) {
            return null;
        }
        return checkMemberRestrictionForCreateWechatInterflowGroup;
    }

    @Override
    public boolean canSelectContacts(Context context, Collection<ContactItem> collection) {
        boolean allowed = true;
        // When either group kind is supported, the base class rules apply unchanged.
        if (ChatManager.getInstance().isWechatGroupSupported() || ChatManager.getInstance().isSpecialWechatGroupSupported()) {
            return super.canSelectContacts(context, collection);
        }
        if (!ContactPickerBase.hasSelection(collection)) {
            return true;
        }
        Collection selectedItems = WwUtil.toList(getSelectedContacts());
        Collection newItems = WwUtil.toList(collection);
        // New items that are all already selected are allowed. Otherwise an empty current
        // selection is refused. With a current selection, or more than one new item, the change is
        // allowed only if the new items are not empty, since "^ true" negates.
        if (!selectedItems.containsAll(newItems)) {
            if (ContactPickerBase.isSelectionEmpty(selectedItems)) {
                allowed = false;
            } else if (selectedItems.size() > 0 || newItems.size() > 1) {
                allowed = ContactPickerBase.isSelectionEmpty(newItems) ^ true;
            }
        }
        // The toast shows only when the selection is refused and context is not null, so a null
        // context checks silently.
        if (context != null && !allowed) {
            showRestrictionToast(context);
        }
        return allowed;
    }

    @Override
    public Collection<Long> getDefaultSelectedVids() {
        // The current account's vid is the only default selection.
        HashSet<Long> hashSet = new HashSet<>();
        hashSet.add(MK.service(IAccount.class).getCurrentVid());
        return hashSet;
    }
}
