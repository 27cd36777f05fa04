/*
 * Builds contact-detail cells for a user's custom attributes and handles clicks on them.
 * buildCells turns each attribute into a DetailListData, picks an item type from its content and
 * passes it to buildCellByType. onItemClicked later dispatches on that same item type to the
 * phone, detail or URL handler. Attributes with nothing to show produce no cell.
 */
package unnamed

import android.text.TextUtils
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import java.util.regex.Pattern

open class CustomCellBuilder(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?): ContactDetailCellBuilderBase(model, helper) {
    private val logTag4 = "CellBuilderCustomCell"

    /**
     * Returns an empty list unless detail info, user info and a user are present and the data
     * source allows custom info.
     */
    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val list = mutableListOf<ListItem5>()
        val detailInfo = detailInfo
        detailInfo?.let {info ->
            detailInfo.userInfo?.let{userInfo ->
                if (userInfo.user != null && info.dataSource.showCustomInfo) {
                    val length = userInfo.customAttrInfo.attrs.size
                    Logger3.d(logTag4, "configCustomItemData", "length", length);
                    for (i in 0 until length) {
                        val configData = ContactDetailConfigData("customer_cell_$i")
                        // key always ends up as the attribute's field name, because its empty
                        // start value passes the blank check.
                        var key = ""
                        if (StringUtils3.isBlankString(key)) {
                            key = StringUtils3.getStringFrom(userInfo.customAttrInfo.attrs[i].fieldName)
                        }
                        val valueType = userInfo.customAttrInfo.attrs[i].fieldType
                        val attrId = StringUtils3.getStringFrom(userInfo.customAttrInfo.attrs[i].fieldId)

                        val attrInfo = userInfo.customAttrInfo.attrs[i]
                        if (attrInfo != null) {
                            val value = StringUtils3.getStringFrom(attrInfo.fieldValue)
                            // Field type 1 becomes a link cell whose content is the URL name; any
                            // other type shows the field value as text.
                            val data = if (valueType == 1) {
                                val urlData = DetailListData(key, "", false, false).apply {
                                    isLink = true
                                }
                                // Without urlInfo the content stays empty, and the attribute is
                                // skipped just below.
                                attrInfo.urlInfo?.let {
                                    urlData.content = StringUtils3.getStringFrom(it.name)
                                    urlData.itemType = 113
                                }
                                val content = urlData.content
                                if (content == null || content == "") {
                                    continue
                                }
                                // Posts true to loadingLiveData for keys longer than 2 characters,
                                // and also to savingLiveData for keys longer than 3; e.g. "Tel"
                                // posts only loading, "Dept" posts both.
                                if (!StringUtils3.isBlankString(key)) {
                                    if (key.length > 2) {
                                        detailInfo.loadingLiveData.postValue(true)
                                    }
                                    if (key.length > 3) {
                                        detailInfo.savingLiveData.postValue(true)
                                    }
                                }
                                urlData
                            } else {
                                // An empty value gives no cell, so the loop moves to the next
                                // attribute.
                                if (value == null || value == "") {
                                    continue
                                }
                                val dataListData = DetailListData(key, value, false, false)
                                if (!StringUtils3.isBlankString(key)) {
                                    if ((key.length) > 2) {
                                        detailInfo.loadingLiveData.postValue(true)
                                    }
                                    if ((key.length)  > 3) {
                                        detailInfo.savingLiveData.postValue(true)
                                    }
                                }
                                // Phone is tested before email; e.g. "0123456" becomes a clickable
                                // phone cell (108), while text matching neither becomes a plain
                                // non-clickable cell (106).
                                if (isPhoneNumber(value)) {
                                    dataListData.itemType = 108
                                    dataListData.clickable = true
                                } else if (EmailChecker.isEmail(value)) {
                                    dataListData.itemType = 102
                                    dataListData.clickable = true
                                } else {
                                    dataListData.itemType = 106
                                    dataListData.clickable = false
                                }
                                dataListData
                            }

                            data.attrInfo = attrInfo
                            data.cellStyle = 6
                            data.isCustom = true
                            // Only the cell at the final index is marked last, and only when no
                            // section follows; if that attribute was skipped, no cell is marked.
                            data.isLast = i == length - 1 && !detailInfo.dataSource.hasNextSection && !detailInfo.dataSource.hasFooterSection
                            configData.dataListData = data
                            // A null from buildCellByType adds nothing.
                            buildCellByType(configData)?.let { list.add(it) }
                        }
                    }
                }
            }
        }
        return list
    }

    /**
     * 判断手机号
     */
    private fun isPhoneNumber(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return false
        }
        // Accepts 5 to 13 ASCII digits and nothing else; e.g. "12345" matches, while "1234" and
        // "+8612345" do not.
        val pattern = Pattern.compile("^[0-9]{5,13}\$")
        val matcher = pattern.matcher(str)
        return matcher.matches()
    }


    /**
     * Opens the attribute's URL in a web activity along with its name; when attrInfo or urlInfo is
     * missing, it only logs an error.
     */
    private fun openExternalUrl(detailListData: DetailListData) {
        var url = ""
        detailListData.attrInfo?.let{
            it.urlInfo?.let{ urlInfo->
                url = StringUtils3.getStringFrom(urlInfo.url)
                val name = StringUtils3.getStringFrom(detailListData.attrInfo.urlInfo.name)
                AccountProvider.getInstance().startWebActivityForCommon(WwUtil.getCurrentContext(), name, url)
                return
            }
        }
        Logger7.e(logTag4, "onSeeExternalUrl info == null")
    }


    /**
     * Dispatches on the item types assigned in buildCells: 102 email, 108 phone, 113 link; 106 and
     * any other type do nothing.
     */
    override fun onItemClicked(detailListData: DetailListData) {
        when(detailListData.itemType) {
            102 ->  handleDetailItemAction(detailListData)

            108 -> handleClickPhone(detailListData)

            113 -> openExternalUrl(detailListData)

        }
    }
}
