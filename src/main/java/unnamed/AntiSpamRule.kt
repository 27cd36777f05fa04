/*
 * Base for an anti-spam rule that wraps a value of type T. The no-argument constructor fills inner
 * from createDefaultRule(), the other stores the value given, and getRuleValue() hands back that
 * same object. Subclasses map the nullable properties onto it.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

abstract class AntiSpamRule<T> {
    internal val inner: T

    abstract var useSpamKeyWord: WwCrmRoom.CRMAntiSpamDetailUseSpamKeyWord?

    abstract var corpType: WwCrmRoom.CRMAntiSpamDetailCorpType?

    abstract var action: WwCrmRoom.CRMAntiSpamAction?

    abstract var msgType: WwCrmRoom.CRMAntiSpamDetailMsgType?

    abstract var msgLen: WwCrmRoom.CRMAntiSpamDetailMsgLen?

    abstract var keyWord: WwCrmRoom.CRMAntiSpamDetailKeyWord?

    abstract var secondKeyWord: WwCrmRoom.CRMAntiSpamDetailKeyWord?

    abstract var frequency: WwCrmRoom.CRMAntiSpamDetailFrequen?

    abstract var payload: ByteArray?

    constructor() {
        // createDefaultRule() runs here, during base construction, before any subclass field
        // initializer has run.
        inner = createDefaultRule()
    }

    constructor(inner: T) {
        this.inner = inner
    }

    internal fun getRuleValue() = inner

    internal abstract fun createDefaultRule(): T
}
