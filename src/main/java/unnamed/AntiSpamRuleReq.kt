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

/**
 * Maps the generic rule accessors onto ModifyCRMAntiSpamRuleReq fields; each one reads or writes
 * ruleValue directly.
 */
class AntiSpamRuleReq(rule: ModifyCRMAntiSpamRuleReq) :
    AntiSpamRule<ModifyCRMAntiSpamRuleReq>(rule) {

    override fun getAction(): CRMAntiSpamAction? {
        return ruleValue.action
    }

    override fun getCorpType(): CRMAntiSpamDetailCorpType? {
        return ruleValue.corpType
    }

    override fun getUseSpamKeyWord(): CRMAntiSpamDetailUseSpamKeyWord? {
        // Returns null when extRule was never set, rather than creating it.
        return ruleValue.extRule?.keyword
    }

    override fun getFrequency(): CRMAntiSpamDetailFrequen? {
        return ruleValue.msgFre
    }

    override fun getKeyWord(): CRMAntiSpamDetailKeyWord? {
        return ruleValue.msgKeyword
    }

    override fun getMsgLen(): CRMAntiSpamDetailMsgLen? {
        return ruleValue.msgLen
    }

    override fun getMsgType(): CRMAntiSpamDetailMsgType? {
        return ruleValue.msgType
    }

    /**
     * The payload is kept in the request's name field; setPayload writes the same field.
     */
    override fun getPayload(): ByteArray? {
        return ruleValue.name
    }

    /**
     * The second keyword is the nickname keyword, kept apart from msgKeyword.
     */
    override fun getSecondKeyWord(): CRMAntiSpamDetailKeyWord? {
        return ruleValue.nicknameKeyword
    }

    override fun setAction(action: CRMAntiSpamAction?) {
        ruleValue.action = action
    }

    override fun setCorpType(corpType: CRMAntiSpamDetailCorpType?) {
        ruleValue.corpType = corpType
    }

    override fun setUseSpamKeyWord(keyword: CRMAntiSpamDetailUseSpamKeyWord?) {
        // The keyword lives inside extRule, which is created on first use
        if (ruleValue.extRule == null) {
            ruleValue.extRule = CRMAntiSpamDetailExtRule()
        }
        // A null keyword still leaves the new extRule in place, so extRule never goes back to null
        // here.
        ruleValue.extRule.keyword = keyword
    }

    override fun setFrequency(frequent: CRMAntiSpamDetailFrequen?) {
        ruleValue.msgFre = frequent
    }

    override fun setKeyWord(msgKeyWord: CRMAntiSpamDetailKeyWord?) {
        ruleValue.msgKeyword = msgKeyWord
    }

    override fun setMsgLen(msgLen: CRMAntiSpamDetailMsgLen?) {
        ruleValue.msgLen = msgLen
    }

    override fun setMsgType(msgType: CRMAntiSpamDetailMsgType?) {
        ruleValue.msgType = msgType
    }

    override fun setPayload(payload: ByteArray?) {
        ruleValue.name = payload
    }

    override fun setSecondKeyWord(secondKeyWord: CRMAntiSpamDetailKeyWord?) {
        ruleValue.nicknameKeyword = secondKeyWord
    }

    /**
     * Returns a new request on each call; nothing from the current ruleValue is carried over.
     */
    override fun creatDefaultRule() = ModifyCRMAntiSpamRuleReq()
}
