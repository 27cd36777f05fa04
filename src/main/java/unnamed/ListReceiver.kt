package unnamed

import com.tencent.wework.contact.choose.ContactChooseItemData

/**
 * Callback that receives a list of ContactChooseItemData items.
 */
interface ListReceiver {
    fun onListReceived(list: List<ContactChooseItemData>)
}
