/*
 * Turns a contact's third-party attributes into contact-detail cells and handles taps on them.
 * buildCells reads the user's selfAttrInfo attrs only when the data source allows external info,
 * and drops entries that lack the data their type needs. Each kept entry is wrapped in a
 * DetailListData: type 1 becomes a link row, type 2 an applet row, and any other type a plain text
 * row. A spacer may go first, then each row becomes a cell through buildCellByType. The attr proto
 * is stored on each row so that onItemClicked can later open a web page or launch an applet from
 * it.
 */
package unnamed

import com.tencent.mm.api.IdKey_78503230
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderBase
import com.tencent.wework.contact.controller.contactDetail.cellBuilder.ContactDetailCellBuilderParams
import com.tencent.wework.foundation.model.pb.AppletAttrProto

class ExternalInfoCellBuilder : ContactDetailCellBuilderBase {
    val TAG = "CellBuilderExternalInfo"

    constructor(model: MultiListViewModel?, helper: ContactDetailCellBuilderHelper?) : super(model, helper)

    override fun buildCells(params: ContactDetailCellBuilderParams): Collection<ListItem5> {
        val result: MutableList<ListItem5> = ArrayList()

        // A missing detail info, user info or user returns an empty list, with no spacer.
        val userInfo = detailInfo?.userInfo ?: return result
        val user = userInfo.user ?: return result

        val dataListInfo: MutableList<DetailListData> = ArrayList()
        val tempExternalInfoList: MutableList<DetailListData> = ArrayList()

        if (detailInfo!!.dataSource.showExternalInfo) {
            // 三方信息
            var index = 0
            // 上一个已生成的条目，末尾条目被跳过时由它标记为最后一项
            var lastData: DetailListData? = null
            user.selfAttrInfo?.attrs?.run {
                for (attr in this) {
                    // index is 1-based and counts skipped attrs too, so index == size always means
                    // the last attr of the input, not the last kept row.
                    index++
                    val fieldType = attr.fieldType
                    if (fieldType == 1) {
                        val urlInfo = attr.urlInfo
                        val name = urlInfo?.name
                        val url = urlInfo?.url

                        // A link attr needs a urlInfo with both a non-empty name and a non-empty
                        // url; otherwise it is dropped.
                        if (urlInfo == null || name == null || name.size == 0 || url == null || url.size == 0) {
                            // Example: attrs [text "a", link with empty name]. At index 2 the link
                            // is skipped and 2 == size, so the "a" row becomes the last row.
                            if (index == size) { lastData?.isLast = true }
                            continue
                        }
                    } else if (fieldType == 2) {
                        val appinfo = attr.appInfo
                        val userName = appinfo?.username
                        val appId = appinfo?.appId

                        // Example: appInfo with an empty username but a non-empty appId is kept. A
                        // null appInfo is always dropped, because its appId is also null.
                        if (appinfo == null || userName == null || userName.size == 0) {
                            // appInfo不存在或同时缺少username和appid
                            if (appId == null || appId.size == 0) {
                                if (index == size) { lastData?.isLast = true }
                                continue
                            }
                        }
                    } else {
                        // Every fieldType other than 1 and 2 is handled as plain text and needs
                        // non-empty fieldValue bytes.
                        val fieldValue = attr.fieldValue
                        if (fieldValue == null || fieldValue.size == 0) {
                            if (index == size) { lastData?.isLast = true }
                            continue
                        }
                    }

                    var title = ""
                    // The row title is the decoded fieldName bytes.
                    if (StringUtils3.isBlankString(title)) { title = StringUtils3.bytesToString(attr.fieldName) }

                    val detailListData = DetailListData(title, "", false, true)
                    lastData = detailListData
                    if (!StringUtils3.isBlankString(title)) {
                        if (title.length > 2) { detailInfo!!.loadingLiveData.setValue(true) }
                        if (title.length > 3) { detailInfo!!.savingLiveData.setValue(true) }
                    }
                    detailListData.itemType = 0
                    // 可点击的类型
                    if (fieldType == 1) {
                        detailListData.clickable = true
                        //超链接
                        val urlInfoProto = attr.urlInfo
                        if (urlInfoProto != null) {
                            //urlInfoProto存在,这才是真正的超链接
                            detailListData.content = StringUtils3.bytesToString(urlInfoProto.name)
                            // 113 and 114 are the item types that onItemClicked dispatches on. The
                            // earlier filtering guarantees urlInfo or appInfo is present here.
                            detailListData.itemType = 113
                        }
                    } else if (fieldType == 2) {
                        detailListData.clickable = true
                        //小程序
                        val applet = attr.appInfo
                        if (applet != null) {
                            //appInfo存在才是小程序
                            detailListData.content = StringUtils3.bytesToString(applet.name)
                            detailListData.itemType = 114
                        }
                    } else {
                        //普通文本
                        detailListData.clickable = false
                        detailListData.content = StringUtils3.bytesToString(attr.fieldValue)
                        // Text rows are not clickable, and their content is the decoded
                        // fieldValue.
                        detailListData.itemType = 106
                    }
                    detailListData.cellStyle = 6
                    // Kept rows take isLast from their input position. A row followed only by
                    // skipped attrs is marked last through lastData instead.
                    detailListData.isLast = index == size

                    //给超链接类型打标记
                    if (attr.fieldType == 1) {
                        // isLink tracks the raw fieldType, so only type 1 attrs are flagged as
                        // links.
                        detailListData.isLink = true
                    } else {
                        detailListData.isLink = false
                    }

                    // The proto stays on the row because the click handlers read url, username,
                    // appId and pagePath from it rather than from content.
                    detailListData.attrInfo = attr
                    tempExternalInfoList.add(detailListData)
                }
            }
        }
        // 添加一个分割线
        if (tempExternalInfoList.size > 0
            && !detailInfo!!.dataSource.hasQuickEntry
            && !detailInfo!!.dataSource.hasRtx
            && !detailInfo!!.dataSource.hasPosition
            && !detailInfo!!.dataSource.hasSignature
            && !detailInfo!!.dataSource.hasSaveToContacts
            && !detailInfo!!.dataSource.hasCorpContactItems
            && !detailInfo!!.dataSource.hasMoreItems
            && !detailInfo!!.dataSource.hasMoreItems) {
            // An 8 dp spacer with no divider goes first only when there is at least one external
            // row and none of the listed data-source sections are present.
            val sepDividerItem = ViewCellData(ViewConfigData(null, dpToPx(8)))
            setNoDivider(sepDividerItem)
            result.add(0, sepDividerItem)
        }

        //开始生成卡片
        for (i in 0 until tempExternalInfoList.size) {
            // Keys use the position in the filtered list, so three kept rows give external_info_0,
            // external_info_1 and external_info_2, whatever was skipped.
            val dataDetailInfo = ContactDetailConfigData(
                "external_info_$i")
            val dataListData = tempExternalInfoList[i]
            dataDetailInfo.dataListData = dataListData
            // A null cell from buildCellByType throws here because of the non-null assertion.
            result.add(this.buildCellByType(dataDetailInfo)!!)
        }

        dataListInfo.addAll(tempExternalInfoList)

        return result
    }

    override fun onItemClicked(detailListData: DetailListData) {
        // Only link and applet rows react to taps; text rows (106) and any other type do nothing.
        when (detailListData.itemType) {
            114 -> onSeeExternalApp(detailListData)
            113 -> {
                onSeeExternalUrl(detailListData)
            }
        }
    }


    /**
     * Opens only when attrInfo and its urlInfo exist; otherwise it just logs.
     */
    fun onSeeExternalUrl(detailListData: DetailListData) {
        var url: String? = null
        var title: String? = null
        val attrProto: AppletAttrProto.AttrInfo? = detailListData.attrInfo
        if (attrProto != null) {
            val urlInfo = attrProto.urlInfo
            if (urlInfo != null) {
                // The url and title are decoded from the stored urlInfo bytes and passed to the
                // common web activity with the app context.
                url = StringUtils3.bytesToString(urlInfo.url)
                title = StringUtils3.bytesToString(detailListData.attrInfo!!.urlInfo.name)
                AccountProvider.get().startWebActivityForCommon(WwUtil.getContext(), title, url)
                return
            }
        }
        Logger7.log(TAG, "onSeeExternalUrl info == null")
    }


    fun onSeeExternalApp(detailListData: DetailListData) {
        val info: AppletAttrProto.AttrInfo? = detailListData.attrInfo
        // Without a stored attr or appInfo, the tap is only logged.
        if (info == null || info.appInfo == null) {
            Logger3.log(TAG, "onSeeExternalApp info == null")
            return
        }
        // The applet is identified by the decoded username and appId, opened at the decoded
        // pagePath, and tagged with fixed visit, source and report scenes before launching from
        // the app context.
        AppletNavigator.get().obtain(
                StringUtils3.bytesToString(detailListData.attrInfo!!.appInfo.username),
                StringUtils3.bytesToString(detailListData.attrInfo!!.appInfo.appId)
        ).enterPath(
                StringUtils3.bytesToString(detailListData.attrInfo!!.appInfo.pagePath)
        ).visitScene(1120).fromScene(IdKey_78503230.FromScene.PROFILE).withReport(
                AppletNavigator.get().createReport().fromScene(9)
        ).launch(WwUtil.getContext())
    }
}
