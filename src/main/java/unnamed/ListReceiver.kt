package unnamed

/**
 * Callback that receives a list of ContactChooseItemData2 items.
 */
interface ListReceiver {
    fun onListReceived(list: List<ContactChooseItemData2>)
}
