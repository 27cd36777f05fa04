/*
 * Single-method contract that filters a contact list, given the activity, selection mode, an extra
 * string and users-and-parties data.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.foundation.model.pb.WwCustomer;

import java.util.List;

public interface ContactSelectionFilter {

    
    public boolean filterContacts(Activity activity, boolean multiSelect, String extraValue, WwCustomer.UsersAndPartiesData usersAndPartiesData, List<ContactInfo> contactList);
}
