/*
 * Callback through which a finished customer tag load hands back its tag items.
 */
package unnamed;

import com.tencent.wework.customerservice.api.CustomerTagItem;

import java.util.ArrayList;

public interface CustomerTagCallback {
    /**
     * @param customerTagItemNodes 客户标签列表
     */
    void onTagsLoaded(ArrayList<CustomerTagItem> customerTagItemNodes);
}
