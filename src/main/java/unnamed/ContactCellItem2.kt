/*
 * Adapts a contact item for a chooser list, changing row height, main text, sub text, suffix,
 * description margin and tag list by sortType 1, 2, 3 or any other value. Each method reads the
 * wrapped contactItem on its own, and they share no state beyond it and sortType, so call order
 * does not matter. Three methods build the user's label-id list the same way and pass it to
 * CustomerTagManageHelper with a limit of 15 or 20. Under sortType 2, a non-empty corpName becomes
 * the main text and the user's display name moves to the sub text.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.choose.ContactChooseItemData as ContactChooseItem
import com.tencent.wework.foundation.model.pb.WwUserLabelid
import com.tencent.weworklocal.foundation.model.User

/**
 * Contact list item whose contents depend on the sort type.
 */
class ContactCellItem2(contactItem: IContactItem, val sortType: Int) :
    ContactChooseItem(contactItem) {
    init {
        // Copies the wrapped item's path onto this item when it is constructed.
        setPath(contactItem.path)
    }


    /**
     * Returns 240 dp unless a short 60 dp row applies. For example, sortType 2 with corpName "A"
     * gives 60, and sortType 1 with no tags gives 240.
     */
    override fun getItemHeight(): Int {
        val temp = ArrayList<WwUserLabelid.ContactCustomerLabelId>()
        // If any step of the user/info/extras chain throws, the throwable is swallowed and temp
        // stays empty, which counts as having no tags.
        try {
            temp.addAll(contactItem.user.info.extras.labelIds)
        } catch (throwable: Throwable) {

        }

        val summary = CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 15)

        val isTagEmpty = WwUtil.isEmpty(summary)
        //构建显示的类型

        var needHigh = true

        // Sorts 1 and 3 shrink only when the 15-limit summary has tag names.
        if ((sortType == 3 || sortType == 1) && !isTagEmpty) {
            needHigh = false
        }

        if (sortType == 2 &&  !contactItem.corpName.isNullOrEmpty()) {
            needHigh = false
        }

        // Sort values other than 1, 2 or 3 never clear needHigh, so they always get 240 dp.
        return if (needHigh) {
            WwUtil.dip2px(240f)
        } else {
            WwUtil.dip2px(60f)
        }
    }

    override fun getSubContent(): CharSequence {
        val user: User? = contactItem.user
        // Throws NullPointerException when the user is null, before any sort-type check.
        val description = user!!.description

        val temp = ArrayList<WwUserLabelid.ContactCustomerLabelId>()
        try {
            temp.addAll(contactItem.user.info.extras.labelIds)
        } catch (throwable: Throwable) {

        }

        val summary = CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 20)

        val isTagEmpty = WwUtil.isEmpty(summary)

        // Sorts 1 and 3 show the description only when the tag summary is empty and return ""
        // otherwise; other values fall back to the parent's text.
        return when (sortType) {
            1 -> {
                if (isTagEmpty) {
                    description
                } else {
                    ""
                }
            }
            2 -> {
                if (!contactItem.corpName.isNullOrEmpty()) {
                    // When corpName takes the main text, the sub text becomes the user's display
                    // name.
                    contactItem.user.getDisplayName(false)
                } else {
                    ""
                }
            }
            3 -> {
                if (isTagEmpty) {
                    description
                } else {
                    ""
                }
            }
            else -> super.getSubContent()
        }

    }

    override fun getTextSuffix(): CharSequence {
        return when (sortType) {
            1 -> {
                // For sorts 1 and 3, a null suffix is turned into an empty string. Sort 2 always
                // gets an empty string.
                if (contactItem.getMainTextSuffix(true) == null) {
                    ""
                } else {
                    contactItem.getMainTextSuffix(true)
                }
            }
            2 -> {
                ""
            }
            3 -> {
                if (contactItem.getMainTextSuffix(true) == null) {
                    ""
                } else {
                    contactItem.getMainTextSuffix(true)
                }
            }
            else -> contactItem.getMainTextSuffix(true)
        }
    }


    override fun getViewType() = contactItem.status


    /**
     * Only sort 2 differs from the parent, showing corpName when it is non-empty.
     */
    override fun getMainContent(): CharSequence = when (sortType) {
        1 -> {
            super.getMainContent()
        }
        2 -> {
            val corpName = contactItem.corpName
            if (!corpName.isNullOrEmpty()) {
                corpName
            } else {
                super.getMainContent()
            }
        }
        3 -> {
            super.getMainContent()
        }
        else -> {
            super.getMainContent()
        }
    }


    override fun getDescriptionMargin(): Int {
        var description = contactItem.user!!.description
        // For sort 2, the text tested is the display name when corpName is set, else "". Other
        // sorts test the description.
        if (sortType == 2) {
            description = if (!contactItem.corpName.isNullOrEmpty()) {
                contactItem.user.getDisplayName(false)
            } else {
                ""
            }

        }
        // Non-empty text gets a 3 dp margin, otherwise 0. For example, sort 2 without corpName
        // gives "", so the margin is 0.
        if (!description.isNullOrEmpty()) {
            return WwUtil.dip2px(3f)
        } else {
            return WwUtil.dip2px(0f)
        }
    }

    override fun getTagList(): ArrayList<String> {
        val temp = ArrayList<WwUserLabelid.ContactCustomerLabelId>()
        try {
            temp.addAll(contactItem.user.info.extras.labelIds)
        } catch (throwable: Throwable) {

        }

        // Sort 2 with a corpName caps the tags at 15, other known sorts cap them at 20, and
        // unknown sorts get an empty list.
        return when (sortType) {
            1 -> {
                CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 20)
            }
            2 -> {
                if (!contactItem.corpName.isNullOrEmpty()) {
                    CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 15)
                } else {
                    CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 20)
                }
            }
            3 -> {
                CustomerTagManageHelper.getInstance().buildTagNameSummary(temp, 20)
            }
            else -> ArrayList<String>()
        }
    }

}
