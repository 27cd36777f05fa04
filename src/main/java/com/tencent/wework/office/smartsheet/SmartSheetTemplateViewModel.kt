/*
 * Shows smart sheet templates as a list grouped by topic, and opens the chosen template in the
 * document editor. createRequest picks a language code from the current locale.
 * SmartSheetTemplateRepo.sendRequest asks for the cached templates and then the fresh ones, and
 * hands each successful result, paired with a guide tip response, to the list's callback.
 * transferData turns each response into a bold header cell per topic followed by a two-column grid
 * of template cells, and wires the top bar buttons. onInit registers the cell factories and starts
 * the guide image download, whose success calls load() again.
 */
package com.tencent.wework.office.smartsheet

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tencent.pb.emoji.storage.EmojiInfo
import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.decoration.GridStrategy
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.office.api.OpenTencentOfficeParam
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplate
import com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq
import com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp
import com.tencent.wework.wedoc.R
import io.grpc.Status
import java.io.File
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AvatarCell
import unnamed.CellGridLayoutConfig
import unnamed.CellWrapper
import unnamed.DrawableRes3
import unnamed.DividerItemDecoration3
import unnamed.FileDownloadHelper
import unnamed.ListItem5
import unnamed.LocaleUtil2
import unnamed.Logger3
import unnamed.OfficeRpcStubs
import unnamed.RequestCallback2
import unnamed.RpcResult
import unnamed.TextViewConfig
import unnamed.configure
import unnamed.launchMain

class SmartSheetTemplateViewModel : SingleListViewModel<LocalSmartSheetTemplateReq, SmartSheetTemplateViewModel.SmartSheetTemplateRsp>() {
    companion object {
        /**
         * Id of the blank template. BlankCellClickListener searches every topic for it, and
         * transferData tests each template id against the same literal to choose the blank cell.
         */
        private const val BLANK_TEMPLATE_ID = "fc4wboepqbr6bnstyhazhmpfrh"

        private val guideUrl = "http://downloads.example/images/smart_sheet_template_guide.gif"

        private val showGuideCallerSet: Set<String> = setOf(
            "fc4wboepqbr6bnstyhazhmpfrh",
            "rz6bokmho7dpjrizwzhki4wywe",
            "tpai1dodgjdr8noccjwyxkxkxo",
        )

        fun getGuideUrl(): String {
            return guideUrl
        }

        @JvmStatic
        fun getCacheDir(): String {
            // Directory under the app cache path, named by the fixed folder "tempimagecache".
            // downloadGuideImage downloads the guide image into it.
            return FileUtil.getAppCachePath("tempimagecache")
        }

        @JvmStatic
        fun getCacheFilePath(): String {
            // The guide URL's disk hash key is appended straight onto the directory string, with
            // no separator added here; downloadGuideImage skips the download when a file exists at
            // exactly this path.
            return getCacheDir() + ImageCache.hashKeyForDisk(getGuideUrl())
        }

        // No lookup is done; always yields null.
        @JvmStatic
        fun findEmojiInfo(path: String): EmojiInfo? {
            if (TextUtils.isEmpty(path)) {
            }
            return null
        }

        @JvmStatic
        fun handleGuideRsp(context: Context, rsp: QyDiskProto.GetTipRsp) {
        }
    }

    /**
     * One delivery to the list: the template data, plus the tip response that the guide page (top
     * bar button 8) is given.
     */
    data class SmartSheetTemplateRsp(val guideRsp: QyDiskProto.GetTipRsp, val dataRsp: LocalSmartSheetTemplateRsp)

    /**
     * Built by createRepository. sendRequest never calls errorCallback, so failed steps reach the
     * list only as missing callbacks.
     */
    inner class SmartSheetTemplateRepo : RequestCallback2<LocalSmartSheetTemplateReq, SmartSheetTemplateRsp> {
        // Guide tips are not fetched; a cancelled result is returned.
        private suspend fun fetchGuideTip(req: QyDiskProto.GetTipReq) : RpcResult<QyDiskProto.GetTipRsp> {
            return RpcResult(-1, "", null, Status.CANCELLED)
        }

        /**
         * Same result as fetchGuideTip: code -1, null data, CANCELLED status.
         */
        private suspend fun fetchCachedGuideTip(req: QyDiskProto.GetTipReq) : RpcResult<QyDiskProto.GetTipRsp> {
            return RpcResult(-1, "", null, Status.CANCELLED)
        }

        override fun sendRequest(req: LocalSmartSheetTemplateReq, callback: (SmartSheetTemplateRsp) -> Unit, errorCallback: (Int, Any?) -> Unit) {
            // Both steps run one after another inside a single coroutine on the RPC scope, and the
            // callbacks are invoked from it.
            OfficeRpcStubs.getRpcScope().launchMain {
                Logger3.info("SmartSheetTemplateViewModel", "getSmartSheetTemplate language ${req.language.toUtf8String()}")
                // Deliver the cached templates first, then the fresh ones.
                val rsp = OfficeRpcStubs.getDocRpcStub().getSmartSheetTemplateCache(req)
                // Each step builds its own tip request; both set func to 1.
                val tipReq = QyDiskProto.GetTipReq().also{
                    it.func = 1
                }
                val tipRsp = this@SmartSheetTemplateRepo.fetchCachedGuideTip(tipReq)
                Logger3.info("SmartSheetTemplateViewModel", "getSmartSheetTemplateCache errorCode ${rsp.code}")

                // Each step overwrites guideShown, so the later step's value is the one kept. With
                // data null, as both fetch functions return it, the value is false.
                guideShown = tipRsp.data?.isShow ?: false
                // A zero code is taken to mean data is present, and the !! throws otherwise. A
                // non-zero code only skips this callback; the fresh request below still runs.
                if (rsp.code == 0) {
                    callback(SmartSheetTemplateRsp(tipRsp.data ?: QyDiskProto.GetTipRsp(), rsp.data!!))
                }

                // Runs whatever the cache step returned. If both steps succeed, callback runs
                // twice, with cached data first and fresh data second.
                val rsp1 = OfficeRpcStubs.getDocRpcStub().getSmartSheetTemplate(req)
                val tipReq1 = QyDiskProto.GetTipReq().also{
                    it.func = 1
                }
                val tipRsp1 = this@SmartSheetTemplateRepo.fetchGuideTip(tipReq1)

                guideShown = tipRsp1.data?.isShow ?: false
                Logger3.info("SmartSheetTemplateViewModel", "getSmartSheetTemplate errorCode ${rsp1.code}")
                if (rsp1.code == 0) {
                    callback(SmartSheetTemplateRsp(tipRsp1.data ?: QyDiskProto.GetTipRsp(), rsp1.data!!))
                }
            }
        }
    }

    private var guideShown: Boolean = false

    init {
        setAutoRefresh(false)
    }

    override fun createRepository(): RequestCallback2<LocalSmartSheetTemplateReq, SmartSheetTemplateRsp> {
        return SmartSheetTemplateRepo()
    }

    fun downloadGuideImage() {
        // An image already on disk means no download and no extra load().
        val fullPath = getCacheFilePath()
        if (File(fullPath).exists())
            return

        FileDownloadHelper.getInstance().startDownload(guideUrl,
            getCacheDir(),  object : FileDownloadHelper.DownloadListener {
                override fun onDownloadSuccess(filePath: String) {
                    // Reloading lets the list be rebuilt once the image is on disk. Progress and
                    // failure are ignored.
                    load()
                }
                override fun onProgress(progress: Int) {
                }

                override fun onDownloadFailed(canceled: Boolean, e: Throwable) {
                }
            }
        )
    }

    private fun onItemClicked(templi: LocalSmartSheetTemplate, cxt: Context) {
        // MainScope runs on the main dispatcher, so handleTemplateClick starts activities and may
        // finish this one from the UI thread.
        MainScope().launch{
            handleTemplateClick(templi, cxt)
        }
    }

    override fun createRequest(bundle: Bundle?): LocalSmartSheetTemplateReq {
        return LocalSmartSheetTemplateReq().also {
            // `when` compares the locale with equals, so only a locale equal to one of these three
            // constants picks its own code. Every other locale gets "zh-CN".
            it.language = when (LocaleUtil2.getCurrentLocale()) {
                Locale.TRADITIONAL_CHINESE -> {
                    "zh-HK".toByteArray()
                    // 繁体中文
                }
                Locale.CHINESE -> {
                    "zh-CN".toByteArray()
                    // cn 简体中文
                }
                Locale.ENGLISH -> {
                    "en-US".toByteArray()
                    // en 英文
                }
                else -> {
                    "zh-CN".toByteArray()
                    // 简体中文
                }
            }
        }
    }

    /**
     * Called for each delivered response. Because the top bar listener is set again on each call,
     * button 8 always opens the guide with the guideRsp of the latest response shown.
     */
    override fun transferData(data: SmartSheetTemplateRsp): MutableList<ListItem5> {
        val list: MutableList<ListItem5> = arrayListOf()

        fragmentStyle.topBarData.withTopBarView {
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonType: Int) {
                    when (buttonType) {
                        // Button 1 is the back arrow set in DataChangeCallback and closes the
                        // page.
                        1 -> {
                            finishActivity()
                        }
                        8 -> {
                            val context = this@withTopBarView.context
                            // The guide page gets the tip response that came with this data. That
                            // response is empty when the tip result had no data.
                            val guideRsp = SmartSheetTemplateGuideActivity.Param().also { it.rsp = data.guideRsp }
                            val intent = SmartSheetTemplateGuideActivity.Companion.createIntent(context, guideRsp)
                            WwUtil.startActivity(this@withTopBarView.context, intent)
                        }
                    }
                }
            })
        }
        // Each topic adds one header cell with 16dp left, 24dp top and 12dp bottom padding, then
        // its template cells.
        data.dataRsp.topics.forEachIndexed { index, topic ->
            list.add(TextCellData(TextViewConfig(topic.name.toUtf8String()).also {
                it.textColor = WwUtil.getColor(R.color.day_night_color_base_gray_100)
                it.textSizeSp = 16
                it.typeface = Typeface.DEFAULT_BOLD
                it.padding = Rect(16.dpToPx(), 24.dpToPx(), 0, 12.dpToPx())
            }).also {
                it.setCellDivider(DividerItemDecoration3.createDefault())
            })

            // Two columns with 16dp gaps and 16dp side margins. Only the last topic gets a 20dp
            // bottom margin. With three topics, index 2 gets 20dp and indexes 0 and 1 get 0.
            val gridStrategy: GridStrategy = GridStrategy.EvenWidthGridStrategy(
                spanCount = 2,
                horizontalDividerSize = WwUtil.dp2px(16.0f),
                verticalDividerSize = WwUtil.dp2px(16.0f),

                margin = Rect(
                    16.dpToPx(),
                    0,
                    16.dpToPx(),
                    if (index == data.dataRsp.topics.size - 1) 20.dpToPx() else 0
                )
            )

            val cellList: MutableList<BaseCellData> = arrayListOf()
            topic.templates.forEach { template ->
                when (template.templateId.toUtf8String()) {
                    "fc4wboepqbr6bnstyhazhmpfrh" -> {
                        cellList.add(SmartSheetTemplateBlankCell.SmartSheetTemplateBlankCellData(this.javaClass.name).also {
                            // The click is resolved later from data by id, not from this loop's
                            // template.
                            it.contentView.setOnClickListener2(BlankCellClickListener(cellList, this, list, data))
                        })
                    }
                    else -> {
                        cellList.add(
                            SmartSheetTemplateNormalCell.SmartSheetTemplateNormalCellData(
                                template.templateId.toUtf8String(),
                                AvatarCell(resId = R.drawable.ic_tcnt_doc_smartsheet),
                                AvatarCell().configure(TemplateIconConfig(template)) as AvatarCell,
                                TextViewConfig(template.name.toUtf8String())
                            ).also {
                                it.contentView.setOnClickListener2(
                                    NormalCellClickListener(template, cellList, this, list, data)
                                )
                            }
                        )
                    }
                }
            }

            // Decoration is applied to one topic's cells before they join the list, so each
            // topic's grid is spaced on its own.
            gridStrategy.applyDecoration(cellList)
            list.addAll(cellList)
        }

        return list
    }

    override fun onInit() {
        super.onInit()
        // Lets the list build views for the two custom data classes. Each factory casts its item
        // to the class it is registered under.
        cellTypeMap.put(SmartSheetTemplateBlankCell.SmartSheetTemplateBlankCellData::class.java, BlankCellFactory)
        cellTypeMap.put(SmartSheetTemplateNormalCell.SmartSheetTemplateNormalCellData::class.java, NormalCellFactory)
        fragmentStyle.backgroundColor = WwUtil.getColor(R.color.day_night_color_bg_gray_mobile_0)
        // Two columns, matching the spanCount of each topic's GridStrategy.
        fragmentStyle.recycleViewData = CellGridLayoutConfig(2)
        fragmentStyle.topBarData.configTopBar(DataChangeCallback)

        setAttached(false)
        // Called at init so the image can be cached before the guide button is pressed. An image
        // already cached causes no reload.
        downloadGuideImage()
    }

    /**
     * Opens the chosen template's page in the document editor. The space and folder the template
     * page was opened for are kept first, so the document made from it lands there; the page
     * closes afterwards when its param asks for it.
     */
    private fun handleTemplateClick(template: LocalSmartSheetTemplate, context: Context) {
        // Param exists only when this page runs in SmartSheetTemplateActivity. In any other
        // context nothing is cached and the page is not closed.
        val param = (context as? SmartSheetTemplateActivity)?.param
        val office = ITencentOffice.instance
        param?.let { office.setTencentOfficeTemplateParamCache(it.spaceid, it.fatherid, false, "", 0L) }
        office.openTencentOffice(context, template.url.toUtf8String(), OpenTencentOfficeParam())
        if (param?.closeTemplateAfterSelect == true) {
            finishActivity()
        }
    }

    /** The blank template's cell: opens the blank template of the response, found by its id. */
    private inner class BlankCellClickListener(
        cells: List<BaseCellData>,
        model: SmartSheetTemplateViewModel,
        list: List<ListItem5>,
        private val data: SmartSheetTemplateRsp
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Searches every topic in order and takes the first match. If no topic contains the
            // blank template, the click does nothing.
            val blank = data.dataRsp.topics.flatMap { it.templates.asList() }
                .firstOrNull { it.templateId.toUtf8String() == BLANK_TEMPLATE_ID } ?: return
            onItemClicked(blank, v.context)
        }
    }

    /** A template's cell: opens that template. */
    private inner class NormalCellClickListener(
        private val template: LocalSmartSheetTemplate,
        cells: List<BaseCellData>,
        model: SmartSheetTemplateViewModel,
        list: List<ListItem5>,
        data: SmartSheetTemplateRsp
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            onItemClicked(template, v.context)
        }
    }

    /** Shows the template's thumbnail image from its URL. */
    private class TemplateIconConfig(private val template: LocalSmartSheetTemplate) : (PhotoImageView) -> Unit {
        override fun invoke(view: PhotoImageView) {
            // The thumbnail bytes are read as a UTF-8 string and passed to setImage.
            view.setImage(template.thumbnail.toUtf8String())
        }
    }

    /** The list item must be a SmartSheetTemplateBlankCellData, or the cast throws. */
    object BlankCellFactory : (CellWrapper) -> SmartSheetTemplateBlankCell {
        override fun invoke(item: CellWrapper) =
            SmartSheetTemplateBlankCell(item as SmartSheetTemplateBlankCell.SmartSheetTemplateBlankCellData)
    }

    /** The list item must be a SmartSheetTemplateNormalCellData, or the cast throws. */
    object NormalCellFactory : (CellWrapper) -> SmartSheetTemplateNormalCell {
        override fun invoke(item: CellWrapper) =
            SmartSheetTemplateNormalCell(item as SmartSheetTemplateNormalCell.SmartSheetTemplateNormalCellData)
    }

    /**
     * Sets the top bar up each time it shows the list: back (button 1), the title, and the guide
     * (button 8), which the listener set in transferData answers.
     */
    object DataChangeCallback : (TopBarView) -> Unit {
        override fun invoke(topBar: TopBarView) {
            // Indexes 1 and 8 are the buttonType values that the listener in transferData checks;
            // index 2 gets no branch there.
            topBar.setButton(1, DrawableRes3.backArrow, 0)
            topBar.setButton(2, 0, R.string.smart_sheet_template_title)
            topBar.setButton(8, 0, R.string.smart_sheet_template_guide)
        }
    }
}
