/*
 * Supplies the title and description for a trigger action type by finding its resource pair
 * through TriggerActionMapper and resolving the string IDs with WwUtil.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.action.TriggerActionType

class TriggerActionTextResolver : TriggerActionTextProvider {
    override fun getTitle(type: TriggerActionType): String {
        return WwUtil.getString(TriggerActionMapper.getActionPair(type).titleResID)
    }

    override fun getDescription(type: TriggerActionType): String {
        // The description reads subTitleResID from the same pair that the title uses.
        return WwUtil.getString(TriggerActionMapper.getActionPair(type).subTitleResID)
    }
}
