/*
 * Builds the Intents that open the document list or document selection pages, choosing between two
 * page implementations by TencentOfficeUtil.isDocEnabled280(). When that flag is on, select
 * requests go to QyDiskProvider's single-select intent. When it is off, WeDocListActivity.Params
 * are filled and passed to TcntDocListActivity.getIntent. The four-argument
 * getIntent_TcntDocListActivity forwards to the five-argument one, so both follow the same
 * decision path.
 */
package com.tencent.wework.wedoc

import android.content.Context
import android.content.Intent

import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.wework.wedoc.controller.WeDocListActivity
import com.tencent.wework.wedoc.tcntdoc2.TcntDocListActivity

import unnamed.Logger3
import unnamed.QyDiskProvider
import unnamed.TencentOfficeUtil

object TencentOfficeLauncher {
    private const val TAG = "TencentOfficeLauncher"
    private const val SHOW_FLUTTER = true


    /**
     * 获取腾讯文档列表页面的Intent，由容器决定使用哪个版本页面
     */
    fun getIntent_TcntDocListActivity(
            context: Context,
            isSelect: Boolean,
            selectConversationId: Long,
            callback: IOnWeDocSelectResult?
    ): Intent? {
        // Forwards with onlyForWord set to false, so callers of this overload get the same
        // branching as the five-argument form.
        return getIntent_TcntDocListActivity(context, isSelect, selectConversationId, false, callback)
    }

    /**
     * 获取 主页 对应的 Intent
     */
    fun obtainTencentOfficeMainPageIntent(context: Context): Intent {
        return if (TencentOfficeUtil.isDocEnabled280()) {
            val tencentOfficePageParam = FlutterEnterpriseDisk.TencentOfficePageParam()
            tencentOfficePageParam.sceneType = 1
            Intent()
        } else{
            val params = WeDocListActivity.Params()
            return TcntDocListActivity.getIntent(context, params)
        }
    }


    /**
     * 获取腾讯文档列表页面的Intent，由容器决定使用哪个版本页面
     */
    fun getIntent_TcntDocListActivity(
            context: Context,
            isSelect: Boolean,
            selectConversationId: Long,
            onlyForWord: Boolean,
            callback: IOnWeDocSelectResult?
    ): Intent? {
        val util = TencentOfficeUtil
        // When isDocEnabled280 is on, an Intent is returned only in select mode. A non-select
        // request returns null, and it is logged only when util.isEnabled().
        if (util.isDocEnabled280()) {
            // 使用新版软件
            return if (util.isEnabled()) {
                if (isSelect) {
                    // This call and the one below differ only in the second argument: false when
                    // util.isEnabled(), true otherwise.
                    QyDiskProvider.getInstance().obtainIntent_TencentOfficeSingleSelect(context, false, selectConversationId, onlyForWord, callback)
                } else {
                    Logger3.log(TAG, "getIntent_TcntDocListActivity error type")
                    null
                }
            } else {
                if (isSelect) {
                    QyDiskProvider.getInstance().obtainIntent_TencentOfficeSingleSelect(context, true, selectConversationId, onlyForWord, callback)
                }else{
                    null
                }
            }
        } else {
            //使用旧版软件
            val params = WeDocListActivity.Params()
            params.isSelect = isSelect
            params.selectConversationId = selectConversationId
            // A null callback picks the getIntent overload that takes no callback, so no result
            // callback is attached to the Intent.
            return if (callback != null) TcntDocListActivity.getIntent(context, params, callback) else TcntDocListActivity.getIntent(context, params)
        }
    }
}
