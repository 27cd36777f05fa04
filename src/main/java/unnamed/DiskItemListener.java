/*
 * Callbacks for a disk file changing, for contact items loading, or for both together.
 */
package unnamed;

import java.util.List;

public interface DiskItemListener {

	void onFileChanged(DiskFile file);

	void onItemsLoaded(List<ContactInfo> items);

	void onFileItemsChanged(DiskFile file, List<ContactInfo> items);

}
