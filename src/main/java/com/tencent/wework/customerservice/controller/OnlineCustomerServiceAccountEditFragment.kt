/*
 * Runs the edit mode of an online customer service account screen on top of the logic fragment,
 * filling the form from a serialized config passed in the arguments. When a channel id and config
 * bytes are present, the bytes are parsed, stored with setKfConfig, and fed through a local
 * callback that fills the avatar, name, message sources, member range and distribution switch. The
 * member range is rebuilt by a closure that reads cached user and department names, collects the
 * ids it cannot resolve, and runs again when the user and department fetches call back. Access
 * URLs get getSuffix() appended, and saving goes to the virtual customer service's update call.
 */
package com.tencent.wework.customerservice.controller

import android.view.View
import com.tencent.wework.common.model.OpenApiEngineKey.VisualRange
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Vcustomer
import com.tencent.wework.setting.views.CommonItemButton
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.wework.msg.api.IVirtualCustomerService
import com.tencent.weworklocal.foundation.model.Department
import unnamed.BaseDialogUtil
import unnamed.Callback7
import unnamed.ConversationManager2
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.Logger2
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.StringUtil3
import unnamed.ViewUtil
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

class OnlineCustomerServiceAccountEditFragment : OnlineCustomerServiceAccountLogicFragment() {

    /**
     * Appends getSuffix() to the parent's URL; with the empty default here the URL comes back
     * unchanged.
     */
    override fun getWechatAccessUrl(): String {
        return super.getWechatAccessUrl() + getSuffix()
    }

    override fun getWxAppAccessUrl(): String {
        return super.getWxAppAccessUrl() + getSuffix()
    }

    /**
     * The parent always handles the selection, but the change event is published only for a
     * non-blank app id.
     */
    override fun onAppSelected(appId: String) {
        super.onAppSelected(appId)
        if (!appId.isNullOrBlank()) {
            WwUtil.getEventCenter().publish("event_topic_customer_service_change", 100, 0, 0, null);
        }
    }

    override fun ktInitView() {
        super.ktInitView()
        topBar?.setDefaultStyle(WwUtil.getString(StringRes8.edit_account_title))
        // A missing id becomes "", so the whole config-loading block below is skipped and the form
        // keeps the parent's defaults.
        val channelId = arguments?.getString("extra_key_channel_id", "")
        if (!channelId.isNullOrBlank()) {
            // This callback is not handed to any service; it is invoked directly below with the
            // freshly parsed config, and it fills the form only for code 0 with non-null data.
            val launchJobSafeContinuation = object : ICommonPbParsedDataCallback<Any?> {
                override fun onResult(code: Int, errMsg: String?, pbData: Any?) {
                    // A null pbData casts to null through the nullable type, which then fails the
                    // check below.
                    val kfConfig = pbData as Vcustomer.OnlineKFConfig?
                    if (code == 0 && kfConfig != null) {
                        this@OnlineCustomerServiceAccountEditFragment.setKfConfig(kfConfig)
                        val findViewById = view?.findViewById<PhotoImageView>(IdRes6.avatar_image)
                        if (findViewById != null) {
                            // The raw URL is stored in entryName even when it is not a valid URL;
                            // only a valid URL turns the hint on, and an invalid one is passed to
                            // the image view as "" with default_avatar as the placeholder
                            // resource.
                            var headImgUrl = kfConfig.kfChannelConfig?.extConfig?.headImgUrl
                            if (headImgUrl != null) {
                                entryName = headImgUrl
                                if (WwUtil.isValidUrl(headImgUrl)) {
                                    setHintVisible(true)
                                } else {
                                    headImgUrl = ""
                                }
                            }
                            findViewById.setImageResized(headImgUrl, DrawableRes7.default_avatar, true, null)
                        }
                        val findViewById2 = view?.findViewById<ConfigurableEditText>(IdRes6.name_edit)
                        if (findViewById2 != null) {
                            findViewById2.setText(kfConfig.kfChannelConfig?.extConfig?.name)
                        }
                        // Only the first call center entry supplies message sources, member range
                        // and flags.
                        val callCenterConfig = WwUtil.firstOrNull(kfConfig.callCenterKf)
                        if (callCenterConfig != null) {
                            val msgSource = callCenterConfig.extConfig?.msgSource
                            if (msgSource != null) {
                                val list = mutableListOf<OnlineCustomerServiceAccountBaseFragment.CommonItemData>();
                                // Null entries are dropped; each source keeps its type and stores
                                // the open app id as UTF-8 bytes, or an empty array when the id is
                                // absent.
                                for (sourceInfo in msgSource.filterNotNull()) {
                                    val commonItemData = OnlineCustomerServiceAccountLogicFragment.SourceEntry(sourceInfo)
                                    commonItemData.itemType = sourceInfo.type
                                    val byteArray = sourceInfo.openAppid?.toUtf8BytesAlt() ?: ByteArray(0)
                                    commonItemData.payload = byteArray
                                    Logger3.info(
                                        "OnlineCustomerServiceAccountBaseFragment",
                                        "msgSource type",
                                        commonItemData.itemType,
                                        "appId",
                                        commonItemData.payload.toUtf8StringAlt()
                                    )
                                    list.add(commonItemData)
                                }
                                list.map { source -> source.payload.toUtf8StringAlt() }
                            }
                            // These collections record ids whose names were not available locally;
                            // a LinkedHashSet keeps first-seen order and drops repeats, so a vid
                            // list of 5, 5, 7 with nothing cached yields {5, 7}.
                            val vidSet = LinkedHashSet<Long>()
                            val deptSet = LinkedHashSet<Long>()
                            // Tag ids whose names are missing or blank are recorded here with ""
                            // as the name.
                            val tagMap = LinkedHashMap<Long, String>()
                            // Each call rebuilds the whole selection from memberRange, contacts
                            // first, then parties, then tags, so a rerun after a fetch picks up
                            // names that have since been cached.
                            val updateSelectedListFunc = {
                                val visualRange = VisualRange();
                                val selectList = mutableListOf<VisualRange.InternalData>()
                                val vidList = callCenterConfig.memberRange?.vid
                                if (vidList != null) {
                                    selectList.addAll(vidList.map { id ->
                                        VisualRange.InternalData().apply {
                                            this.id = id
                                            this.type = "contact"
                                            // A cache hit supplies display name and photo; a miss
                                            // leaves them unset and queues the id for the user
                                            // fetch.
                                            val pbAbstractUser = ConversationManager2.getConversation().getUserAbstractFromCache(this.id)
                                            if (pbAbstractUser != null) {
                                                this.name = pbAbstractUser.displayName;
                                                this.avatar = pbAbstractUser.photoUrl;
                                            } else {
                                                vidSet.add(this.id)
                                            }
                                        }
                                    })
                                }
                                val partyIdList = callCenterConfig.memberRange?.partyId
                                if (partyIdList != null) {
                                    selectList.addAll(partyIdList.map { id ->
                                        VisualRange.InternalData().apply {
                                            this.id = id
                                            this.type = "party"
                                            this.name =
                                                EnterpriseCustomerManageEngine.getInstance().getDepartmentDisplayName2(this.id);
                                            // An empty department name queues the id for the
                                            // department fetch.
                                            if (StringUtil3.isEmpty(this.name)) {
                                                deptSet.add(this.id)
                                            }
                                        }
                                    })
                                }
                                val tagIdList = callCenterConfig.memberRange?.tagId
                                if (tagIdList != null) {
                                    selectList.addAll(tagIdList.map { id ->
                                        VisualRange.InternalData().apply {
                                            this.id = id
                                            this.type = "tag"
                                            val tagName = tagMap[id]
                                            // The cached tag name is used only when it is
                                            // non-blank.
                                            if (tagName?.takeIf { it.isNotBlank() } != null) {
                                                this.name = tagName
                                            } else {
                                                tagMap[this.id] = "";
                                            }
                                        }
                                    })
                                }
                                visualRange.selectList = selectList.toTypedArray()
                                updateSelectedList(visualRange)
                            }
                            // This first run must happen before the fetches, because it is what
                            // fills vidSet and deptSet.
                            updateSelectedListFunc()
                            // Refresh the selection once missing users and departments have been loaded
                            ConversationManager2.getConversation().updateUsers(vidSet, UserSceneType(4, 0L)) { updateSelectedListFunc() }
                            // The set is copied to an array at call time, so ids added by later
                            // reruns are not part of this request; the callback returns true after
                            // refreshing.
                            EnterpriseCustomerManageEngine.getInstance().fetchDepartments(deptSet.toLongArray(), Callback7<Array<Department>> { updateSelectedListFunc(); true })
                            val distributeRuleItem = view?.findViewById<CommonItemView?>(IdRes6.msg_distribute_rule_item)
                            if (distributeRuleItem != null) {
                                // Reads flags from the stored config rather than the local
                                // kfConfig; the mask 4 decides the initial checked state, and a
                                // missing call center entry gives flags 0.
                                val enable = WwUtil.hasFlag(WwUtil.firstOrNull(this@OnlineCustomerServiceAccountEditFragment.getKfConfig().callCenterKf)?.flags ?: 0, 4)
                                // Logs the item's state before setAccessoryChecked applies the
                                // flag.
                                Logger3.info("OnlineCustomerServiceAccountBaseFragment", "ktInitView msg_distribute_rule init", distributeRuleItem.isChecked)
                                distributeRuleItem.setAccessoryChecked(enable, View.OnClickListener {
                                    // The click handler only flips the item's checked state and
                                    // logs the new value.
                                    distributeRuleItem.isChecked = !distributeRuleItem.isChecked
                                    Logger2.debug("OnlineCustomerServiceAccountBaseFragment", "ktInitView msg_distribute_rule", distributeRuleItem.isChecked)
                                })
                            }
                        }
                    }
                }
            }
            // The config arrives as protobuf bytes; any parse exception yields null, and the form
            // is then left unfilled.
            val pbByteArray = arguments?.getByteArray("extra_key_kf_config")
            if (pbByteArray != null) {
                val config = try {
                    Vcustomer.OnlineKFConfig.parseFrom(pbByteArray)
                } catch (e: Exception) {
                    null;
                }
                if (config != null) {
                    // Stored before the callback runs; the callback stores the same object again.
                    setKfConfig(config)
                    launchJobSafeContinuation.onResult(0, "", config)
                }
            }
        }

        view?.findViewById<CommonItemButton?>(IdRes6.action_button)?.apply {
            // When ViewUtil.setVisible returns false, no click listener is attached.
            if (!ViewUtil.setVisible(this)) {
                return@apply
            }
            setOnClickListener {
                // The dialog's button listener is empty, so the dialog only shows the message.
                BaseDialogUtil.showMessageDialog(context, null, WwUtil.getString(StringRes8.action_dialog_message), WwUtil.getString(StringRes8.action_dialog_confirm), WwUtil.getString(StringRes8.action_dialog_cancel), { _, _ -> });
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    /** Saves the edited account; the callback gets the service's code and message. */
    override fun submitKfConfig(kfConfig: Vcustomer.OnlineKFConfig?, callback: ICommonStringCallback?) {
        // The config and callback are passed on unchanged; both may be null by this signature.
        IVirtualCustomerService.getService().updateOnlineKFService(kfConfig, callback)
    }

    /**
     * Subclasses override this to append text to both access URLs; the default adds nothing.
     */
    open fun getSuffix(): String {
        return ""
    }
}
