/*
 * A LinearLayout that inflates its own layout and binds to an app-level view model. Once a model
 * is attached, it sends one empty-map action to that model. From then on, every click on the view
 * becomes two model actions plus a usage record. The model can also call back through methods
 * annotated with VMProperty. One of these asks the hosting activity for a permission and, if it is
 * granted, sends the same first action a click sends.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.base.mvvm.getBaseActivity
import com.tencent.wemeet.sdk.permissionutils.PermissionHandlerDefaultImpl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import unnamed.LayoutResIds

@WemeetModule(name = "join_meeting")
class WwJoinFaceBeautyView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs), MVVMStatefulView {

    /**
     * The metadata is rebuilt on each read from the fixed app id 51.
     */
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(51)

    /**
     * Called by the view model for property 100320. The param map goes unchanged, together with
     * this view, into the permission handler's constructor.
     */
    @VMProperty(name = 100320)
    fun onMediaNotAccessible(param: Variant.Map) {
        getBaseActivity(this)
            .requestPermission(object : PermissionHandlerDefaultImpl(this, param) {
                override fun onPermissionGranted(permission: String) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "onGranted permission $permission", null,
                        "unknown_file", "unknown_method", 0
                    )
                    // On grant, this repeats the action-11 / type-8 call that a click sends first.
                    getViewModel(this@WwJoinFaceBeautyView).handle(
                        11, Variant.ofMap("type" to 8)
                    )
                }

                // A denial is only logged. The model gets no action, whatever ifAskAgain says.
                override fun onPermissionDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "camera permission $permission", null,
                        "unknown_file", "unknown_method", 0
                    )
                }
            })
    }

    @VMProperty(name = 10342)
    fun onUpdateMeetingId(param: Variant.Map) {
        LogTag.DEFAULT
        param.getString("meeting_id")
    }

    init {
        // Because the third argument is true, the inflated root becomes a child of this layout
        // during construction, before any view model is attached.
        LayoutInflater.from(context).inflate(LayoutResIds.joinFaceBeauty, this, true)

    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)

        // This runs after super has attached the model, so getViewModel(this) can resolve it. The
        // empty-map action 52 is sent once per attach.
        getViewModel(this).handle(
            52, Variant.newMap()
        )

        // setOnClickListener replaces any earlier listener, so repeated attaches leave exactly one
        // click handler.
        setOnClickListener { v: View ->
            onFaceBeautyClicked(
                this,
                v
            )
        }

    }

    private fun onFaceBeautyClicked(
        wwFaceBeautyListItemView: WwJoinFaceBeautyView,
        view: View
    ) {
        // Action 11 with type 8 goes out first, then action 32 with type 9. Both use the model
        // resolved from the view passed in, not from the clicked view.
        getViewModel(wwFaceBeautyListItemView).handle(
            11, Variant.ofMap("type" to 8)
        )

        getViewModel(wwFaceBeautyListItemView).handle(
            32, Variant.ofMap("type" to 9)
        )
        WeworkSdk.addCommonRecordPbByVid(79506198, "enter_join_meeting_face", 1)
    }

}
