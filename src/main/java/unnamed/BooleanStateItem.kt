/*
 * A schedule-typed search item whose flag is read-only outside the class.
 */
package unnamed

import com.tencent.qqmail.search.viewholder.SearchItemType

class BooleanStateItem protected constructor() : SearchItemBase(SearchItemType.SCHEDULE) {

    var flag = false
        private set
}
