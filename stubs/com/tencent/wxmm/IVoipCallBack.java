// Stand-in for the callback interface of the maker's VoIP library (com.tencent.wxmm, native code
// that is not rebuilt here): the two calls the library makes into the app's call session
// (AppContext implements them). With no library, nothing calls them.
package com.tencent.wxmm;

public interface IVoipCallBack {

    /** An event of the call (type) with its error code and data. */
    void callBackFromVoip1(int type, int errCode, byte[] buff);

    /** A request of the library (type) that the session answers with data. */
    byte[] callBackFromVoip2(int type, int errCode, byte[] buff);
}
