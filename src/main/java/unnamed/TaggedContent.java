/*
 * Carries a JSON payload with a tag, key and type code, and formats all four into one string.
 */
package unnamed;

import org.json.JSONObject;

public class TaggedContent {
    public JSONObject content;
    public String key;
    public String tag;
    public int type;

    public TaggedContent(int type) {
        this.type = type;
    }

    /**
     * The body is empty, so calling attach on this class has no effect.
     */
    public void attach(TagMessage message) {
    }

    public JSONObject getContent() {
        return this.content;
    }

    public String getTag() {
        return this.tag;
    }

    public int getType() {
        return this.type;
    }

    public void setContent(JSONObject content) {
        this.content = content;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String toString() {
        // Null content prints as empty brackets, giving for example
        // tag[a]type[2];key[null];content[].
        String contentStr = "";
        if (this.content != null) {
            contentStr = this.content.toString();
        }
        Object[] objArr = new Object[4];
        objArr[0] = this.tag;
        objArr[1] = Integer.valueOf(this.type);
        objArr[2] = this.key;
        objArr[3] = contentStr;
        return String.format("tag[%s]type[%d];key[%s];content[%s]", objArr);
    }
}
