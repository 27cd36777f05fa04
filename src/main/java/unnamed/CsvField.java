/*
 * Holds one CSV cell's text; the builder flattens a value so that it can't break a row or a
 * column.
 */
package unnamed;

public class CsvField {
    public String text;

    public CsvField(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // A null text prints as "null".
        return "" + text;
    }

    public static class Builder {
        public String text;

        public Builder() {
            text = "";
        }

        public Builder setValue(Object value) {
            String text = value.toString();
            // CRLF is replaced first so that it becomes a single "|": "a,b\r\nc" ends up as
            // "a;b|c".
            text = text.replace("\r\n", "|");
            text = text.replace("\r", "|");
            text = text.replace("\n", "|");
            text = text.replace(",", ";");
            this.text = text;
            return this;
        }

        public CsvField build() {
            return new CsvField(text);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

}
