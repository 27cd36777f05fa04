/*
 * Each method resolves the flavor for the given integer through FlavorRegistry and reads one text
 * from its toolbar provider. Nothing is cached, so every call repeats the lookup.
 */
package unnamed

import com.tencent.wework.customerservice.spam.action.TriggerActionType

object SpamCellHelper {

    fun getCellTitle(cellName: Int): String {
        return getCell(cellName).getTitle()
    }

    /**
     * Resolves the trigger texts for the given flavor type.
     *
     * @param cellName Flavor Type
     */
    fun getCell(cellName: Int): SpamTriggerText {
        return FlavorRegistry.getFlavorForIndustry(cellName).getToolbarProvider()
    }

    fun getActionText(type: TriggerActionType, cellName: Int): String {
        return getCell(cellName).getActionLabel(type)
    }

    fun getCellSubtitle(cellName: Int): String {
        return getCell(cellName).getHint()
    }

    fun getCellTip(cellName: Int): String {
        return getCell(cellName).getDescription()
    }
}
