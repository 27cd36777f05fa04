/*
 * Builds a fastjson JSONObject that mirrors a sync response, with push settings, folder lists and
 * an xmbook section. convert creates the nested containers first and then fills the folder arrays
 * through fillFolderItem. This works because createFolderArray has already linked each returned
 * array into the tree. Missing response fields fall back to empty strings, zero or empty arrays,
 * so no key is left out.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.commdata.AppFolderItem
import com.tencent.qqmail.xmail.datasource.net.model.home.MobilesynRsp

/**
 * MobilesynRsp → JSONObject 转换器
 * 
 * 将文件夹信息响应转换为 JSON 格式。
 * 
 * **输出的 JSON 结构**：
 * - lock: {} 空对象
 * - set: {pushsetting: {folderids, onlypushmailapp}}
 * - fo: {sys: {itms: [...]}, tag: {...}, unreadlist: {...}, user: {...}}
 * - xmbook: {lasttime, subject, rcdtime, content, foldertips}
 * 
 * 转换逻辑：
 * - 遍历 response.list 的 sys_list/tag_list/personal_list 填充 sys/tag/user 列表
 * - sys_list 中 dirid=7 的文件夹放入 unreadlist
 * - folderids 从 pushsetting.folderids 转为逗号分隔字符串
 */
object MobileSyncJsonConverter {

    /**
     * 将 MobilesynRsp 转换为 JSONObject
     */
    @JvmStatic
    fun convert(response: MobilesynRsp): JSONObject {
        val json = JSONObject()
        val folderJson = JSONObject()
        val lockJson = JSONObject()

        json["lock"] = lockJson
        val pushSettingJson = JSONObject()
        val folderSectionJson = JSONObject()

        // Example: folder ids [1, 5] become "1,5"; a missing pushsetting or id list gives an empty
        // string.
        val folderIds = response.pushsetting?.folderids?.joinToString(",") { it.toString() } ?: ""
        folderSectionJson["folderids"] = folderIds
        // Only an explicit true gives "1"; false or a missing setting gives "0".
        folderSectionJson["onlypushmailapp"] = if (response.pushsetting?.onlypushmailapp == true) "1" else "0"
        pushSettingJson["pushsetting"] = folderSectionJson
        json["set"] = pushSettingJson
        json["fo"] = folderJson
        // All four folder keys are created here even when their lists are empty, and items added
        // later change the output directly.
        val sysArray = createFolderArray("sys", folderJson)
        val tagArray = createFolderArray("tag", folderJson)
        val unreadArray = createFolderArray("unreadlist", folderJson)
        val userArray = createFolderArray("user", folderJson)
        response.list?.sys_list?.forEach { item ->
            val target = if (item.dirid == 7L) unreadArray else sysArray
            fillFolderItem(item, target)
        }
        response.list?.tag_list?.forEach { item ->
            fillFolderItem(item, tagArray)
        }
        response.list?.personal_list?.forEach { item ->
            fillFolderItem(item, userArray)
        }

        val xmbookJson = JSONObject()

        xmbookJson["lasttime"] = response.xmbook?.lasttime ?: 0L
        xmbookJson["subject"] = response.xmbook?.subject ?: ""

        xmbookJson["rcdtime"] = response.xmbook?.rcdtime ?: 0L
        xmbookJson["content"] = response.xmbook?.content ?: ""
        xmbookJson["foldertips"] = response.xmbook?.foldertips ?: ""
        json["xmbook"] = xmbookJson

        return json
    }

    /**
     * Sets folderJson[key] to an object of the form {itms: []} and returns the inner array; an
     * existing value under the same key is replaced.
     */
    fun createFolderArray(key: String, folderJson: JSONObject): JSONArray {
        val folderItemsJson = JSONObject()
        val itemsArray = JSONArray()

        folderJson[key] = folderItemsJson
        folderItemsJson["itms"] = itemsArray

        return itemsArray
    }

    /**
     * Appends an object of the form {inf: {...}, st: {...}} to the array; id and color are stored
     * as strings, while name, position and counts keep their own types.
     */
    fun fillFolderItem(item: AppFolderItem, folderArray: JSONArray) {
        val folderItemJson = JSONObject()
        val infoJson = JSONObject()
        val statusJson = JSONObject()

        folderItemJson["inf"] = infoJson
        folderItemJson["st"] = statusJson

        // The item is added before its fields are set, and the same infoJson and statusJson
        // objects are filled afterwards.
        folderArray.add(folderItemJson)

        infoJson["id"] = item.dirid.toString()
        infoJson["name"] = item.name
        infoJson["color"] = item.color.toString()
        infoJson["toppos"] = item.pos

        statusJson["fromtime"] = item.fromtime
        statusJson["cnt"] = item.total_num
        statusJson["urCnt"] = item.unread_num
    }
}
