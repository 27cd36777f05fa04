/*
 * Builds the up/downstream settings screen as a local list of cells and handles the reach-range
 * changes that come back from a picker. createCellList always adds a description cell first and a
 * how-to-use link last. Admins also get the joined-members cell, the member-create cell and the
 * allow-join cell, in that order. The allow-join cell fills its right text and sets its visibility
 * from asynchronous service requests. A range result comes back through onActivityResult and is
 * turned into a modify request. Its callback re-fetches the can-join state and rewrites the
 * allow-join cell's right text.
 */
package com.tencent.wework.customerservice.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.PendingMethod
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.CommonItemCellData
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.model.OpenApiEngineKey
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.callback.ICommonPbParsedDataLongCallback
import com.tencent.wework.foundation.logic.B2BService
import com.tencent.wework.foundation.logic.CorpGroupService
import com.tencent.wework.foundation.model.pb.B2BCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import org.json.JSONObject
import unnamed.BaseStringUtil
import unnamed.CellDecoration as CellBackground
import unnamed.CellItem
import unnamed.CommonItemData
import unnamed.EnterpriseProvider
import com.tencent.wework.contact.api.IContact
import unnamed.ImageCellStyle
import unnamed.Logger
import unnamed.R
import unnamed.TextViewConfig
import unnamed.ToastUtil
import unnamed.VisualRangeParser
import unnamed.WebNavigator
import unnamed.configure
import unnamed.setCellBackground
import unnamed.setCellBackgroundColor
import unnamed.setCellClickListener
import unnamed.toUtf8StringAlt
import unnamed.update

class UpDownStreamSettingViewModel : LocalSingleListViewModel() {
    companion object {
        /**
         * onActivityResult only reacts to this request code, so whatever starts the range picker
         * must use the same value.
         */
        const val REQUEST_CODE_VISUAL_RANGE = 0x0110
        const val TAG = "UpDownStreamSettingViewModel"
    }

    /**
     * getCellList calls createCellList, so each call builds new cell objects, and the allow-join
     * cell sends its network requests again.
     */
    override fun getLocalItems(): List<CellItem> = getCellList()

    override fun getCellList(): List<CellItem> {
        return createCellList()
    }


    /**
     * Sets the right text only after the can-join fetch completes, and sets visibility from a
     * separate global-setting request. Only an explicit true shows the cell; a null response or a
     * null setting hides it.
     */
    fun allowJoinCell(): CellItem {
        val data = CommonItemData(
            title = WwUtil.getString(R.string.up_down_stream_allow_join),
            rightIconType = 1
        ).configure {
            // 0. 初始化可访问范围的默认值
            requestCanJoin {
                setRightText(buildCanJoinText())
            }

            // 1. 拉取全局设置
            B2BService.getService().GetCorpChainGlobalSetting(B2BCgi.GetCorpChainGlobalSettingReq(),
                ICommonPbParsedDataLongCallback<B2BCgi.GetCorpChainGlobalSettingResp> { _, _, rsp ->
                    // 全局设置未开启时隐藏该项
                    visibility = if (rsp?.chainGlobalSetting?.isAllowCorpJoinChain == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                })

            setOnClickListener {
                // Reports the click to statistics before re-fetching the can-join state.
                SS.report(79506168, "workspace_chain_click_memberpermissions_addotherchains", 1)
                requestCanJoin {
                    loadCanJoinState(it.context as Activity)
                }
            }
        }
        // ModifyChainCorpCanJoinCallback looks this id up in model.items to refresh the right
        // text, so the two strings must stay equal.
        return CommonItemCellData(data, id = "allowJoin").also { cellData ->
            cellData.owner.setStyleOverride(CellBackground.createBackground(8.dpToPx()))
        }
    }


    fun allowMemberCreateStreamCell(): CellItem {
        return CommonItemCellData(CommonItemData(title = WwUtil.getString(R.string.up_down_stream_allow_member_create),
                rightIconType = 2).configure { })
    }

    /**
     * 组装cellList
     *
     * @return
     */
    fun createCellList(): MutableList<CellItem> {
        // Non-admins get only two cells, the description and the how-to-use link.
        val cellList = mutableListOf<CellItem>()
        //1.添加顶部描述
        cellList.add(createDescribeCell())
        //是否是管理员
        if (MK.service(IAccount::class.java).isCurrentUserEnterpriseAdmin) {
            //2.添加管理成员的 cell
            cellList.add(manageMemberJoinedUpdownStreamCell())

            cellList.add(allowMemberCreateStreamCell())

            //添加上下游开关设置
            cellList.add(allowJoinCell())

        }
        //3.使用此功能
        cellList.add(howToUseUpDownStreamCell())
        return cellList
    }

    /**
     * 创建顶部描述的cell
     *
     * @return
     */
    fun createDescribeCell(): CellItem {
        //创建顶部主题 textView
        val topicTextViewConfig = TextViewConfig(WwUtil.getString(R.string.up_down_stream_describe_title), 17).apply {
            // The 16dp left inset applies to the title only; the description uses the default
            // layout.
            margin = Rect(16.dpToPx(), 0, 0, 0)
        }
        //创建描述 TextView
        val descriptionTextViewConfig = TextViewConfig(BaseStringUtil.getString(R.string.up_down_stream_describe_content), 14,
                WwUtil.getColor(R.color.text_secondary))
        //创建通用的 cellData
        val cellData = MultiTextPackedCellData(id = "describeCell", titleTextViewConfig = topicTextViewConfig,
                subTitleTextViewConfig = descriptionTextViewConfig, clickable = false)
        // Tints the cell, then gives it the same 8dp rounded style that the other cells use.
        cellData.setCellBackgroundColor(WwUtil.getColor(R.color.describe_cell_background))
        cellData.owner.setStyleOverride(CellBackground.createBackground(8.dpToPx()))
        return cellData
    }

    /**
     * 获取可访问的数据
     */
    private fun requestCanJoin(it: () -> Unit) {
        // The callback ignores the error code and the response and always runs the continuation,
        // so callers read the cached value from getChainCorpCanJoin instead of the response.
        B2BService.getService().fetchChainCorpCanJoin(B2BCgi.GetChainCorpCanJoinReq(),
                ICommonPbParsedDataLongCallback { _, _, _ ->
                    it.invoke()
                })
    }

    /**
     * Builds the right-hand summary from the cached can-join state. It returns the default text
     * when nothing is cached or both lists are empty. It returns the "all" text when any
     * department name equals the current corp short name. Otherwise it lists up to five names,
     * users first and then departments. Example: users A, B, C and departments D, E, F give
     * "A，B，C，D，E".
     */
    private fun buildCanJoinText(): String {
        var newStr = ""
        var num = 0
        val maxNum = 5
        var isAppend = false
        val text = WwUtil.getString(R.string.up_down_stream_can_join_default)

        /*
    未开启【该企业对外暴露的身份为企业简称】
    开启，未添加【简称上新增可访问范围列表，前5个，以逗号分隔】
    开启，已添加【简称全部】*/
        val chainCorpCanJoin = B2BService.getService().getChainCorpCanJoin() ?: return text

        val arrayOfUsers = chainCorpCanJoin.userList
        val arrayOfDepartments = chainCorpCanJoin.partyList

        // Both lists must be null for this early return; a single null list is not caught here.
        if (arrayOfUsers == null && arrayOfDepartments == null) {
            return text
        }
        if (arrayOfUsers.isEmpty() && arrayOfDepartments.isEmpty()) {
            return text
        }


        // 判断 名字是否= 企业简称
        arrayOfDepartments.forEach {
            // This check runs before any names are added, so a matching department wins even when
            // users are present.
            if (it.name.toUtf8StringAlt() == (MK.service(IEnterpriseMgr::class.java).currentCorpShortName)) {
                return WwUtil.getString(R.string.up_down_stream_can_join_all)
            }
        }

        arrayOfUsers.forEach {
            // num is shared across both loops, so the five-name cap covers users and departments
            // together. Reaching it returns at once, with no marker that more names exist.
            if (num < maxNum) {
                if (isAppend) {
                    // A full-width comma goes before every name except the first.
                    newStr += "，"
                }
                newStr += it.name.toUtf8StringAlt()
                num++
                isAppend = true
            } else {
                return newStr
            }
        }

        // Departments continue from the user count. For example, after 5 users the first
        // department hits the else branch and returns.
        arrayOfDepartments.forEach {
            if (num < maxNum) {
                if (isAppend) {
                    newStr += "，"
                }
                newStr += it.name.toUtf8StringAlt()
                num++
                isAppend = true
            } else {
                return newStr
            }
        }

        return newStr
    }


    private fun loadCanJoinState(context: Context) {
        // 读取可加入范围，结果未使用
        B2BService.getService().getChainCorpCanJoin()
    }

    /**
     * 创建管理成员的 cell
     *
     * @return
     */
    fun manageMemberJoinedUpdownStreamCell(): CellItem {
        //左边文案
        val manageMemberTextConfig = TextViewConfig(WwUtil.getString(R.string.up_down_stream_manage_joined_members),
                17, margin = Rect(16.dpToPx(), 0, 0, 0))
        //右边的箭头
        val rightIconDrawable = WwUtil.getTintedDrawable(R.drawable.arrow_right, WwUtil.getColor(R.color.arrow_tint))
        val imageCellStyle = ImageCellStyle(rightIconDrawable)
        //右边文案
        val rightTextViewConfig = TextViewConfig("", textColor = WwUtil.getColor(R.color.text_secondary))

        val cellData = ImgPhotoTextImgCellData(
                id = "SettingCell",
                centerTextViewConfig = manageMemberTextConfig,
                rightText = rightTextViewConfig,
                rightImgCellStyle = imageCellStyle
        )
        // Runs ManageMemberJoinedConfig on the right text, which fills in the joined count and
        // hides the text when the count is zero.
        cellData.rightText?.update(ManageMemberJoinedConfig)
        // A ripple over a white content layer, clipped by the mask drawable.
        val bottomTranslucentDrawable = RippleDrawable(ColorStateList.valueOf(getColorRes(R.color.ripple_color)),
                ColorDrawable(0xFFFFFFFFL.toInt()), WwUtil.getDrawable(R.drawable.ripple_mask))
        cellData.setCellBackground(bottomTranslucentDrawable)
        cellData.subType = 2
        // The click opens the joined-members page through a shared singleton listener.
        cellData.setCellClickListener(ManageMembersClickListener)
        cellData.owner.setStyleOverride(CellBackground.createBackground(8.dpToPx()))
        return cellData
    }

    private object ManageMemberJoinedConfig : (TextViewConfig) -> Unit {
        override fun invoke(config: TextViewConfig) {
            // A null cached list counts as empty, so the count is 0 and the right text is hidden.
            // With 3 root groups, the text is formatted with 3 and shown.
            val joinedGroup =
                    CorpGroupService.getService().GetCachedOuterChainGroupRootList() ?: arrayOf()
            val joinedCount = joinedGroup.size
            config.text = WwUtil.formatString(R.string.up_down_stream_joined_count, joinedCount)
            config.setVisibility(if (joinedCount == 0) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Each "party" entry becomes a CanJoinParty and each "contact" entry becomes a CanJoinUser;
     * any other type is dropped. The request carries only this selection. A null range or a null
     * selectList sends nothing, while an empty selectList sends empty items.
     */
    fun onActivityResultHandleRangeChanged(range: OpenApiEngineKey.VisualRange?) {
        // 构造提交服务端的数据格式
        if (range != null) {
            val selectList = range.selectList
            val items = B2BCgi.CanJoinItems()
            if (selectList != null) {
                selectList.forEach { rangeItem ->
                    Logger.info(TAG, "onActivityResultHandleRangeChanged", rangeItem.type, rangeItem.id, rangeItem.name)
                    when (rangeItem.type) {
                        "party" -> {
                            items.partyList = items.partyList + B2BCgi.CanJoinParty().apply {
                                this.pid = rangeItem.id
                                // Kotlin's toByteArray encodes as UTF-8; a null name stays null.
                                this.name = rangeItem.name?.toByteArray()
                            }
                        }
                        "contact" -> {
                            items.userList = items.userList + B2BCgi.CanJoinUser().apply {
                                this.vid = rangeItem.id
                                this.avatarUrl = rangeItem.avatar?.toByteArray()
                                this.name = rangeItem.name?.toByteArray()
                            }
                        }
                    }
                }
                val request = B2BCgi.ModChainCorpCanJoinReq().apply {
                    canJoinItems = items
                }

                B2BService.getService()
                        .modifyChainCorpCanJoin(request, ModifyChainCorpCanJoinCallback(this@UpDownStreamSettingViewModel))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        super.onActivityResult(requestCode, resultCode, data, activity)
        // super runs first for every result; only an OK result with the range request code is
        // parsed here.
        if (requestCode == REQUEST_CODE_VISUAL_RANGE && resultCode == Activity.RESULT_OK) {
            val range =
                    WebNavigator.get().parseFromActivityResultIntent_VisualRangeWebActivity(data)


            onActivityResultHandleRangeChanged(range)
        }
    }

    override fun loadData() {
        refresh(false)
    }

    /**
     * 点击管理成员的 listener.
     */
    private object ManageMembersClickListener : View.OnClickListener {
        /**
         * A view whose context is not an Activity does nothing.
         */
        override fun onClick(v: View?) {
            (v?.context as? Activity)?.let { activity ->
                IContact.get().obtainIntent_MembersJoinedUpdownstreamFragment(activity)
                        .apply {
                            WwUtil.startActivity(activity, this)
                        }
            }

        }
    }

    /**
     * 创建 "如何使用此功能" 的 cell
     *
     * @return
     */
    fun howToUseUpDownStreamCell(): CellItem {
        val cellData = CommonItemCellData(commonItemData = CommonItemData(
                title = WwUtil.getString(R.string.up_down_stream_how_to_use),
                rightIconType = 1
        ).configure {
            // The singleton listener holds no state, so all instances of the cell share it.
            setOnClickListener(HowToUseClickListener)
        })
        return cellData
    }

    private object HowToUseClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val url = "https://docs.example/nl/industry/corpchain/intro2?from=app"
            if (!url.isBlank()) {
                val activity: Activity = v!!.context as Activity
                // Opens the guide page in the in-app web view, titled with the same string as the
                // cell.
                JsWebLauncher.launch(
                        activity,
                        WwUtil.getString(R.string.up_down_stream_how_to_use),
                        url)
            }
        }
    }

    private class ModifyChainCorpCanJoinCallback(private val model: UpDownStreamSettingViewModel) :
            ICommonPbParsedDataLongCallback<B2BCgi.ModChainCorpCanJoinRsp> {
        override fun onResult(errorCode: Long, errorMessage: String?, rspData: B2BCgi.ModChainCorpCanJoinRsp?) {
            // The cell is missing for non-admins, because createCellList never adds it for them,
            // and then no refresh happens.
            val vManageMembers = model.items.find { it.id == "allowJoin" }

            vManageMembers?.let {
                // The refresh runs on both success and failure, so the right text follows whatever
                // state the server returns.
                model.requestCanJoin {
                    (vManageMembers as CommonItemCellData).commonItemData.update {
                        rightText = model.buildCanJoinText()
                    }
                }
            }

            // A toast appears only when the error code is non-zero and a message is present.
            if (errorCode == 0L || errorMessage.isNullOrEmpty()) {
                return
            }
            ToastUtil.show(errorMessage)
        }
    }


    /**
     * Receives the picker's result as args[1] and merges the earlier selection into it. The
     * earlier entries are appended after the new ones, and duplicates are kept. The merged range
     * is passed to the range activity's view.
     */
    class AddChooseRangePendingMethod(
            val initVisualRange: OpenApiEngineKey.VisualRange,
            val activity: Activity
    ) : PendingMethod() {

        override fun call(vararg args: Any?) {
            try {
                // A non-JSONObject second argument returns silently; fewer than two arguments
                // throws, and the catch below logs it.
                val result = args[1] as? JSONObject
                        ?: return
                val resultData = VisualRangeParser.parseVisualRange(result)
                // resultData.selectList 将上一次数据跟返回的数据合并
                if (!initVisualRange.selectList.isNullOrEmpty()) {
                    // If the parsed selectList is null, the chain gives an empty array and the
                    // earlier entries are not added.
                    resultData.selectList = resultData.selectList?.toMutableList()?.apply {
                        val oldSelectList =
                                initVisualRange.selectList
                        addAll(oldSelectList?.toList() ?: emptyList())
                    }?.toTypedArray() ?: arrayOf()
                }
                EnterpriseProvider.get().updateViewFromOutData_EnterpriseAppManagerVisualRangeActivity(activity,
                        resultData)
            } catch (e: Exception) {
                // Parse and cast failures are logged with their message and not rethrown, so the
                // view is left as it was.
                Logger.error("jumpToManageChooseRangePage", "invoke: ", e.message)
            }
        }
    }


}
