/*
 * A closed set of home-page actions, one subclass per action; all but QuickItemAction expose their
 * argument as a property.
 */
package unnamed

import com.tencent.wework.qydisk.feature.homepage.MenuItem
import com.tencent.wework.qydisk.feature.homepage.QuickItem

sealed class HomeAction {
  class MenuItemAction(val menuItem: MenuItem) : HomeAction()
  class QuickItemAction(quickItem: QuickItem) : HomeAction()
  class ShareFileAction(val file: QyDiskFile) : HomeAction()
  class DeleteFileAction(val file: QyDiskFile) : HomeAction()
  class OpenFileAction(val file: QyDiskFile) : HomeAction()
}
