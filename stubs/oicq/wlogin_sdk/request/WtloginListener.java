// Stand-in for the maker's sign-in SDK (oicq.wlogin_sdk), which no registry serves; a sign-in service is not rebuilt:
// hears the answers of the sign-in SDK.
package oicq.wlogin_sdk.request;

import oicq.wlogin_sdk.tools.ErrMsg;

public abstract class WtloginListener {
    public void OnGetStWithoutPasswd(String account, long appId, long dstAppId, int sigMap, long subAppId,
                                     WUserSigInfo sigInfo, int result, ErrMsg errMsg) {
    }
}
