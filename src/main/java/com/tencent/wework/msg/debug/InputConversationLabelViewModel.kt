/*
 * Provides a debug screen with one text field for pasting a JSON array of conversation labels. On
 * confirm, the text is parsed as a list of ConversationLabelConfig. If at least one label results,
 * the trimmed text is written as-is to a per-account file. The companion reads that same file back
 * into labels. A missing, unreadable or malformed file gives an empty list. The back button just
 * finishes the activity.
 */
package com.tencent.wework.msg.debug

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.wework.common.list.datalist.LocalSingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.EditTextCellData
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.views.TopBarView
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import unnamed.ClearableEditTextParams
import unnamed.FeatureFlags2
import unnamed.ListItem5
import unnamed.ToastUtil2

class InputConversationLabelViewModel : LocalSingleListViewModel() {

    companion object {

        /**
         * Computed on each access, using the current account id.
         * Each account gets its own file under the external cache "conversation" directory.
         */
        val labelFilePath: String
            get() = FileUtil.getExternalCacheDirPath() + File.separator + "conversation" + File.separator + "${FeatureFlags2.getAccountId()}_label.json"

        /**
         * Lines are joined with no separators, so line breaks are dropped. JSON content survives
         * this. A missing file raises FileNotFoundException, which is an IOException, so the
         * method returns an empty string.
         */
        fun readFile(filePath: String): String {
            val resultSb = StringBuilder()
            try {
                val file = File(filePath)
                val fis = FileInputStream(file)
                val isr = InputStreamReader(fis)
                val bufferedReader = BufferedReader(isr)
                var str: String? = ""
                while (bufferedReader.readLine().also { str = it } != null) {
                    resultSb.append(str)
                }
                bufferedReader.close()
                isr.close()
                return resultSb.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return ""
        }

        /**
         * Any exception during parsing is caught and leaves the list empty. Callers therefore
         * always get a list and never see an exception, even when the file is empty.
         */
        fun loadLabelConfigs(): List<ConversationLabelConfig> {
            val content = readFile(labelFilePath)
            val list = mutableListOf<ConversationLabelConfig>()
            try {
                list.addAll(
                    Gson().fromJson(
                        content,
                        object : TypeToken<List<ConversationLabelConfig>>() {}.type
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }

    /**
     * This one params object backs the single edit cell and is read again by the confirm handler.
     * The hint reuses the screen title.
     */
    val inputData = ClearableEditTextParams(text = "",
            hint = "输入会话标签", maxEdit = -1, maxLine = -1)

    /**
     * The list always shows exactly one cell, the edit text bound to inputData.
     */
    override fun getLocalItems(): List<ListItem5> = createCellDataList()

    override fun createCellDataList(): List<ListItem5> {
        return listOf(
            EditTextCellData(
                inputData,
                "editText"
            )
        )
    }

    override fun onViewReady() {
        super.onViewReady()
        // The style and top bar are set only after super.onViewReady has run.
        fragmentStyle = ListFragmentStyle.defaultStyle()
        fragmentStyle.topBarData = (
            ListTopBarData.createWithRightText(
                text = "输入会话标签",
                rightButtonText = "确定",
                listener = object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(buttonView: View?, buttonFlag: Int) {
                        // Flags other than 1 and 128 are ignored.
                        when (buttonFlag) {
                            // back
                            1 -> {
                                finishActivity()
                            }
                            // confirm
                            128 -> {
                                // Blank or whitespace-only input returns quietly, with no toast.
                                if (TextUtils.isEmpty(inputData.getInputText().toString().trim())) {
                                    return
                                }
                                // The trimmed text itself is what gets saved later. It is not
                                // re-serialized from the parsed objects, so the file keeps the
                                // user's formatting.
                                val content = inputData.getInputText().toString().trim()
                                val conversationLabelConfigs = mutableListOf<ConversationLabelConfig>()
                                // A parse error is swallowed here. The list stays empty, and the
                                // format-error toast below is shown.
                                try {
                                    conversationLabelConfigs.addAll(
                                        Gson().fromJson(
                                            content,
                                            object : TypeToken<List<ConversationLabelConfig>>() {}.type
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // Parsing is only a check before saving. An empty array "[]"
                                // parses to size 0, so it counts as a bad format and nothing is
                                // written.
                                if (conversationLabelConfigs.size >= 1) {
                                    val ret = FileUtil.writeFileText(
                                        labelFilePath,
                                        content
                                    )
                                    // The toast reports whether FileUtil.writeFileText returned
                                    // true. Text that failed validation never reaches this step.
                                    if (ret) {
                                        ToastUtil2.show(
                                            "设置成功"
                                        )
                                    } else {
                                        ToastUtil2.show(
                                            "写入失败"
                                        )
                                    }
                                } else {
                                    ToastUtil2.showError("设置失败，格式不对")
                                }
                            }
                        }
                    }
                }
            )
        )
    }
}
