/*
 * Holds the document toolbar state and fills it from a JSON string with Gson in parseFromJson, one
 * key per field. Most fields are overwritten on every parse and fall back to false or null when
 * their key is absent. author, color, size, isToDo and globalCommentCount change only when their
 * key appears, so they carry over from earlier calls on the same object. Any exception during
 * parsing is logged and ends the parse, leaving the fields already assigned with their new values
 * and the rest with their old ones.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 文档工具栏的状态
 *
 */
public class DocPreviewState2 {

    public String author;  //作者
    public String color;//当前字体颜色
    public String backColor;//当前字体高亮背景色
    public int size;//当前字体大小
    public boolean isToDo;//是否是to-do
    public boolean isBold;//是否是加粗格式
    public boolean isItalic;//是否是斜体格式
    public String underline; //是否有下划线
    public String strike;//是否有删除线
    public String align;// 段落对齐
    public boolean canUndo;//是否可以撤回
    public boolean canRedo;//是否可以恢复
    public boolean isTitle;//编辑器是否定位在标题
    public boolean showTitle;//是否显示标题
    public boolean canComment;//是否可以评论
    public boolean isListBullet;//是否是列表
    public String listType;//是有序列表还是无序列表
    public String header;//是否有页眉页脚
    public boolean isHideToolBar;//hideToolbar字段是否存在并为true
    public boolean commentEnabled;//标识文档评论能力是否开启
    /**
     * Kept at zero or above by parseFromJson.
     */
    public int globalCommentCount;
    /**
     * Filled from the showSearchToolbar key.
     */
    public boolean isShowSearchBar;
    public boolean isShowGlobalCommentToolbar;//是否显示全局评论工具栏

    public String getListType() {
        return this.listType;
    }

    public boolean isBold() {
        return this.isBold;
    }

    public boolean isListBullet() {
        return this.isListBullet;
    }

    public void parseFromJson(String str) {

        try {
            // A top-level value that is not a JSON object makes getAsJsonObject throw, which lands
            // in the catch below before any field is touched.
            JsonObject obj = new JsonParser().parse(str).getAsJsonObject();
            String s = null;

            JsonElement nJsonElement = obj.get("author");
            // Author is replaced only when the key is present; otherwise the value from an earlier
            // parse stays.
            s = nJsonElement != null ? obj.get("author").getAsString() : null;
            if (s != null) {
                author = s;
            }

            // color
            JsonElement colorJsonElement = obj.get("color");
            if (colorJsonElement != null) {
                // For example the array ["#000", "#f00"] yields "#f00".
                if (colorJsonElement.isJsonArray()) {
                    JsonArray jsarr = colorJsonElement.getAsJsonArray();
                    //取最后一个值
                    color = jsarr.get(jsarr.size() - 1).getAsString();
                } else if (colorJsonElement.getAsString() != null){
                    color = colorJsonElement.getAsString();
                }
            }

            //size
            JsonElement sizeJsonElement = obj.get("size");
            if (sizeJsonElement != null) {
                // Size follows the same array rule, so [12, 18] gives 18; with no size key the
                // earlier value is kept.
                if (sizeJsonElement.isJsonArray()) {
                    JsonArray jsarr = sizeJsonElement.getAsJsonArray();
                    //取最后一个值
                    size = jsarr.get(jsarr.size() - 1).getAsInt();
                } else {
                    size = sizeJsonElement.getAsInt();
                }
            }
            //size默认
            if (size == 0) {
                // Zero, whether from an explicit "size": 0 or from a fresh object with no size
                // key, becomes 16.
                size = 16;
            }

            //to-do
            if (obj.get("task-list") != null) {
                // Only the key's presence counts, not its value, and nothing here resets isToDo to
                // false, so once set it stays true for later parses.
                isToDo = true;
            }

            //列表
            if (obj.get("list") != null) {
                isListBullet = true;
                // 只有在列表开启的情况下，才去读真正的样式
                listType = obj.get("list").getAsString();
            } else {
                isListBullet = false;
                // Without a list key, listType is the string "false", not null.
                listType = "false";
            }

            //加粗
            isBold = obj.get("bold") != null && obj.get("bold").getAsBoolean();
            //斜体
            isItalic = obj.get("italic") != null && obj.get("italic").getAsBoolean();

            //下划线
            underline = obj.get("underline") != null ? obj.get("underline").getAsString() : null;
            //删除线
            strike = obj.get("strike") != null ? obj.get("strike").getAsString() : null;

            //标题
            isTitle = obj.get("title") != null && obj.get("title").getAsBoolean();
            // Flags of this form are true only when the key is present and its value reads as
            // true; an absent key means false.
            showTitle = obj.get("showTitle") != null && obj.get("showTitle").getAsBoolean();

            //p判断undo
            canUndo = obj.get("undo") != null && obj.get("undo").getAsBoolean();
            //p判断redo
            canRedo = obj.get("redo") != null && obj.get("redo").getAsBoolean();

            //段落对齐
            align = obj.get("align") != null ? obj.get("align").getAsString() : null;

            //BackColor
            backColor = obj.get("backColor") != null ? obj.get("backColor").getAsString() : null;
            header = obj.get("header") != null ? obj.get("header").getAsString() : null;

            //是否可以进行插入评论的操作
            canComment = obj.get("canComment") != null ? obj.get("canComment").getAsBoolean() : true;
            // canComment, just above, is the only flag that defaults to true when its key is
            // absent; hideToolbar and the flags after it default to false.
            this.isHideToolBar = obj.get("hideToolbar") != null && obj.get("hideToolbar").getAsBoolean();
            this.commentEnabled = obj.get("commentEnabled") != null && obj.get("commentEnabled").getAsBoolean();
            this.isShowSearchBar = obj.get("showSearchToolbar") != null && obj.get("showSearchToolbar").getAsBoolean();
            //globalCommentToolBar
            if (obj.get("showGlobalCommentToolbar") != null) {
                // 是否显示全局评论工具栏
                isShowGlobalCommentToolbar = obj.get("showGlobalCommentToolbar").getAsBoolean();
            } else {
                isShowGlobalCommentToolbar = false;
            }
            //globalCommentCount
            if (obj.get("globalCommentCount") != null) {
                // Left unchanged when the key is absent, then clamped below, so a count of -3
                // becomes 0.
                globalCommentCount = obj.get("globalCommentCount").getAsInt();
            }
            if (globalCommentCount < 0) {
                globalCommentCount = 0;
            }
        } catch (Exception e) {
            Logger3.logException("DocPreviewState", e);
        }

    }

    @Override
    public String toString() {
        // globalCommentCount and isShowGlobalCommentToolbar are not included, and some labels
        // differ from the field names, such as isUnderLine for underline.
        return new StringBuilder().append("author:").append(author).append(";")
                .append("color:").append(color).append(";")
                .append("size:").append(size).append(";")
                .append("isToDo:").append(isToDo).append(";")
                .append("isBold:").append(isBold).append(";")
                .append("isItalic:").append(isItalic).append(";")
                .append("isUnderLine:").append(underline).append(";")
                .append("isStrike:").append(strike).append(";")
                .append("canUnDo:").append(canUndo).append(";")
                .append("canReDo:").append(canRedo).append(";")
                .append("isTitle:").append(isTitle).append(";")
                .append("showTitle:").append(showTitle).append(";")
                .append("canComment:").append(canComment).append(";")
                .append("isListBullet:").append(isListBullet).append(";")
                .append("listType:").append(listType).append(";")
                .append("alignType:").append(align).append(";")
                .append("backColor:").append(backColor).append(";")
                .append("header:").append(header).append(";")
                .append("isHideToolBar:").append(isHideToolBar).append(";")
                .append("commentEnabled:").append(commentEnabled).append(";")
                .append("isShowSearchBar:").append(isShowSearchBar).append(";")
                .toString();
    }
}
