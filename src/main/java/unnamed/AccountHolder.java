/*
 * Serves the signed-in account from AccountProvider, and keeps a separately assigned static
 * AccountContext that is used for permission checks.
 */
package unnamed;

public class AccountHolder {

    public static AccountContext current;

    public static com.tencent.wework.login.api.IAccount get() {
        return AccountProvider.get();
    }

    public static AccountContext getCurrent() {
        return current;
    }

    /** The signed-in account (the one AccountProvider serves). */
    public static com.tencent.wework.login.api.IAccount current() {
        return get();
    }

    public static boolean isAllowed(final String action) throws Throwable {
        AccountContext account = AccountHolder.getCurrent();
        // Returns false when no context has been assigned to current.
        return null != account && account.getPermissions().hasPermission(action);
    }

}
