/*
 * Fills a caller's result list with contact items matching a keyword, using the searcher's index
 * built over the given mobile contacts.
 */
package unnamed;

import com.tencent.wecomponent.MK;
import com.tencent.wework.contact.api.IContact;

import java.util.List;

public class ContactSearchCallback implements ContactSearchHelper.Callback4 {
    @Override
    public void fillSearchResult(ContactSearcher2 searcher, String keyword, List<MobileContact> allContactList, List searchedResult) {
        // This compares references, so the index is rebuilt only when a different list object is
        // passed, not when the same list's contents have changed.
        if (allContactList != searcher.getContactList()) {
            searcher.setContactList(allContactList);
            searcher.rebuildIndex();
        }
        if (StringUtil.isEmpty(keyword)) {
            searchedResult.clear();
            return;
        }
        List<ContactSearchEntry> resultList = searcher.search(keyword.toLowerCase());
        searchedResult.clear();
        for (ContactSearchEntry entry : resultList) {
            MobileContact contact = entry.contact;
            if (contact == null) {
                continue;
            }
            // Each hit is wrapped first as a phone contact proxy, then as a contact item of type
            // 5; entries with no contact are skipped.
            searchedResult.add(MK.service(IContact.class)
                    .initContactItem(5, MK.service(IContact.class)
                            .initPhoneContactProxy(contact, 0), false));
        }
    }
}
