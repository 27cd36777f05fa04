/*
 * Lets the user pick which customer groups a group welcome message applies to, and hands the
 * chosen group ID list back to the caller as the activity result. The launch method packs the
 * current room IDs and the serialized message into an intent for a generic content activity, and
 * onViewCreated reads them back into roomIds and welcomeMsgInfo. createRepository then hands both
 * values to the list repository. onRefresh opens a separate conversation picker, and every back
 * path goes through performBackClick, which sets the result before leaving.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.model.WelcomeMsgGroupListRepository
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListFragment
import com.tencent.wework.customerservice.spam.group.base.BaseCustomerGroupListRepository
import com.tencent.wework.foundation.model.pb.WwCustomer

import unnamed.BaseStringUtil
import unnamed.ConfigUtil
import unnamed.StringRes8

/**
 * 群欢迎语 使用对象选择
 *
 * <p>
 *     把对象选择的结果（群的ID列表）返回给调用方
 * </p>
 */
class EnterpriseGrpWelcomeMessageGroupEditFragment : BaseCustomerGroupListFragment() {
    companion object {
        /**
         * 打开群欢迎语使用对象选择页面
         */
        @JvmStatic
        fun launch(
            context: Context,
            requestCode: Int,
            roomIds: LongArray,
            msgInfo: WwCustomer.WelcomMsgDataInfo
        ) {
            // The host activity is told which fragment to show by its class name under the
            // "fragment_class" extra.
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra(
                "fragment_class",
                EnterpriseGrpWelcomeMessageGroupEditFragment::class.java.name
            )
            intent.putExtra("extra_key_room_ids", roomIds)
            // The protobuf message is sent as a byte array, and onViewCreated parses it back with
            // parseFrom.
            intent.putExtra(
                "extra_key_welcome_msg_info",
                MessageNano.toByteArray(msgInfo)
            )
            // The result comes back to the caller under the given requestCode, with the IDs stored
            // under "key_select_ids_done".
            WwUtil.startActivityForResult(context, requestCode, intent)
        }
    }


    override fun getAssociatedCustomerBaseText(): String {
        // The government build shows its own wording for the top text, and the other builds show
        // the default text.
        return if (ConfigUtil.isGovVersion()) {
            WwUtil.getString(StringRes8.groupEditTopTitleGov)
        } else {
            WwUtil.getString(StringRes8.groupEditTopTitle)
        }
    }
    override fun onRefresh() {
        // Each of the three text resources has a government variant, and the build flag chooses
        // between them.
        val i: Int = if (ConfigUtil.isGovVersion()) StringRes8.groupSelectTitleGov else StringRes8.groupSelectTitle
        val i2: Int = if (ConfigUtil.isGovVersion()) StringRes8.groupSelectBottomTipGov else StringRes8.groupSelectBottomTip
        val i3: Int = if (ConfigUtil.isGovVersion()) StringRes8.groupSelectTopTipGov else StringRes8.groupSelectTopTip
        // Opens the conversation picker with request code 2002. The current roomIds is passed
        // twice, and the selection limit is 100, which is used both as a number and inside the
        // limit tip text.
        GroupManagementMySendableConvListSelectFragment.startForResultWithLimits(
            activity!!,
            2002,
            roomIds,
            false,
            BaseStringUtil.getString(i3),
            0,
            "",
            WwUtil.getString(i),
            WwUtil.getString(i),
            roomIds,
            4,
            null,
            100,
            WwUtil.getFormatString(StringRes8.groupSelectLimitTip, 100.toString()),
            WwUtil.getString(i2),
            true
        )
    }

    /**
     * 获取 从后台查询客群的 通用远程服务类
     */
    override fun createRepository(): BaseCustomerGroupListRepository {
        val repository = WelcomeMsgGroupListRepository()
        // The repository reads welcomeMsgInfo and roomIds here, so onViewCreated has to fill them
        // before this runs.
        repository.setWelcomeMsgAndRooms(welcomeMsgInfo, roomIds)
        return repository
    }

    /**
     * Returning true consumes the hardware back key, so it returns the same result as the top bar
     * back button.
     */
    override fun handleBackKeyClicked(): Boolean {
        performBackClick()
        return true
    }

    override fun onBackClick() {
        performBackClick()
    }

    var welcomeMsgInfo: WwCustomer.WelcomMsgDataInfo? = null
    var roomIds : MutableList<Long> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing array gives an empty list, so the result returned later is an empty array,
            // not null.
            roomIds = it.getLongArray("extra_key_room_ids")?.toMutableList()
                    ?: mutableListOf()
            try {
                // If parsing fails, the exception is swallowed and welcomeMsgInfo keeps its
                // previous value, which starts as null.
                welcomeMsgInfo = WwCustomer.WelcomMsgDataInfo.parseFrom(
                    it.getByteArray(
                        "extra_key_welcome_msg_info"
                    )
                )
            } catch (e: Exception) {
            }
        }
        // The arguments are parsed before the base view setup runs, so the fields are already
        // filled when it starts.
        super.onViewCreated(view, savedInstanceState)
    }


    override fun performBackClick() {
        // 处理结果后再返回
        // 把结果返回给调用方
        val intent = Intent()
        // The result holds whatever roomIds contains at this moment, converted to a LongArray.
        intent.putExtra(
            "key_select_ids_done",
            roomIds.toLongArray()
        )
        this.activity?.setResult(Activity.RESULT_OK, intent)
        super.performBackClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Only one item can be selected at a time in this list.
     */
    override fun allowMultiSelect(): Boolean {
        return false
    }
}
