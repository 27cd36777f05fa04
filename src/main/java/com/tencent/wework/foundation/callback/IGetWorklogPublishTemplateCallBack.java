/*
 * Callback that delivers a result code and a list of TemplateListWithControlItem entries; unlike
 * most callbacks here, it has no message string.
 */
package com.tencent.wework.foundation.callback;

import com.tencent.wework.foundation.model.pb.WorkflowCommapplist;

import java.util.List;

public interface IGetWorklogPublishTemplateCallBack {
    void onResult(int code, List<WorkflowCommapplist.TemplateListWithControlItem> templates);
}
