/*
 * Mutable result holder with success flag, code, value, data and error text, all cleared by reset.
 */
package unnamed;

public class OperationResult {
    public boolean success;
    public int code;
    public String value;
    public String data;
    public String errorMessage;

    public OperationResult() {
        reset();
    }

    public void reset() {
        success = false;
        code = 0;
        value = null;
        data = null;
        errorMessage = null;
    }
}
