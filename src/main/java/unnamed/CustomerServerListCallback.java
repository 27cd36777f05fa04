/*
 * Receives the customer-server id arrays from RequestCustomerServerList and merges them into the
 * lists created by CrmRoomServiceHelper.updateCustomerServerList. It sends them back with
 * UpdateCustomerServerList. The reply goes to UpdateServerListCallback, which reaches the caller's
 * callback through this object's callback field.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ITwoLongArrCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;

public class CustomerServerListCallback implements ITwoLongArrCallback {
    public final ArrayList primaryIds;
    public final ArrayList secondaryIds;
    public final ICommonResultCallback callback;

    public CustomerServerListCallback(CrmRoomServiceHelper parent, ArrayList primaryIds,
                                      ArrayList secondaryIds, ICommonResultCallback callback) {
        this.primaryIds = primaryIds;
        this.secondaryIds = secondaryIds;
        this.callback = callback;
    }

    @Override
    public void onResult(long[] parentIds, long[] subIds) {
        // Null or empty arrays add nothing, so the update can go out with only the extra id
        // appended below.
        if (parentIds != null && parentIds.length > 0) {
            for (long parentId : parentIds) {
                primaryIds.add(parentId);
            }
        }

        if (subIds != null && subIds.length > 0) {
            for (long subId : subIds) {
                secondaryIds.add(subId);
            }
        }

        // FeatureSwitch.getValue() is appended after the server's parent ids, so the parent array
        // is one longer than what came in: two ids in gives three out.
        primaryIds.add(FeatureSwitch.getValue());

        long[] parentIdArray = new long[primaryIds.size()];
        for (int i = 0; i < parentIdArray.length; i++) {
            // The raw lists hold boxed values; each element is cast to Long, so an element of
            // another type would throw ClassCastException here.
            parentIdArray[i] = (Long) primaryIds.get(i);
        }

        long[] subIdArray = new long[secondaryIds.size()];
        for (int i = 0; i < subIdArray.length; i++) {
            subIdArray[i] = (Long) secondaryIds.get(i);
        }

        CustomerServiceToolService.getService().UpdateCustomerServerList(parentIdArray, subIdArray, 1, new UpdateServerListCallback(this));
    }
}
