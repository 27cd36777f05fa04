/*
 * Text item holding a key and a value alongside the full text they came from; each constructor
 * fills one side, and parseKeyValue or buildText derives the other.
 */
package unnamed;

public class NameValuePair extends NameCardDetailAdapter.TextItem {

    public String key;
    public String value;

    public String fullText;

    public NameValuePair(String fullText) {
        super();
        this.fullText = fullText;
    }

    /**
     * fullText is still null here, so buildText returns "key: value"; later changes to key or
     * value do not update it.
     */
    public NameValuePair(String key, String value) {
        super();
        this.key = key;
        this.value = value;
        this.fullText = buildText();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * Splits at the first colon and trims both parts, so "Name: Ann:B" gives key "Name" and value
     * "Ann:B". Without a colon, both get the whole text. fullText must be non-null.
     */
    public void parseKeyValue() {
        int index = this.fullText.indexOf(":");
        if (index < 0) {
            value = key = this.fullText;
        } else {
            key = this.fullText.substring(0, index).trim();
            value = this.fullText.substring(index + 1, this.fullText.length()).trim();
        }
    }

    public String buildText() {
        if (this.fullText == null) {
            return key + ": " + value;
        }
        return this.fullText;
    }
}
