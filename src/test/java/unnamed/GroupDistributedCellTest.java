package unnamed;

import static org.junit.Assert.assertFalse;

import com.tencent.wework.customerservice.workresignation.cells.GroupDistributedCell;
import com.tencent.wework.foundation.model.pb.CustomerCgi;
import org.junit.Test;

/** A distributed group's row is rebound when what it shows changes. */
public class GroupDistributedCellTest {

    private static GroupDistributedCell cell(String roomName, long newOwner) {
        GroupDistributedCell.GroupDistributedDataItem item = new GroupDistributedCell.GroupDistributedDataItem();
        item.getRoomInfos().record = new CustomerCgi.OnJobCustomerServiceRoomRecord();
        item.getRoomInfos().record.roomid = 7L;
        item.getRoomInfos().record.newOwner = newOwner;
        item.getRoomInfos().roomname = roomName;
        return new GroupDistributedCell(item);
    }

    @Test
    public void renamedRoomOrNewOwnerIsChangedContent() {
        assertFalse(cell("Sales", 1L).areContentsTheSame(cell("Sales team", 1L)));
        assertFalse(cell("Sales", 1L).areContentsTheSame(cell("Sales", 2L)));
    }
}
