/*
 * Adapts a ModifyCRMAntiSpamRuleReq to the AntiSpamRule property set, so each overridden property
 * reads and writes a field of the message returned by getRuleValue(). Most properties map
 * one-to-one, though some names differ: payload maps to the name field, frequency to msgFre,
 * keyWord to msgKeyword and secondKeyWord to nicknameKeyword. useSpamKeyWord is the one nested
 * field, stored under extRule. createDefaultRule supplies an empty request message of the same
 * type.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamAction
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailCorpType
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailExtRule
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailFrequen
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailKeyWord
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailMsgLen
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailMsgType
import com.tencent.wework.foundation.model.pb.WwCrmRoom.CRMAntiSpamDetailUseSpamKeyWord
import com.tencent.wework.foundation.model.pb.WwCrmRoom.ModifyCRMAntiSpamRuleReq

class AntiSpamRuleReq(rule: ModifyCRMAntiSpamRuleReq) :
    AntiSpamRule<ModifyCRMAntiSpamRuleReq>(rule) {

    override var action: CRMAntiSpamAction?
        get() = getRuleValue().action
        set(value) {
            getRuleValue().action = value
        }

    override var corpType: CRMAntiSpamDetailCorpType?
        get() = getRuleValue().corpType
        set(value) {
            getRuleValue().corpType = value
        }

    override var useSpamKeyWord: CRMAntiSpamDetailUseSpamKeyWord?
        get() = getRuleValue().extRule?.keyword
        set(value) {
            // The keyword lives inside extRule, which is created on first use
            if (getRuleValue().extRule == null) {
                getRuleValue().extRule = CRMAntiSpamDetailExtRule()
            }
            // extRule is non-null here after the check above, so the write always lands; assigning
            // null still leaves an empty extRule in place.
            getRuleValue().extRule.keyword = value
        }

    override var frequency: CRMAntiSpamDetailFrequen?
        get() = getRuleValue().msgFre
        set(value) {
            getRuleValue().msgFre = value
        }

    override var keyWord: CRMAntiSpamDetailKeyWord?
        get() = getRuleValue().msgKeyword
        set(value) {
            getRuleValue().msgKeyword = value
        }

    override var msgLen: CRMAntiSpamDetailMsgLen?
        get() = getRuleValue().msgLen
        set(value) {
            getRuleValue().msgLen = value
        }

    override var msgType: CRMAntiSpamDetailMsgType?
        get() = getRuleValue().msgType
        set(value) {
            getRuleValue().msgType = value
        }

    override var payload: ByteArray?
        get() = getRuleValue().name
        set(value) {
            getRuleValue().name = value
        }

    override var secondKeyWord: CRMAntiSpamDetailKeyWord?
        get() = getRuleValue().nicknameKeyword
        set(value) {
            getRuleValue().nicknameKeyword = value
        }

    /**
     * Produces a fresh, empty request message; every field above starts out unset on it.
     */
    override fun createDefaultRule() = ModifyCRMAntiSpamRuleReq()
}
