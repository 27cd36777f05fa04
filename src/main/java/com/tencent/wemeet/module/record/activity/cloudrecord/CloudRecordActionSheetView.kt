/*
 * Bottom action sheet view that sends the activity's intent extras to its view model and builds
 * the share sheet from the summary data the view model returns. onFinishInflate turns the extras
 * into params and sets up the window. onViewModelAttached then sends params as action 430222. The
 * uiSummaryInfo push may inflate a summary block and adds a CloudRecordShareActionSheet to the
 * share container, and channel picks go back as action 292197. Closing, confirming the summary, or
 * a false sheet-visible property each finish the host activity.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.record.share.CloudRecordShareActionSheet
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible
import kotlin.jvm.JvmOverloads
import unnamed.LayoutIds
import unnamed.ShareStrings
import unnamed.ViewIds

@WemeetModule(name = "record")
class CloudRecordActionSheetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Identifies the view model bound to this view, and a new metadata object is created on each
     * read.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(80895279)

    /**
     * Intent extras converted in onFinishInflate. They stay null when the intent itself is absent,
     * and they are read again when building the sheet and when confirming.
     */
    private var params: Variant.Map? = null

    /**
     * Only a false value acts, finishing the activity, and true is ignored.
     */
    @VMProperty(name = 465482)
    fun onCloudRecordShareSheetVisible(isCheck: Boolean) {
        if (!isCheck) {
            activity.finish()
        }
    }

    /**
     * Every call builds a new share sheet and appends its view to the container, leaving children
     * from earlier calls in place. When the visible flag is false, no summary block is made and
     * the sheet gets null as its extra view.
     */
    @VMProperty(name = 768744)
    fun uiSummaryInfo(data: Variant.Map) {
        var shareExtView: View? = null
        data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanVisible").let {
            if (it) {
                shareExtView =
                    inflate(activity, LayoutIds.CLOUD_RECORD_SHARE_SUMMARY_INFO, null).also {
                        val titleView = it.findViewById<TextView>(ViewIds.tvSummaryTitle)
                        val contentView = it.findViewById<TextView>(ViewIds.tvSummaryContent)
                        val pswTip = it.findViewById<TextView>(ViewIds.tvSetPasswordTips)
                        titleView.text = activity.getString(ShareStrings.summaryPlaceholder)
                        contentView.text = activity.getString(ShareStrings.summaryPlaceholder)
                        titleView.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitle")
                        // An empty color string keeps the layout's text color, and any other
                        // string is converted by toColorOrDefault.
                        data.getString("CloudRecordShareSettingSummaryInfoFields_kStringTitleColor").let {
                            if (it.isNotEmpty()) {
                                titleView.setTextColor(it.toColorOrDefault())
                            }
                        }
                        contentView.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContent")
                        data.getString("CloudRecordShareSettingSummaryInfoFields_kStringContentColor").let {
                            if (it.isNotEmpty()) {
                                contentView.setTextColor(it.toColorOrDefault())
                            }
                        }
                        // Tapping anywhere on the summary block confirms, which reports the id and
                        // finishes the activity.
                        it.setOnClickListener { onConfirmClick(it) }
                        // The password tip gets text and is shown only when its flag is true;
                        // otherwise gone removes it from layout.
                        if (data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanPasswordTipShow")) {
                            pswTip.text = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringSettingPasswordTip")
                            pswTip.visible()
                        } else {
                            pswTip.gone()
                        }
                    }
            }
        }
        // Read before posting, so the deferred block uses the values from this data map.
        val hasShareFile = data.getBoolean("CloudRecordShareSettingSummaryInfoFields_kBooleanHasShare")
        val shareContainer = findViewById<LinearLayout>(ViewIds.llShareContainer)
        val shareTitle = data.getString("CloudRecordShareSettingSummaryInfoFields_kStringShareSheetTitle")

        // The sheet is created inside post, which runs on the UI thread after uiSummaryInfo
        // returns. By then shareExtView is captured and no longer changes.
        shareContainer.post {
            // With a shared file the sheet gets true and the title text, and without one it gets
            // false and its title is hidden.
            val shareSheet = if (hasShareFile) {
                CloudRecordShareActionSheet(
                    this@CloudRecordActionSheetView,
                    params,
                    shareExtView,
                    true
                ).also {
                    it.setActionSheetTitle(shareTitle)
                }
            } else {
                CloudRecordShareActionSheet(this@CloudRecordActionSheetView, params, shareExtView, false).also {
                    it.hideTitle()
                }
            }
            shareSheet.setShareActionSheetListener(ChannelListener(this@CloudRecordActionSheetView))
            (activity as AppCompatActivity).lifecycle.addObserver(shareSheet)
            shareContainer.addView(shareSheet.showView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Missing extras finish the activity. A null intent skips this block, leaving params null
        // without finishing.
        activity.intent?.let {
            params = it.extras?.toVariant()
            if (params == null) {
                activity.finish()
            }
        }

        setupWindow()

        findViewById<LinearLayout>(ViewIds.llClose).setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * Params are sent only once a view model exists, because setQueryParam calls viewModel, and
     * nothing is sent when params is null.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        params?.let {
            setQueryParam(it)
        }
    }

    /**
     * Makes the activity window a full-size, undimmed, transparent overlay anchored to the bottom,
     * with a transparent status bar drawn by the app. A touch outside the window finishes the
     * activity.
     */
    fun setupWindow() {
        activity.window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
        activity.window.setGravity(Gravity.BOTTOM)

        val attributes = activity.window.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        attributes.alpha = 1f
        attributes.dimAmount = 0f

        activity.window.attributes = attributes
        activity.setFinishOnTouchOutside(true)
        activity.window.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun onCloseClick(view: View) {
        activity.finish()
    }

    private fun onConfirmClick(view: View) {
        // The id is read from params as a string and is null when params or its id key is missing.
        viewModel.handle(429962, Variant.ofMap("id" to params?.get("id")?.asString()))
        activity.finish()
    }

    private fun setQueryParam(param: Variant.Map) {
        val v = Variant.newMap()
        // The whole params map is nested under the cloud_record_item key.
        v.set("cloud_record_item", param)
        viewModel.handle(430222, v)
    }

    /**
     * Holds the owning view so that channel picks reach its view model. Each pick is logged, then
     * sent with the channel number.
     */
    private class ChannelListener(private val owner: CloudRecordActionSheetView) : CloudRecordShareActionSheet.ShareActionSheetListener {

        override fun onChannelSelected(channel: Int) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(Log.ERROR, tag.name, "channel: $channel viewmodel:${owner.viewModel}", null, "unknown_file", "unknown_method", 0)
            owner.viewModel.handle(
                292197,
                Variant.ofMap("channel" to channel)
            )
        }
    }

}
