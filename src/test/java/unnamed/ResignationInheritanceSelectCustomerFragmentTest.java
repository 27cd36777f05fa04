package unnamed;

import static org.junit.Assert.assertNotEquals;

import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceSelectCustomerFragment.CustomerData;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import org.junit.Test;

/** Each picked customer relation is selected and removed under an id of its own. */
public class ResignationInheritanceSelectCustomerFragmentTest {

    private static CustomerData relation(long customerId, long followVid) {
        WwCustomer.CustomerRelationInfo info = new WwCustomer.CustomerRelationInfo();
        info.customerId = customerId;
        info.followVid = followVid;
        return new CustomerData(info);
    }

    @Test
    public void relationsWhoseIdsAddUpAlikeKeepSeparateIds() {
        assertNotEquals(relation(5L, 3L).getId(), relation(3L, 5L).getId());
    }
}
