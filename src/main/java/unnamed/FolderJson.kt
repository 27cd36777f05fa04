/*
 * Converts a mail folder into a JSON object with two parts: "inf" holds the id, name, color and
 * top position, and "st" holds the total and unread counts. The id and color are written as
 * strings.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.commdata.AppFolderItem as FolderItem

object FolderJson {
    @JvmStatic
    fun folderToJson(folderItem: FolderItem?) : JSONObject{
        return JSONObject().apply {
            val inf = JSONObject()
            val st = JSONObject()
            put("inf", inf)
            put("st", st)
            // A null folder still yields both "inf" and "st" keys, each holding an empty object.
            folderItem?.let {
                inf.put("id", it.dirid.toString())
                inf.put("name", it.name)
                inf.put("color", it.color.toString())
                inf.put("toppos", it.pos)
                st.put("cnt", it.total_num)
                st.put("urCnt", it.unread_num)
            }
        }
    }
}
