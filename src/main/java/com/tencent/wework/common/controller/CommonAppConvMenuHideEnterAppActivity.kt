/*
 * Narrows the conversation menu screen. Its enter-app, top and mute items are hidden, and for
 * business id 10088 an admin-only bottom toggle with a tips line is added. Tapping the toggle
 * sends a corp config built from the current bShowCorpGroup. Only when the result callback reports
 * 0 is the flag flipped and an update event dispatched. Otherwise a failure toast is shown and the
 * toggle is set back to the old value.
 */
package com.tencent.wework.common.controller

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.Corpinfo
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.Callback
import unnamed.EnterpriseMgrProvider
import unnamed.Logger
import unnamed.StringIds
import unnamed.ToastUtil

class CommonAppConvMenuHideEnterAppActivity: CommonAppConvMenuActivity() {
    private val TAG = "CommonAppConvMenuHideEnterAppActivity"

    companion object {
        private val REQUEST_CODE_CORP_VERIFY = 4
    }

    fun getTag(): String {
        return TAG
    }

    override fun initView() {
        super.initView()
        mEnterApp.visibility = View.GONE
        mTop.visibility = View.GONE
        mMute.visibility = View.GONE
    }

    override fun setupOptionalItemBottom() {
        super.setupOptionalItemBottom()

        // Only business id 10088 changes anything here; other ids keep the superclass setup.
        if (mBusinessId == 10088L) {
            var mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
            // Non-admins get the bottom item hidden, which also hides the tips in
            // setupOptionBottomTips.
            if (mgr.isCurrentEnterpriseAdmin()) {
                mOptionalItemBottom.setContentInfo(getString(StringIds.optional_item_bottom_content))
                mOptionalItemBottom.visibility = View.VISIBLE
                mOptionalItemBottom.setBottomDividerVisible(false)
                mOptionalItemBottom.setAccessoryChecked(bShowCorpGroup, object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        saveCorpConfig(object: Callback<Int> {
                            override fun call(obj: Int?): Boolean {
                                return handleResult(obj)
                            }

                            fun handleResult(obj: Int?): Boolean {
                                Logger.d(getTag(), "configOptionalItemEnd()", obj, bShowCorpGroup)
                                mOptionalItemBottom.setChecked(!bShowCorpGroup)
                                // A result of exactly 0 counts as success; a null or any other
                                // code takes the failure path. For example, with bShowCorpGroup
                                // true, success leaves the flag and the check both false, while
                                // failure keeps both true.
                                if (obj != null && obj == 0) {
                                    bShowCorpGroup = !bShowCorpGroup
                                    mOptionalItemBottom.setChecked(bShowCorpGroup)
                                    // Other listeners learn of the change through this event, only
                                    // after the save succeeded.
                                    WwUtil.getEventCenter().dispatch("enterprise_customer_update", 111, 0, 0, null)
                                } else {
                                    ToastUtil.show(StringIds.modify_failed)
                                    mOptionalItemBottom.setChecked(bShowCorpGroup)
                                }
                                return true
                            }
                        })
                    }
                })
            } else {
                mOptionalItemBottom.visibility = View.GONE
            }
        }
    }

    override fun setupOptionBottomTips() {
        super.setupOptionBottomTips()

        if (mBusinessId == 10088L) {
            // The tips depend on the visibility set by setupOptionalItemBottom, so they appear
            // only when that item is showing.
            if (mOptionalItemBottom.visibility == View.VISIBLE) {
                mOptionItemBottomTextViewTips.visibility = View.VISIBLE
                mOptionItemBottomTextViewTips.text = BaseStringUtil.getString(StringIds.optional_item_bottom_tips)
                return
            }
        }
        mOptionItemBottomTextViewTips.visibility = View.GONE
    }

    private fun saveCorpConfig(callback: Callback<Int>) {
        var corpConfig = Corpinfo.CorpConfig()
        // The config carries the pre-toggle value of bShowCorpGroup; the flag itself changes only
        // in the callback after a successful save.
        corpConfig.bHideCorpGroup = bShowCorpGroup
        // The statistics event name is picked from that same pre-toggle value.
        if (bShowCorpGroup) {
            SS.g(79505673, "customer_group_trend_on", 1);
        } else {
            SS.g(79505673, "customer_group_trend_off", 1);
        }

        // The callback passed here receives the result code that handleResult checks.
        EnterpriseMgrProvider.get().modifySaasCorpConfig(30, corpConfig, callback)
    }
}
