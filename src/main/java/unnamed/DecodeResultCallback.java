/*
 * Turns the common callback used by handleWechatUser back into a decode result. It forwards the
 * stored url and code type to UrlActionCodeCallback.deliverDecode, with isFinished true only when
 * the result code is 1.
 */
package unnamed;

import com.tencent.weworklocal.foundation.callback.ICommonCallback;

public class DecodeResultCallback implements ICommonCallback {

    public final UrlActionCodeCallback urlActionCodeCallback;

    public final String url;

    public final String codeType;

    public DecodeResultCallback(UrlActionCodeCallback urlActionCodeCallback, String url, String codeType) {
        this.urlActionCodeCallback = urlActionCodeCallback;
        this.url = url;
        this.codeType = codeType;
    }

    @Override
    public void call(int resultCode, long result1, long result2, byte[] data) {
        this.urlActionCodeCallback.deliverDecode(this.url, this.codeType, resultCode == 1);
    }
}
