/*
 * Builds the education view cells for edit mode: p reports EDIT_MODE and k returns the base cells
 * without the first one.
 */
package unnamed

import com.tencent.wework.customerservice.spam.StateChangeable
import com.tencent.wework.customerservice.spam.flavor.education.edit.builder.BaseEducationViewProcessorBuilder

class EditModeEducationViewProcessorBuilder : BaseEducationViewProcessorBuilder() {

    override fun p(): StateChangeable.DisplayMode {
        return StateChangeable.DisplayMode.EDIT_MODE
    }

    override fun k(): List<ViewCell> {
        val viewProcessors = super.k()
        // Every cell except index 0 is copied into a new list, e.g. base [a, b, c] gives [b, c];
        // an empty or one-cell base gives an empty list.
        val removeIndex = 0
        val iterator = viewProcessors.iterator()
        var index = 0
        val cloneList = mutableListOf<ViewCell>()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (index != removeIndex) {
                cloneList.add(item)
            }
            index++
        }
        return cloneList
    }
}
