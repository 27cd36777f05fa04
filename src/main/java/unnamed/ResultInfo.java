/*
 * Holds an integer result code, of which only 1 counts as success.
 */
package unnamed;

public abstract class ResultInfo {

    public int code;

    public ResultInfo(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
