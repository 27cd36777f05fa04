/*
 * Lets the user type text and pick one group owner, then hands both back to the caller as a result
 * intent. onCreate sets up the views and opens the keyboard. Tapping the owner row opens a
 * single-choice member selector, whose callback stores the pick in contactItem and shows the
 * owner's name. Done buttons return RESULT_OK only once an owner is set, and button 1 leaves
 * without setting a result.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ClearableEditText
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.ToastUtil
import unnamed.ViewIds

class GroupAppCreateGroupActivity : SuperActivity() {
    /**
     * Stays null until the selector returns a non-cancelled, non-empty pick. It gates the done
     * action, and its itemId and stringId become the "vid" and "avatar" extras.
     */
    private var contactItem: IContactItem? = null
    private val TAG = "GroupAppCreateGroupActivity"

    private fun initViews() {
        setContentView(LayoutIds.group_app_create_group)
        val topBarView = findViewById<TopBarView>(ViewIds.topBar)
        topBarView.setButton(1, DrawableIds.top_bar_back, 0)
        topBarView.setButton(2, 0, getStringRes(StringIds.create_group_title))
        topBarView.setButton(32, 0, getStringRes(StringIds.done))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {

            override fun onTopBarViewButtonClicked(view: View, i: Int) {
                // Button 1 hides the keyboard and leaves; buttons 8 and 32 both submit; any other
                // id is ignored.
                if (i != 1) {
                    if (i == 8 || i == 32) {
                        if (contactItem != null) {
                            // 处理 构造返回的数据
                            WwUtil.hideSoftInput(findViewById<ClearableEditText>(ViewIds.editText))
                            // The keyboard is hidden before the result is built and the activity
                            // finishes.
                            setResult(Activity.RESULT_OK, buildResultData())
                            finish()
                        } else {
                            // With no owner chosen, only a toast is shown and the screen stays
                            // open with the typed text kept.
                            ToastUtil.show(StringIds.select_group_owner_tip, 0)
                        }
                    }
                } else {
                    WwUtil.hideSoftInput(findViewById<ClearableEditText>(ViewIds.editText))
                    finish()
                }
            }
        })

        val commonItemViewOwner = findViewById<CommonItemView>(ViewIds.groupOwnerItem)
        commonItemViewOwner.setRightIconType(1)
        commonItemViewOwner.setButtonTwoMaxWidth(WwUtil.dip2px(200f))
        commonItemViewOwner.setOnClickListener(View.OnClickListener { openOwnerSelector() })
    }


    /**
     * 构造返回的内容回调
     */
    private fun buildResultData(): Intent {
        // The "data" extra is the raw edit text and may be empty. The owner extras come from
        // contactItem, which the done path has already checked for null.
        val data = Intent()
        val inputEditText = findViewById<ClearableEditText>(ViewIds.editText)
        val input = inputEditText.getEditableText().toString()

        data.putExtra("data", input)
        data.putExtra("vid", contactItem?.itemId)
        data.putExtra("avatar", contactItem?.stringId)
        return data
    }

    private fun openOwnerSelector() {
        val param = ContactNavigator.get().obtainParam_DistributionServiceMemberSelectListActivity(
                null,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(activity: Activity, canceled: Boolean, contactItems: Array<IContactItem>) {
                        // Only the first selected item is kept; a cancelled or empty selection
                        // leaves any earlier owner unchanged.
                        if (!canceled && contactItems.isNotEmpty()) {
                            contactItem = contactItems.get(0);

                            Logger.d(TAG, "createOneExternalGroup selectGroupOwner:${contactItem?.realName}, vid:${contactItem?.itemId}, avatar:${contactItem?.stringId}");
                            // A null real name is shown as an empty string.
                            val value = contactItem?.realName ?: ""
                            this@GroupAppCreateGroupActivity.setOwnerText(value)
                        }
                    }
                }
        )
        // The selector is set up for one pick with search, finishes on selection, and hides the
        // multi-select view and departments.
        param.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal
        param.multiSelect = false
        param.showSelectAll = false
        param.title = WwUtil.getString(StringIds.select_group_owner)
        param.finishOnSelect = true
        param.showSearch = true
        param.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysGone.ordinal
        param.showDepartment = false
        param.selectType = 2
        param.customerServiceMode = true
        // With a non-null group, its service-people vids are first converted to local vids through
        // a callback, and the selector launches only from inside that callback. With a null group,
        // it launches at once.
        val allExternalGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        allExternalGroup?.let {
            VidConverter.convertVidsToLocal(it.servicePeople.vids, object : Callback1<Map<Long, Long>> {
                override fun onResult(res: Map<Long, Long>) {
                    // Only the converted local vids (the map values) are used; the original keys
                    // are dropped.
                    val vids = res.values.toLongArray()
                    //群成员 vid 若 管理员的 vid 没有，则需加上
                    if (!vids.contains(IAccount.get().vid)) {
                        val array = LongArray(vids.size + 1)
                        for (i in vids.indices) {
                            array[i] = vids[i]
                        }
                        array[vids.size] = IAccount.get().vid

                        it.servicePeople.vids = array
                    } else {
                        it.servicePeople.vids = vids
                    }
                    val intent = ContactNavigator.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(this@GroupAppCreateGroupActivity, param, 1, it)
                    WwUtil.startActivity(this@GroupAppCreateGroupActivity, intent)
                }

            })
        } ?: run {
            // This branch runs only when allExternalGroup is null, so the selector receives a null
            // group.
            WwUtil.startActivity(this@GroupAppCreateGroupActivity, ContactNavigator.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, param, 1, allExternalGroup))
        }
    }

    /**
     * The owner row is looked up again on each call, so the name can be set from the selector
     * callback without holding a view field.
     */
    private fun setOwnerText(ownerText: String) {
        var commonItemViewOwner = findViewById<CommonItemView>(ViewIds.groupOwnerItem)
        commonItemViewOwner.setRightText(ownerText)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // The keyboard is opened only after initViews has set the content view, so the edit text
        // can be found.
        WwUtil.showSoftInput(findViewById<ClearableEditText>(ViewIds.editText))
    }

    companion object {
        private val LOG_TAG = "CommonEditTextActivity"

        /**
         * Builds an explicit intent with no extras. The typed text and owner come back only
         * through setResult, so a caller must start this activity for a result to receive them.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, GroupAppCreateGroupActivity::class.java)
            return intent
        }
    }
}
