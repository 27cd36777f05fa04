/*
 * Serves the "selectPerson" call from the editor's script side: it reads a JSON request, opens a
 * multi-select contact picker and answers with a JSON list of the chosen people. Control runs from
 * dispatch to launchChooser, then through the picker's onChooseComplete to handleChooseResult,
 * optionally through open-id conversion, and finally to fetchUsersAndReply, which sends the reply.
 * callbackName is passed along every step so that each reply, whether cancel, error or success,
 * reaches the callback that made the request. dispatch passes resolveOpenIds as false, so replies
 * from it identify people by "vid".
 */
package com.tencent.wework.office.editor.jsapi

import android.app.Activity
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ChooseResultListener
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.Logger3
import unnamed.OfficeJsModule
import unnamed.StringUtils3
import unnamed.TencentOfficeUtil
import unnamed.UserManagerProvider
import unnamed.getDecorOrNull

class JsApiSelectPerson(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun getFuncName() = "selectPerson"

    override fun dispatch(params: String, callbackName: String) {
        // JSONObject(params) throws JSONException on malformed text, and nothing in dispatch
        // catches it.
        val json = JSONObject(params)
        val title = json.optString("title")
        val isChooseOtherContacts = json.optBoolean("isChooseOtherContacts", false)
        // The "docid" key wins; without it the host decor's doc id is used, or an empty string
        // when there is no decor.
        val docId = json.optString("docid", host.getDecorOrNull()?.getDocId() ?: "")
        Logger3.h(tag, "isChooseOtherContacts: ", isChooseOtherContacts)

        val selectedUserIds = mutableListOf<Long>()
        // Entries are read as strings and kept only if they parse as Long, so ["12", "x", 34]
        // yields [12, 34]; a missing array leaves the list empty.
        json.optJSONArray("selectedUserIds")?.apply {
            for (i in 0 until length()) {
                optString(i).toLongOrNull()?.also {
                    selectedUserIds.add(it)
                }
            }
        }

        val selectedUserOpenIds = mutableListOf<String>()
        json.optJSONArray("selectedUserOpenIds")?.apply {
            for (i in 0 until length()) {
                selectedUserOpenIds.add(optString(i))
            }
        }

        // False picks the RecentContact index branch in launchChooser rather than the
        // document-member branch.
        val showCollaUser = false
        launchChooser(title, selectedUserIds, isChooseOtherContacts, callbackName, resolveOpenIds = false, docId, showCollaUser)
    }

    private fun launchChooser(
        title: String,
        selectedIds: MutableList<Long>,
        isChooseOtherContacts: Boolean,
        callbackName: String,
        resolveOpenIds: Boolean,
        docId: String,
        showCollaUser: Boolean,
    ) {
        val chooseParams = CommonChooseParams()
        chooseParams.loadDepartmentAutoSkipRoot = true
        chooseParams.isMultiSelectMode = true
        // A blank or missing title falls back to the cloud_disk_select_title string resource.
        if (StringUtils3.isBlankString(title)) {
            chooseParams.title = WwUtil.t1(R.string.cloud_disk_select_title)
        } else {
            chooseParams.title = title
        }
        chooseParams.isSelectDepartmentChildren = 2
        chooseParams.isShowAllSelectBtn = false
        chooseParams.mIsSupportSearch = true

        val providerParams = ContactItemChooseDataProvider_Params()
        // The index type is stored as an enum ordinal; the member branch also puts docId in
        // titleText and a member hint in hintText.
        if (showCollaUser) {
            providerParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.DocMember.ordinal
            providerParams.titleText = docId
            providerParams.hintText = WwUtil.t1(R.string.tcnt_doc_select_sub_title_member)
        } else {
            providerParams.indexDataType =
                ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        }
        providerParams.chooseParams = chooseParams
        providerParams.showSubDepartments = true
        providerParams.showRedList = true
        providerParams.sortMode = 32
        providerParams.showRecentContacts = true
        providerParams.showOutContacts = true
        providerParams.allowMultiSelect = true
        providerParams.hideSelf = true
        providerParams.pageCount = 2

        // Both branches build the same callback shape and differ only in which picker intent is
        // obtained.
        if (isChooseOtherContacts) {
            // The host is cast to Activity here, so a host that is not an Activity throws
            // ClassCastException before any picker opens.
            val i = ContactNavigator.getContact().obtainIntent_OtherContactItemChooseDataProvider(
                host as Activity,
                chooseParams,
                providerParams,
                object : CommonChooseCallback<ContactChooseItemData> {
                    override fun onChooseComplete(
                        activity: Activity?,
                        cancelled: Boolean,
                        requirePerm: Boolean,
                        selected: List<ContactChooseItemData>?
                    ): Boolean {
                        // Whatever handleChooseResult returns goes back to the picker as this
                        // method's result.
                        return this@JsApiSelectPerson.handleChooseResult(
                            activity,
                            cancelled,
                            callbackName,
                            selected,
                            resolveOpenIds,
                        )
                    }

                    // Single clicks produce no reply to the script side; only the completed choice
                    // does.
                    override fun onItemChoose(
                        clickedItem: ContactChooseItemData?,
                        selectedItems: List<ContactChooseItemData>?,
                        clickedState: List<ContactChooseItemData>?,
                        provider: Int,
                        resultListener: ChooseResultListener<ContactChooseItemData>?
                    ) {
                    }

                    // Returns false for every selection toggle, with no other work.
                    override fun onItemSelect(
                        activity: Activity?,
                        clickedItem: ContactChooseItemData?,
                        isSelected: Boolean,
                        selectedItems: List<ContactChooseItemData>?,
                        clickedState: List<ContactChooseItemData>?,
                    ): Boolean {
                        return false
                    }

                }
            )
            WwUtil.w3(host as Activity?, i)
        } else {
            val i = ContactNavigator.getContact().obtainIntent_ContactItemChooseDataProvider(
                host as Activity,
                chooseParams,
                providerParams,
                object : CommonChooseCallback<ContactChooseItemData> {
                    override fun onChooseComplete(
                        activity: Activity?,
                        cancelled: Boolean,
                        requirePerm: Boolean,
                        selected: List<ContactChooseItemData>?
                    ): Boolean {
                        return this@JsApiSelectPerson.handleChooseResult(
                            activity,
                            cancelled,
                            callbackName,
                            selected,
                            resolveOpenIds,
                        )
                    }

                    override fun onItemChoose(
                        clickedItem: ContactChooseItemData?,
                        selectedItems: List<ContactChooseItemData>?,
                        clickedState: List<ContactChooseItemData>?,
                        provider: Int,
                        resultListener: ChooseResultListener<ContactChooseItemData>?
                    ) {
                    }

                    override fun onItemSelect(
                        activity: Activity?,
                        clickedItem: ContactChooseItemData?,
                        isSelected: Boolean,
                        selectedItems: List<ContactChooseItemData>?,
                        clickedState: List<ContactChooseItemData>?
                    ): Boolean {
                        return false
                    }
                }
            )
            WwUtil.w3(host as Activity?, i)
        }
    }

    private fun handleChooseResult(
        activity: Activity?,
        cancelled: Boolean,
        callbackName: String,
        selected: List<ContactChooseItemData>?,
        resolveOpenIds: Boolean,
    ): Boolean {
        // A cancel replies with code 1, "user cancel" and {"successOrNot": false}; a JSON error
        // while building it is logged and no reply is sent.
        if (cancelled) {
            try {
                val r2 = JSONObject()
                r2.put("successOrNot", false)
                Logger3.h(tag, r2.toString())
                callback(callbackName, 1, "user cancel", r2)
            } catch (e: Exception) {
                Logger3.E(tag, e)
            }
            return false
        }

        // Each selected item's contactItem is cast to IContactItem, so an item of another type
        // throws ClassCastException here.
        val contactItems = mutableListOf<com.tencent.wework.contact.api.IContactItem>()
        val typeMap = mutableMapOf<Long, Int>()
        // When two items share a userId, the later item's itemType overwrites the earlier one in
        // typeMap.
        selected?.forEach {
            contactItems.add(it.contactItem as com.tencent.wework.contact.api.IContactItem)
            typeMap[it.userId] = it.itemType
        }
        // The ids sent for lookup come from contactItem.itemId, while typeMap is keyed by the
        // item's userId; a user's "type" is found later only when its remoteId matches a userId
        // key.
        val selectedIds = contactItems.map { it.itemId }.toLongArray()

        // With open-id resolution, an empty or null selection replies -1 at once; otherwise the
        // conversion must succeed with a non-empty map before users are fetched.
        if (resolveOpenIds) {
            if (selected.isNullOrEmpty()) {
                Logger3.h(tag, "empty choose result")
                callback(callbackName, -1, "empty choose result")
            } else {
                TencentOfficeUtil.convertContactIdList(
                    selected,
                    convertCallback@{ result, errMsg, openIdMap ->
                        if (result != 0 || openIdMap.isEmpty()) {
                            Logger3.h(tag, "change openid error")
                            callback(callbackName, -1, "change openid error")
                            return@convertCallback
                        }

                        fetchUsersAndReply(selectedIds, openIdMap, callbackName, typeMap, true)
                    }
                )
            }
        } else {
            // Without conversion the map is empty and withOpenIds is false, so each person is
            // reported by "vid". A null selection still reaches the lookup, with an empty id
            // array.
            val openIdMap = emptyMap<Long, String>()
            fetchUsersAndReply(selectedIds, openIdMap, callbackName, typeMap, false)
        }

        // Every path returns false to the picker.
        return false
    }

    private fun fetchUsersAndReply(
        selectedIds: LongArray,
        openIdMap: Map<Long, String>,
        callbackName: String,
        typeMap: Map<Long, Int>,
        withOpenIds: Boolean,
    ) {
        val userManager = UserManagerProvider.getUserManager()
        userManager.getUserByIdWithScene(
            selectedIds,
            4,
            0L,
            object : IGetUserByIdCallback {
                // Only a result of 0 builds a reply; for any other result no callback is sent from
                // here.
                override fun onResult(result: Int, users: Array<User>) {
                    if (result == 0) {
                        try {
                            val usersJsonArray = JSONArray()

                            for (user in users) {
                                val userJsonObj = JSONObject()

                                // With open ids, a user missing from openIdMap gets an empty
                                // "openid", and the gap is logged with its vid.
                                if (withOpenIds) {
                                    val openId = openIdMap[user.remoteId] ?: ""
                                    if (openId.isEmpty()) Logger3.E(
                                        tag,
                                        "openId is empty, vid:${user.remoteId}"
                                    )
                                    userJsonObj.put("openid", openId)
                                } else {
                                    userJsonObj.put("vid", user.remoteId)
                                }

                                // The display name comes from the user record, with the
                                // contact_concate_name string resource passed to getDisplayName.
                                userJsonObj.put(
                                    "name", user.getDisplayName(
                                        "",
                                        true,
                                        R.string.contact_concate_name,
                                        false,
                                        true
                                    )
                                )
                                userJsonObj.put("imageUrl", user.headUrl)

                                // Users with no entry in typeMap get type 0.
                                val type = typeMap[user.remoteId] ?: 0
                                userJsonObj.put("type", type)
                                userJsonObj.put("idType", getIdType(user.remoteId))

                                usersJsonArray.put(userJsonObj)
                            }

                            val r2 = JSONObject()
                            r2.put("successOrNot", true)
                            r2.put("persons", usersJsonArray)

                            Logger3.h(tag, r2.toString())
                            // Success replies with code 0 and, for example, {"successOrNot": true,
                            // "persons": [{"vid": 5, "name": "...", "imageUrl": "...", "type": 0,
                            // "idType": 0}]}.
                            callback(callbackName, 0, result = r2)
                        } catch (e: Exception) {
                            // A JSON error while building the reply is logged, and no callback
                            // follows.
                            Logger3.E(tag, e)
                        }
                    }
                }
            }
        )
    }

    private fun getIdType(id: Long): Int {
        // The kind of id is told by its top 16 bits
        val prefix = (id ushr 48).toInt()
        return when (prefix) {
            0x1c -> 1
            0x6f -> 2
            else -> 0
        }
    }
}
