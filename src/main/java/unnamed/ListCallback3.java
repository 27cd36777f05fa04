/*
 * Callback that receives a loaded list of ContactInfo entries.
 */
package unnamed;

import java.util.List;

public interface ListCallback3 {

    void onListLoaded(List<ContactInfo> contactInfoList);

}
