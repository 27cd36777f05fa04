/*
 * Reorders a contact list in place into letter sections and opens a multi-select customer-tag
 * chooser. sortAndBuildAZIndex puts each item into a bucket by the index character that
 * ContactNavigator gives it. It then sorts each bucket with ClientMarkManager's A-Z comparator and
 * writes the buckets back in A to Z, then ＊, then # order. showCustomerTagChooser only configures
 * CommonChooseParams and starts the intent that the ICommonChoose service builds around a
 * CustomerTagChooser.
 */
package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.wecomponent.MK
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ICommonChoose
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.WwUserLabelid

class CustomerTagPresenter(context: Context) {

    val tag = "CustomerTagPresenter"

    fun sortAndBuildAZIndex(resultList: ArrayList<IContactItem>?) {
        // Null or empty input is logged and left untouched.
        if (resultList == null || resultList.size == 0) {
            Logger3.log(tag, "sortAndBuildAZIndex resultList is null or empty")
            return
        }
        val indexChars: ArrayList<String> = ArrayList()
        // Twenty-eight buckets: 0 to 25 for 'A' to 'Z', 26 for the full-width asterisk U+FF0A
        // (code 65290), and 27 for '#'.
        val sortList = arrayOfNulls<ArrayList<IContactItem>>(28)
        for (i in sortList.indices) {
            sortList[i] = ArrayList()
        }
        val size = resultList.size
        for (i in 0 until size) {
            val contactItem = resultList[i]
            // Clears any earlier header key, so only the first item of each new section carries
            // one.
            contactItem.setSearchKey("")
            val contactItemIndexChar: Char =
                ContactNavigator.getInstance().getContactItemIndexChar(contactItem)
            if (contactItemIndexChar == '#') {
                sortList[27]!!.add(contactItem)
            } else if (contactItemIndexChar.code == 65290) {//*
                sortList[26]!!.add(contactItem)
            } else {
                // Letters map by their offset from 'A' (65), so 'C' (67) goes to bucket 2; here
                // the index character must be an uppercase ASCII letter to land inside the array.
                val i2 = contactItemIndexChar.code - 65
                sortList[i2]!!.add(contactItem)
            }
        }
        // The same list object is refilled from the buckets, so the caller reads the sorted result
        // from its own list.
        resultList.clear()
        for (i in sortList.indices) {
            val smallList = sortList[i]
            if (!smallList.isNullOrEmpty()) {
                ClientMarkManager.getInstance().sortByAZComparator(smallList)
                val indexChar: String
                val ch: Char
                if (i < 26) {
                    ch = (i + 65).toChar()
                    indexChar = ch.toString()
                    // The first item of each non-empty section gets the section character as its
                    // search key, e.g. bucket 0 gives "A".
                    smallList[0].setSearchKey(indexChar)
                } else if (i == 26) {
                    ch = '\uff0a'
                    indexChar = ch.toString()
                    smallList[0].setSearchKey(indexChar)
                } else {
                    ch = '#'
                    indexChar = ch.toString()
                    smallList[0].setSearchKey(indexChar)
                }
                indexChars.add(indexChar)
                resultList.addAll(smallList)
            }
        }
    }

    fun showCustomerTagChooser(
        activity: Activity,
        options: Array<IContactItem>?,
        title: Int,
        count: Int,
        tagName: String,
        tagType: WwUserLabelid.ContactCustomerLabelId?,
        contactItemFun: ContactSelectCallback2?
    ) {
        val builder = CommonChooseParams()
        builder.title = WwUtil.getString(title)
        builder.isMultiSelectMode = true
        builder.isShowAllSelectBtn = false
        builder.confirmBtnTextNormal = StringRes8.confirmBtnTextNormal
        builder.confirmBtnTextWithCount = StringRes8.confirmBtnTextWithCount
        builder.mIsSupportSearch = true
        // Confirm stays enabled even with nothing selected; the chosen tags reach the caller
        // through the callback held by CustomerTagChooser.
        builder.isConfirmBtnAlwaysEnabled = true
        builder.multiSelectViewState = 1

        activity.startActivity(
            MK.service(ICommonChoose::class.java).obtainCustomerTagChooseIntent(
                activity,
                builder,
                CustomerTagChooser(
                    activity,
                    options,
                    title,
                    count,
                    tagType,
                    tagName,
                    contactItemFun
                )
            )
        )
    }
}
