// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// the error of a failed request.
package oicq.wlogin_sdk.tools;

public class ErrMsg {
    private final int type;
    private final String message;

    public ErrMsg(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
