/*
 * Decides whether a picked set of contacts may join a group call. Any set without an external
 * contact passes. A set with an external contact is refused when the subclass disables external
 * calls or ContactPickerBase finds a restricted contact.
 */
package unnamed;

import android.content.Context;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;

import java.util.Collection;

public abstract class GroupVoipPrecheck extends ContactPickerBase {
    public GroupVoipPrecheck(Context context) {
        super(context);
    }

    /** Whether the calls of this picker may not take external contacts. */
    protected abstract boolean isExternalVoipDisabled();

    @Override
    public boolean checkContactsAllowed(Context context, Collection<ContactItem> collection) {
        boolean hasExternal = ContactPickerBase.hasExternalContact(collection);
        boolean allowed = true;
        if (hasExternal) {
            if (isExternalVoipDisabled() || ContactPickerBase.containsRestrictedContact(collection)) {
                allowed = false;
            }
            // The refusal dialog appears only when a context is given; the result is false either
            // way.
            if (context != null && !allowed) {
                BaseDialogUtil.showSimpleMessageDialog(context, null, WwUtil.getString(VoipStrings.external_group_voip_tips2),
                        WwUtil.getString(VoipStrings.dialogConfirm), null);
            }
        }
        return allowed;
    }
}
