// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// tells which sign-in result codes end the session (a wrong or changed password).
package oicq.wlogin_sdk.tools;

public final class util {
    public static final int E_PASSWORD = 1;

    private util() {
    }

    public static boolean shouldKick(int result) {
        return result == E_PASSWORD;
    }
}
