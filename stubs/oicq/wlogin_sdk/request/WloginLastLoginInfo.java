// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// the account that signed in last.
package oicq.wlogin_sdk.request;

public class WloginLastLoginInfo {
    public String mAccount;

    public WloginLastLoginInfo(String account) {
        this.mAccount = account;
    }
}
