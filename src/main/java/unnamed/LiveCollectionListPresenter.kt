package unnamed

import com.tencent.wework.cloudlive.controller.LiveCollectionListFragment

/**
 * The protected constructor means only subclasses create instances; the cell starts with null
 * data.
 */
abstract class LiveCollectionListPresenter protected constructor() :
    BaseCell<LiveCollectionListFragment.ProjectItemData?>(null) {

    companion object {
        val defaultPage = 0

        /** The colour mode that product display views start in: the default page's. */
        fun getDefaultColorMode(): Int = defaultPage
    }
}
