/*
 * Holds a list of Message items as a single response value.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.Message

data class ChooseFileResp(val dataList: List<Message>)
