/*
 * Holds the editing logic for an online customer-service account screen. It keeps one
 * Vcustomer.OnlineKFConfig, fills it from the views on save, validates it, and hands it to the
 * subclass's submitKfConfig. getKfConfig creates the nested channel config and its ext config when
 * they are missing, so callers can dereference them directly. Between ktInitView and onDestroyView
 * the fragment listens on an app-selection topic. By default, a non-empty app id from that topic
 * brings the activity's task to the front. The two selection overrides open web auth pages for
 * result, each with its own request code.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import unnamed.Logger
import unnamed.ResIds
import unnamed.ResStrings
import unnamed.ToastUtil
import unnamed.toUtf8StringAlt

abstract class OnlineCustomerServiceAccountLogicFragment : OnlineCustomerServiceAccountBaseFragment() {

    /**
     * Request codes passed with the web pages opened for result: 200 goes with auth_type=1 and 201
     * with auth_type=2.
     */
    protected val wechatAccessRequestCode = 200
    protected val wxAppAccessRequestCode = 201
    /**
     * Ends in "?" so that appending "auth_type=N" forms the query string.
     */
    protected val wechatAuthUrlBase = "https://work.example/admin/kf/auth?"

    //关注Topic
    private val eventTopics = arrayOf(
        "topic_select_app"
    )

    /**
     * Replaced wholesale by setKfConfig. It is read through getKfConfig, which fills in missing
     * nested parts in place.
     */
    private var mKfConfig =
        Vcustomer.OnlineKFConfig()

    //提交配置
    abstract fun submitKfConfig(
        cfg: Vcustomer.OnlineKFConfig?,
        callback: ICommonStringCallback?
    )

    override fun ktInitView() {
        super.ktInitView()

        // Registers the same topics array that onDestroyView unregisters, so the subscription
        // lasts only while the view exists.
        WwUtil.getTopicCenter().register(this, *eventTopics);
    }

    override fun onDestroyView() {
        super.onDestroyView()

        WwUtil.getTopicCenter().unregister(this, *eventTopics);
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        Logger.log("OnlineCustomerServiceAccountBaseFragment", "onTPFEvent topic", topic, "obj", obj)

        if (topic == "topic_select_app") {
            obj?.also {
                Logger.log("OnlineCustomerServiceAccountBaseFragment", "onTPFEvent CUSTOMER_SERVICE_SELECT_APP", obj)
                // Only a String payload with at least one character reaches onAppSelected; any
                // other type, or "", is ignored.
                val appId = obj as? String
                appId?.takeIf { it.length > 0 }?.also {
                    onAppSelected(it)
                }
            }
        }
    }

    /**
     * Copies the name, avatar, message sources, member range and flag switch into the config. It
     * submits only when validateNameInput returns a blank string; otherwise the callback gets code
     * 1 with the error text and nothing is submitted.
     */
    override fun uploadAvatar(commonStringCallback: ICommonStringCallback?) {

        val extCfg = getKfConfig().kfChannelConfig.extConfig
        val edtName: ConfigurableEditText? = view?.findViewById(ResIds.name_edit)

        // A missing edit view or text yields "", which validateNameInput then reports as an empty
        // name.
        val name = edtName?.text?.trim()?.let {
            Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave name", it)
            it.trim().toString()
        } ?: ""
        extCfg.name = name
        extCfg.headImgUrl = entryName.also {
            Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave avatarUrl", it)
        }

        // Guarantees that element 0 exists for the indexing below; only the first call-center
        // config is ever edited here.
        if (WwUtil.isArrayEmpty(getKfConfig().callCenterKf)) {
            getKfConfig().callCenterKf = arrayOf(Vcustomer.CallCenterKFConfig())
        }

        //消息来源
        if (getKfConfig().callCenterKf.get(0).extConfig == null) {
            getKfConfig().callCenterKf.get(0).extConfig = Vcustomer.CallCenterKFConfigExt()
        }
        val cfg0 = getKfConfig().callCenterKf.get(0)
        val extCfg2 = cfg0.extConfig
        val list: SuperListView? = view?.findViewById(ResIds.msg_source_list)
        val sourceAdapter = list?.adapter as? OnlineCustomerServiceAccountBaseFragment.CommonItemListAdapter
        // Entries with an empty payload are dropped. msgSource becomes null when the list or its
        // adapter is missing.
        extCfg2.msgSource = sourceAdapter?.getDataList()?.filter {
            // An entry that is not a SourceEntry has a null payload, so it is filtered out here as
            // well.
            !WwUtil.isBytesEmpty((it as? SourceEntry)?.payload)
        }?.let {
            it.map {
                (it as? SourceEntry)?.let { item ->
                    Vcustomer.MsgSourceInfo().apply {
                        openAppid = item.payload.toUtf8StringAlt()
                        type = item.itemType
                        status = item.status.also {
                            // Status is logged in hex, for example 18 appears as "12".
                            Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave type", type, "openAppid", openAppid, "status", it.toString(16))
                        }
                    }
                }
            }
        }?.toTypedArray()

        val pbRange =
            Vcustomer.KFMemberRange()
        // Selected items are split by type: "contact" ids go to vid, "party" to partyId and "tag"
        // to tagId, and other types are dropped. For example, contact 5 and tag 9 give vid [5],
        // partyId [] and tagId [9]. If there is no range or list, pbRange keeps its default
        // arrays.
        val range = selectedVisualRange
        range?.selectList?.also {
            pbRange.vid = it.filter {
                "contact".contentEquals(it.type)
            }.map {
                it.id
            }.also {
                Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave vid", it)
            }.toLongArray()
            pbRange.partyId = it.filter {
                "party".contentEquals(it.type)
            }.map {
                it.id
            }.also {
                Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave partyId", it)
            }.toLongArray()
            pbRange.tagId = it.filter {
                "tag".contentEquals(it.type)
            }.map {
                it.id
            }.also {
                Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave tagId", it)
            }.toLongArray()
        }
        Logger.log("OnlineCustomerServiceAccountBaseFragment", "doSave vid count", pbRange.vid.count(), "partyId count", pbRange.partyId.count())
        cfg0.memberRange = pbRange

        val sbOpenApi: CommonItemView? = view?.findViewById(ResIds.flag_switch)
        // Sets or clears only the bit with value 4 and leaves the other bits alone. For example,
        // flags 5 stays 5 when checked and becomes 1 when unchecked.
        if (sbOpenApi?.isChecked == true) {
            getKfConfig().callCenterKf[0].flags =
                getKfConfig().callCenterKf[0].flags or 4
        } else {
            getKfConfig().callCenterKf[0].flags =
                getKfConfig().callCenterKf[0].flags and (4.inv())
        }
        //校验输入
        val inputError = validateNameInput()
        inputError.takeIf { it.isBlank() }?.also {
            submitKfConfig(getKfConfig(), object : ICommonStringCallback {
                override fun onResult(i: Int, s: String?) {
                    if (i != 0) {
                        ToastUtil.showText(WwUtil.getStringOrDefault(s, ResStrings.save_failed))
                    } else {
                        // On success the result is set and the fragment finishes before the toast.
                        // In both branches the outer callback receives the same code and message.
                        activity?.setResult(Activity.RESULT_OK)
                        finish()

                        ToastUtil.showTextRes(ResStrings.save_success)
                    }
                    commonStringCallback?.onResult(i, s)
                }
            })
        }
        ?: commonStringCallback?.onResult(1, inputError)
    }

    /**
     * Returns "" when the config is valid, otherwise a message, checked in this order: trimmed
     * name over 16 characters, then empty name, then an empty member range in the first
     * call-center config. A null name gives input_format_error. For example, a name of "  " trims
     * to "" and gives name_empty.
     */
    fun validateNameInput(): String {
        val cfg = getKfConfig()
        return cfg.kfChannelConfig.extConfig?.name?.trim()?.let {
            when {
                it.length > 16 -> {
                    WwUtil.getFormatString(ResStrings.name_too_long, 16)
                }
                it.length < 1 -> {
                    WwUtil.getString(ResStrings.name_empty)
                }
                else -> {
                    WwUtil.getFirstOrNull(cfg.callCenterKf)?.let { kfConfig ->
                        kfConfig.memberRange?.let {
                            // The range counts as empty only when all three arrays are non-null
                            // and empty; a null array lets validation pass.
                            if (it.vid?.isEmpty() == true && it.partyId?.isEmpty() == true && it.tagId?.isEmpty() == true) {
                                WwUtil.getString(ResStrings.member_range_empty)
                            } else {
                                ""
                            }
                        }
                        ?: ""
                    }
                    ?: ""
                }
            }
        }
        ?: WwUtil.getString(ResStrings.input_format_error)
    }

    override fun selectContacts(checked: Boolean) {
        getWechatAccessUrl().also {
            Logger.log("OnlineCustomerServiceAccountBaseFragment", "onWechatAccess getWechatAccessUrl", it)

            JsWebLauncher.startForResult(context, "", it, wechatAccessRequestCode)
        }
    }

    open fun getWechatAccessUrl() = wechatAuthUrlBase + "auth_type=1"

    override fun selectDepartments(checked: Boolean) {
        getWxAppAccessUrl().also {
            Logger.log("OnlineCustomerServiceAccountBaseFragment", "onWxAppAccess getWxAppAccessUrl", it)

            JsWebLauncher.startForResult(context, "", it, wxAppAccessRequestCode)
        }
    }

    open fun getWxAppAccessUrl() = wechatAuthUrlBase + "auth_type=2"

    /**
     * Mutates and returns the same instance, so repeated calls see each other's edits.
     */
    fun getKfConfig(): Vcustomer.OnlineKFConfig {
        mKfConfig.apply {
            if (mKfConfig.kfChannelConfig == null) {
                mKfConfig.kfChannelConfig = Vcustomer.OnlineKFChannelConfig()
            }
            mKfConfig.kfChannelConfig.apply {
                if (mKfConfig.kfChannelConfig.extConfig == null) {
                    mKfConfig.kfChannelConfig.extConfig = Vcustomer.OnlineKFChannelConfigExt()
                }
            }
        }
        return mKfConfig
    }

    open fun onAppSelected(appId: String) {
        // Subclasses may override this; the default only brings the task forward.
        tryFinishActivity()
    }

    /**
     * 处理跳回.置前
     */
    fun tryFinishActivity() {
        val activity = activity
        if (activity != null) {
            // Uses MOVE_TASK_NO_USER_ACTION; nothing happens when the fragment has no activity.
            val am: ActivityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_NO_USER_ACTION)
        }
    }

    /**
     * Keeps the given reference, so later edits through getKfConfig change the caller's object
     * too.
     */
    fun setKfConfig(cfg: Vcustomer.OnlineKFConfig) {
        mKfConfig = cfg
    }


    /**
     * The save path reads payload, itemType and status from each entry, not msgSourceInfo.
     */
    class SourceEntry(val msgSourceInfo: Vcustomer.MsgSourceInfo?) : OnlineCustomerServiceAccountBaseFragment.CommonItemData()
}
