/*
 * Shows live meeting captions in two stacked lists, one for the original sentence and one for the
 * translation, and is driven by view-model properties. onCaptionReceived builds a colored speaker
 * label from the incoming map, wraps it in a CaptionItemData and passes it to applyDisplayMode.
 * applyDisplayMode chooses which lists are visible, then calls appendSentence and scrollToLatest
 * on each list it shows. appendSentence updates or appends an entry by seqId, trims the oldest
 * entry, and sets avatar and nickname flags through updateSpeakerFlags. scrollSentenceIntoView
 * adjusts those flags again before a refresh, and both methods read the shared bilingualEnabled
 * flag.
 */
package com.tencent.wemeet.module.caption.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wework.common.utils.WwUtil
import unnamed.CaptionColors
import unnamed.CaptionItemData
import unnamed.CaptionViewBinding
import unnamed.ViewIds
import unnamed.navigateTo

@WemeetModule(name = "caption")
class CaptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated in the constructor, so the original and target lists exist before any view-model
     * callback touches them.
     */
    val binding: CaptionViewBinding = CaptionViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * When true, appendSentence and scrollSentenceIntoView trade avatars for nicknames on a
     * two-entry list; nothing in this class changes it.
     */
    var bilingualEnabled: Boolean = true

    override val viewModelType: Int get() = 927781834

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // The parent is read when the view model attaches, so the view must already sit inside a
        // View parent by then, or this cast throws.
        val parentView = parent as View
        // The listener returns false for every event, so the throttled click below still receives
        // the touch; the parent additionally gets a click on release.
        setOnTouchListener { view, event -> performParentClickOnRelease(parentView, view, event) }

        setOnThrottleClickListener { viewModel.handle(205589) }
    }

    /**
     * Shows or hides the parent container and notifies the in-meeting controller. When showing and
     * the activity has no view with ViewIds.captionView, it asks the controller to create one.
     * When hiding, it clears both lists. If the context is not an activity, only the parent
     * visibility changes.
     */
    @VMProperty(name = 671185)
    fun captionShowStatusUpdate(show: Boolean) {
        val parent = this.parent as View
        parent.setVisible(show)

        context.asActivity()?.run {
            val inMeetingController = ProviderRegistry.Query(InMeetingController::class.java)
                .by(this@CaptionView.baseActivity)
            inMeetingController.onCaptionViewShowStatusChanged(show)
            val captionView = this.findViewById<CaptionView?>(ViewIds.captionView)

            if (show && captionView == null) {
                inMeetingController.createCaptionView()
            }

            resetLanguageViews(show)
        }
    }

    /**
     * Calls parent.performClick only on ACTION_UP. Every action returns false, so nothing is
     * consumed here.
     */
    private fun performParentClickOnRelease(parent: View, child: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                parent.performClick()
                false
            }

            else -> {
                false
            }
        }
    }

    /**
     * Opens the caption setting page only when the flag is true; false does nothing.
     */
    @VMProperty(name = 981240)
    fun onCaptionSettingShowStatusUpdate(show: Boolean){
        if(show){
            context.navigateTo("wemeet://page/caption/caption_setting", Variant.NULLPTR.asMap())
        }
    }

    /**
     * The speaker label is the nickname in nicknameColor, followed by the identity description in
     * its own color. For example, a color of "FF0000" becomes "#FF0000" before parsing. A value
     * that Color.parseColor rejects falls back to fallbackColor instead of failing the whole
     * caption.
     */
    @VMProperty(name = 616960)
    fun onCaptionReceived(data: Variant.Map) {

        /** 语言内容布局 */
        val spannableBuilder = SpannableStringBuilder()
        val nickname = data.getString("nickname")
        val userName = SpannableString(nickname)
        userName.setSpan(
            ForegroundColorSpan(WwUtil.getColor(CaptionColors.nicknameColor)),
            0,
            nickname.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(userName)

        // If identity_description is not a valid map, the error is logged and the label holds only
        // the nickname.
        val identityDescription = data["identity_description"].asMap()
        if (!identityDescription.isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "caption data error", null, "unknown_file", "unknown_method", 0)
        } else {
            val string = identityDescription.getString("string")
            val color = identityDescription.getString("color")

            val foregroundSpannableString = SpannableString(string)
            val foregroundColor: Int = try {
                val colorValue: String = if (color.startsWith("#")) {
                    color
                } else {
                    "#$color"
                }
                Color.parseColor(colorValue)
            } catch (e: Exception) {
                e.printStackTrace()
                WwUtil.getColor(CaptionColors.fallbackColor)
            }
            foregroundSpannableString.setSpan(
                ForegroundColorSpan(foregroundColor), //内容颜色
                0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableBuilder.append(foregroundSpannableString)
        }

        // 构造字幕实体
        val captionItem = CaptionItemData(
            seqId = data.getString("seId"),
            msg = data.getString("sentence"),
            isAvatarVisible = false,
            isTargetLang = false,
            userInfo = data["user_info"].asMap().copy(),
            nickName = spannableBuilder,
            nickNameVisible = true
        )

        /** 语言选择结果显示 */
        val originalSentenceVisible = data.getBoolean("orignal_sentence_visible")
        // The translation text is used only when the translation is visible, in modes 3 and 4.
        val translationSentence = data.getString("translation_sentence")
        val translationSentenceVisible = data.getBoolean("translation_sentence_visible")

        applyDisplayMode(originalSentenceVisible, translationSentence, translationSentenceVisible, captionItem)
    }

    /**
     * Mode 3 reuses originData and overwrites its msg with the translation. Mode 4 builds a
     * separate translation item that shares seqId, userInfo and nickName, so the original list
     * keeps the source sentence. Mode 1 matches no branch and leaves both lists and their
     * visibility untouched. Modes 2 and 3 pass isVisible as false, so only scrollToLatest
     * repositions the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun applyDisplayMode(
        originalSentenceVisible: Boolean, translationSentence: String,
        translationSentenceVisible: Boolean, originData: CaptionItemData
    ) {
        // 1: nothing shown, 2: original only, 3: translation only, 4: both
        val mode = when {
            originalSentenceVisible && !translationSentenceVisible -> 2
            !originalSentenceVisible && translationSentenceVisible -> 3
            originalSentenceVisible && translationSentenceVisible -> 4
            else -> 1
        }
        when (mode) {
            2 -> {
                binding.originalView.visibility = View.VISIBLE
                binding.targetView.visibility = View.GONE
                appendSentence(binding.originalView, originData, false)
                scrollToLatest(binding.originalView)
            }

            3 -> {
                binding.originalView.visibility = View.GONE
                binding.targetView.visibility = View.VISIBLE
                originData.msg = translationSentence
                originData.isTargetLang = true
                appendSentence(binding.targetView, originData, false)
                scrollToLatest(binding.targetView)
            }

            4 -> {
                binding.targetView.visibility = View.VISIBLE
                binding.originalView.visibility = View.VISIBLE
                appendSentence(binding.originalView, originData, true)
                val translationData = CaptionItemData(
                    seqId = originData.seqId,
                    msg = translationSentence,
                    isAvatarVisible = false,
                    isTargetLang = true,
                    userInfo = originData.userInfo,
                    nickName = originData.nickName,
                    nickNameVisible = true
                )
                appendSentence(binding.targetView, translationData, true)
                scrollToLatest(binding.originalView)
                scrollToLatest(binding.targetView)
            }
        }
    }

    /**
     * Clears both lists only when hiding; a show of true does nothing.
     */
    fun resetLanguageViews(show: Boolean) {
        if (!show) {
            binding.originalView.reset()
            binding.targetView.reset()
        }
    }

    /**
     * Ignores blank messages. A message whose seqId is already listed updates that entry's msg and
     * a copy of its userInfo in place; nickName and flags are kept. For example, [A, B] plus a new
     * C becomes [A, B, C], then [B, C]. With two entries it recomputes flags. Afterwards it
     * refreshes the list, and when isVisible is true and CaptionLanguageView.isSentenceVisible
     * reports either sentence, it scrolls to the last row. Exceptions in that last step are
     * logged, not thrown.
     */
    fun appendSentence(
        recyclerView: CaptionLanguageView,
        newItem: CaptionItemData,
        isVisible: Boolean
    ) {
        // 函数入口守卫逻辑
        if (newItem.msg.isBlank()) {
            return
        }
        val adapter = recyclerView.adapterCasted

        // 通用操作部分
        val data = adapter.data
        // Only the first entry with an equal seqId is updated.
        val seqItemData = data.find { it.seqId == newItem.seqId }
        if (seqItemData != null) {
            // 同一个seqNo, update数据
            seqItemData.msg = newItem.msg
            seqItemData.userInfo = newItem.userInfo.copy()
        } else {
            // 不同seqNo, append数据
            data.add(newItem)
        }

        // 数据清理逻辑
        if (data.size >= 3) {
            // Removes one entry, so the list stays at two only if it held at most two before the
            // add.
            data.removeAt(0)
        }

        if (data.size == 2) { // 当字幕条数为两条时的显示逻辑
            val firstCaption = data[0]
            val lastCaption = data[1]

            updateSpeakerFlags(firstCaption, lastCaption)

            // In bilingual mode each nickname's visibility copies the avatar flag just set by
            // updateSpeakerFlags, then both avatars are hidden. With two different speakers both
            // nicknames show. With the same speaker the second nickname hides and the first keeps
            // its earlier flag. If either nickname is empty, the error is logged but both avatars
            // are still hidden.
            if (bilingualEnabled) {
                if (!firstCaption.nickName.isNullOrEmpty()) {
                    if (!lastCaption.nickName.isNullOrEmpty()) {
                        firstCaption.nickNameVisible = firstCaption.isAvatarVisible
                        lastCaption.nickNameVisible = lastCaption.isAvatarVisible
                    } else {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "nickname data error", null, "unknown_file", "unknown_method", 0)
                    }
                } else {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "nickname data error", null, "unknown_file", "unknown_method", 0)
                }
                firstCaption.isAvatarVisible = false
                lastCaption.isAvatarVisible = false
            }
        }

        recyclerView.refreshLayout()
        if (isVisible && data.size == 2) {
            try {
                val firstItemMsg = adapter.data[0].msg
                val newItemMsg = newItem.msg

                if (recyclerView.isSentenceVisible(firstItemMsg) || recyclerView.isSentenceVisible(newItemMsg)) {
                    recyclerView.scrollToPosition(data.size - 1)
                    scrollSentenceIntoView(recyclerView)
                }
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "Two sentences case scroll to first line failed. exp:$e",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }

    }

    /**
     * Compares the user_id and app_id strings of the two entries. If either userInfo map or any of
     * those keys is invalid, it logs and returns, leaving every flag as it was. The same speaker
     * hides only the second avatar; different speakers show both.
     */
    fun updateSpeakerFlags(firstCaption: CaptionItemData, lastCaption: CaptionItemData) {
        if (!firstCaption.userInfo.isValid() || !lastCaption.userInfo.isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "caption data error", null, "unknown_file", "unknown_method", 0)
            return
        }

        if (!firstCaption.userInfo["user_id"].isValid() || !firstCaption.userInfo["app_id"].isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "first user user_id or app_id is not valid", null, "unknown_file", "unknown_method", 0)
            return
        }

        if (!lastCaption.userInfo["user_id"].isValid() || !lastCaption.userInfo["app_id"].isValid()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "first user user_id or app_id is not valid", null, "unknown_file", "unknown_method", 0)
            return
        }

        val firstUserId = firstCaption.userInfo["user_id"].asString()
        val firstAppId = firstCaption.userInfo["app_id"].asString()
        val lastUserId = lastCaption.userInfo["user_id"].asString()
        val lastAppId = lastCaption.userInfo["app_id"].asString()

        if (firstUserId == lastUserId && firstAppId == lastAppId) {
            // 同一个人
            lastCaption.isAvatarVisible = false
        } else {
            // 两个人
            firstCaption.isAvatarVisible = true
            lastCaption.isAvatarVisible = true
        }
    }

    fun scrollToLatest(recyclerView: CaptionLanguageView) {
        recyclerView.scrollToPosition(recyclerView.adapterCasted.data.size - 1)
        scrollSentenceIntoView(recyclerView)
    }

    /**
     * With exactly two entries the first avatar is shown; in bilingual mode the first nickname is
     * shown and its avatar hidden instead. The list is refreshed in every case.
     */
    fun scrollSentenceIntoView(
        recyclerView: CaptionLanguageView,
    ) {
        val data = recyclerView.adapterCasted.data
        if (data.size == 2) {
            val firstSentence = data[0]
            firstSentence.isAvatarVisible = true
            if (bilingualEnabled) {
                firstSentence.nickNameVisible = true
                firstSentence.isAvatarVisible = false
            }
        }

        recyclerView.refreshLayout()
    }

}
