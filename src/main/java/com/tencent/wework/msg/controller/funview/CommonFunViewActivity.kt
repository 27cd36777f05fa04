package com.tencent.wework.msg.controller.funview

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwTemplateMessage
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.json.JsonDSLTreeParams
import com.tencent.wxfun.impl.android.FunView
import com.tencent.wxfun.provider.DSLTreeParams
import com.tencent.wxfun.provider.template.TemplateFile
import com.tencent.wxfun.business.provider.RobotTemplateFileDSLTreeParams
import kotlinx.android.parcel.Parcelize
import unnamed.DrawableRes2
import unnamed.FunViewListener
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.ToastUtil2
import unnamed.ViewIds4

/**
 * Closes itself at once unless the intent carries parsable template bytes with a non-empty URL or
 * content.
 */
class CommonFunViewActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        private val FUN_VIEW_PARAMS = "fun_view_params"
    }

    private var treeListener: FunViewListener? = null
    private var businessParams: FunViewBusinessParams? = null
    private var params: FunViewPageParams? = null
    private var templateData: WwTemplateMessage.TemplateMessage? = null

    @Parcelize
    class FunViewPageParams(
            private var title: String? = null,
            var templateData: ByteArray? = null,
            var businessParams: FunViewBusinessParams? = null) : Parcelable

    /**
     * Nothing is bound when there is no template or the type is unknown. The listener is attached
     * only when business params exist.
     */
    fun loadTemplateView() {
        templateData?.let { buildDSLParams(it) }?.apply {
            findViewById<FunView>(ViewIds4.fun_view_widget_root_view).bindDSLToView(this)
            initTreeListener()
            treeListener?.let {
                findViewById<FunView>(ViewIds4.fun_view_widget_root_view).setTreeListener(it)
            }
        }
    }

    /**
     * Type 0 uses non-empty inline content first and falls back to templateUrl. Type 1 builds JSON
     * params keyed by the message hashCode. Any other type gives null.
     */
    fun buildDSLParams(templateData: WwTemplateMessage.TemplateMessage): DSLTreeParams? = when (templateData.type) {
        0 -> {
            RobotTemplateFileDSLTreeParams(
                    templateFile = templateData.templateContent?.takeIf { it.isNotEmpty() }?.let { TemplateFile(it) } ?: run { TemplateFile(templateData.templateUrl) },
                    data = templateData.templateData ?: "",
                    dataBinding = templateData.dataBinding ?: ""
            )
        }
        1 -> {
            JsonDSLTreeParams(
                    key = templateData.hashCode().toString(),
                    dsl = templateData.templateContent?.toUtf8String() ?: "",
                    data = templateData.templateData ?: ""
            )
        }
        else -> null
    }

    fun initTreeListener() {
        businessParams?.let { businessParams ->
            this.treeListener = FunViewListener(this, businessParams, object : IInteractionCallback {
                override fun onInteractionHandleResult(code: Int, content: Any?) {
                    // Code 0 means success: show a toast and close. Otherwise show content when it
                    // is a non-empty String, or else the generic failure text.
                    if (code == 0) {
                        ToastUtil2.showSuccess(WwUtil.getString(ResourceIds11.interactionSuccessTip))
                        finish()
                    } else {
                        ToastUtil2.showError((content as? String)?.takeIf { it.isNotEmpty() }
                                ?: WwUtil.getString(ResourceIds11.interactionFailTip))
                    }
                }
            }, null)
        }
    }

    /**
     * Also returns false when parseFrom throws. The params field is assigned even when null.
     */
    fun parseParamsFromIntent(): Boolean {
        val bundle = intent?.getBundleExtra("bundle")
        val params = bundle?.getParcelable<FunViewPageParams>(FUN_VIEW_PARAMS)
        this.params = params

        if (params == null) return false

        try {
            templateData = WwTemplateMessage.TemplateMessage.parseFrom(params.templateData)
            this.businessParams = params.businessParams

            // Either a URL or inline content is enough to render.
            return templateData?.templateUrl?.takeIf { !it.isNullOrEmpty() } != null
                    || templateData?.templateContent?.takeIf { it.isNotEmpty() } != null
        } catch (err: Exception) {
            return false
        }
    }

    fun initTopBarView() {
        // Button 1 is back, handled in onTopBarViewButtonClicked. Button 2 shows the template name
        // or stays blank.
        findViewById<TopBarView>(ViewIds4.containerTopBarView).setButton(1, DrawableRes2.topBarBackIcon, 0)
        findViewById<TopBarView>(ViewIds4.containerTopBarView).setButton(2, 0, templateData?.templateName?.takeIf {
            !it.isNullOrEmpty()
        } ?: "")
        findViewById<TopBarView>(ViewIds4.containerTopBarView).setOnButtonClickedListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing runs before setContentView, so an invalid intent closes without inflating the
        // layout.
        if (!this.parseParamsFromIntent()) {
            finish()
            return
        }
        setContentView(ResourceIds6.commonFunViewActivity)
        initTopBarView()
        loadTemplateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses ?. because after an early finish in onCreate no layout was set, so the view is not
        // found.
        findViewById<FunView>(ViewIds4.fun_view_widget_root_view)?.removeTreeListener()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            finish()
        }
    }

}
