/*
 * Specializes the parent create-group-send screen for personal mass sending, hiding customer
 * selection and showing a send-type selector instead. Picking a type stores it, lets the parent
 * update its data, then updateView rebuilds the top-bar right text, the empty view and the sender
 * tips for that type. Tips come first from wording cached in EnterpriseCustomerManageEngine, and
 * an asynchronous config fetch may overwrite them afterwards for the user type. setTipsText swaps
 * any null or empty text for a default string.
 */
package com.tencent.wework.customerservice.controller

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.view.isGone
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TextUtil

class CreatePersonalGroupSendMassMsgActivity : CustomerServiceCreateGroupSendMsgActivity() {
    /**
     * Starts as the group type. Every branch compares it only with SELECT_TYPE_USER, so any other
     * value is handled as the group type.
     */
    private var selectType: Int = SELECT_TYPE_GROUP

    override fun initTopBar() {
        super.initTopBar()

        mTopbarView.setButton(16, 0, 0)
        mTopbarView.setButton(2, 0, WwUtil.getString(StringRes8.user_type_right_button))
        mTopbarView.setBarStyle(2)
        mTopbarView.setButton(1, 0, WwUtil.getString(StringRes8.personal_group_send_title))
        // The status bar takes the top bar's own colour when its background is a ColorDrawable;
        // otherwise it uses the default top-bar colour resource.
        val bgColor = mTopbarView.background.let {
            if (it is ColorDrawable) it.color else WwUtil.getColor(ColorRes9.top_bar_default_bg)
        }
        adjustSystemStatusBar(null, bgColor, true)
    }

    override fun initUI() {
        super.initUI()
        mSelectCustomerView.visibility = View.GONE
        mSelectSendTypeLayout.visibility = View.VISIBLE
    }

    override fun onSendTypeSelected(pos: Int) {
        super.onSendTypeSelected(pos)
        // Stored before updateData and updateView because updateView and the fetch callback it
        // starts both read selectType.
        selectType = pos
        updateData()
        updateView()
    }

    fun updateView() {
        val rightTxt = if (selectType == SELECT_TYPE_USER) {
            WwUtil.getString(StringRes8.user_type_right_button)
        } else {
            WwUtil.getString(StringRes8.group_type_right_button)
        }
        mTopbarView.setButton(2, 0, rightTxt)

        val emptyTxt = if (selectType == SELECT_TYPE_USER) {
            BaseStringUtil.getString(StringRes8.user_type_empty_text)
        } else {
            BaseStringUtil.getString(StringRes8.group_type_empty_text)
        }
        mEmptyView.apply {
            inflateNow()
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes7.empty_view_image)
            setTextById(EmptyViewStub.TEXT_VIEW_ID, emptyTxt)
            setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false)
            setTextById(EmptyViewStub.ACTION_VIEW_ID, WwUtil.getString(StringRes8.empty_action_text))
        }

        // Only customer-service staff see the empty view; for everyone else it is set gone even
        // though it was just filled.
        if (!CustomerServiceToolService.getService().isCustomerServiceStaff()) {
            mEmptyView.isGone = true
        } else {
            mEmptyView.isGone = false
            mEmptyView.show()
        }

        mSenderTips.isGone = true

        // Only the user type loads the customer list here, with no hint argument.
        if (selectType == SELECT_TYPE_USER) {
            EnterpriseCustomerManageEngine.getInstance().getMyCustomerListWithHint(null)
        }

        val text = if (selectType == SELECT_TYPE_USER) {
            EnterpriseCustomerManageEngine.getInstance().personGroupSendWording
        } else {
            EnterpriseCustomerManageEngine.getInstance().roomGroupSendWording
        }

        // The local wording is shown at once. A successful fetch with a non-null personGroupSend
        // then replaces it for the user type, and an empty server wording falls back to the default
        // tips.
        setTipsText(text)
        EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording(object : com.tencent.wework.foundation.logic.CustomerServiceToolService.FetchGroupSendConfigWordingCallback {
            override fun onResult(err: Int, msg: String?, rsp: WwCustomer.GetCrmConfigRsp?) {
                // selectType is read when the result arrives, not when the request was made, so
                // switching to the group type before the reply keeps the reply from overwriting
                // the group tips.
                if (err == 0 && rsp != null && selectType == SELECT_TYPE_USER) {
                    val configWording = rsp.personGroupSend
                    if (configWording != null) {
                        setTipsText(TextUtil.newUTF8String(configWording.groupsendWording))
                    }
                }
            }
        })
    }

    fun setTipsText(text: String?) {
        // Null or empty text falls back to the default tips string, formatted with the argument 1.
        val finalText = if (StringUtils3.isEmpty(text)) {
            BaseStringUtil.getString(StringRes8.default_tips_text, 1)
        } else {
            text
        }
        mTipsText.text = finalText
    }

    override fun onTopBarRightClicked() {

    }

    override fun onSelectCustomerChanged() {

    }

    override fun refreshMsgPreview() {
    }

    override fun handleActivityResultData(intent: Intent) {
    }

    companion object
}
