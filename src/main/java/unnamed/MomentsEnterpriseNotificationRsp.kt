package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

/**
 * desc: 未发送任务的查询结果
 */
data class MomentsEnterpriseNotificationRsp(val rsp: Wxtimeline.GetMyUnsendTaskRsp) {

}
