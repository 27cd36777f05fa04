// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// no account can sign in here: there is no last sign-in, no stored ticket, and a ticket request answers
// NO_ACCOUNT at once.
package oicq.wlogin_sdk.request;

import android.content.Context;

import oicq.wlogin_sdk.sharemem.WloginSimpleInfo;

public class WtloginHelper {
    public static final int NO_ACCOUNT = -1000;

    private WtloginListener listener;

    public WtloginHelper(Context context) {
    }

    public void SetListener(WtloginListener listener) {
        this.listener = listener;
    }

    public WloginLastLoginInfo GetLastLoginInfo() {
        return null;
    }

    public int GetStWithoutPasswd(String account, long appId, long dstAppId, long subAppId, int sigMap, WUserSigInfo sigInfo) {
        return NO_ACCOUNT;
    }

    public WUserSigInfo GetLocalSig(String account, long appId) {
        return null;
    }

    public boolean GetBasicUserInfo(String account, WloginSimpleInfo info) {
        return false;
    }

    public static Ticket GetUserSigInfoTicket(WUserSigInfo sigInfo, int type) {
        return sigInfo == null ? null : sigInfo.tickets.get(type);
    }
}
