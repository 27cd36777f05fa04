/*
 * Holds a workflow common-app list and sets the inherited state field to 2 when constructed.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WorkflowCommapplist;

public class CommAppHolder extends BaseStateHolder {
    public WorkflowCommapplist.CommAppList commAppList;

    public CommAppHolder(WorkflowCommapplist.CommAppList commAppList) {
        this.state = 2;
        this.commAppList = commAppList;
    }
}
