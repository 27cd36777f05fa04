/*
 * Builds a request that carries the session id, encrypts it under the given session key and sends
 * it from the constructor with a retry count of three. onDataResponse decrypts a zero-code reply
 * with that same key, parses it and, if it has a body, saves the body to Storage and hands its
 * uuid, sessionKey and rKey to CallSessionManager before flushing. The refreshing flag is cleared
 * after every reply.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;

public class NetSceneRefreshKey extends AuthResponse {
    public byte[] sessionKey = null;

    public NetSceneRefreshKey(byte[] sessionId, byte[] sessionKey) {
        this.sessionKey = sessionKey;
        RefreshKeyRequest req = new RefreshKeyRequest();
        byte[] ret = null;
        try {
            req.sessionKey = new String(sessionId, "utf-8");
            ret = CipherUtil.encrypt(MessageNano.toByteArray(req), sessionKey);
        } catch (Exception e) {
            Logger3.error("MicroMsg.Voip", "NetSceneRefreshKey ", e);
        }

        Logger3.info("NetSceneRefreshKey", "NetSceneRefreshKey sessionKey: ", "***");

        // If the UTF-8 conversion or the encryption threw, ret is still null here and is sent as
        // is.
        sendRequest(57, ret);
        setRetryCount(3);
    }

    @Override
    public Object onDataResponse(int svrRetCode, byte[] retBuf) {
        Logger3.error("NetSceneRefreshKey", "data2Resp svrRetCode: ", svrRetCode);

        RefreshKeyResponse resp = null;
        if (svrRetCode == 0) {
            // The key stored by the constructor decrypts the reply; a null decrypt result or a
            // parse failure leaves resp null, so nothing is stored.
            byte[] ret = CipherUtil.decrypt(retBuf, sessionKey);
            if (ret != null) {
                try {
                    resp = RefreshKeyResponse.parseFrom(ret);
                } catch (Exception e) {
                    Logger3.error("MicroMsg.Voip", "NetSceneRefreshKey Exception onRespUpActResultReq ", e);
                }
            }
            if (resp != null && resp.body != null) {
                Logger3.error("NetSceneRefreshKey", "NetSceneRefreshKey data2Resp uuid: ", resp.body.uuid, " sessionKey: ", "***", " rKey: ", "***");
                Storage.save(MessageNano.toByteArray(resp.body));
                CallSessionManager.getInstance().saveSession(resp.body.uuid, resp.body.sessionKey, resp.body.rKey);
                CallSessionManager.getInstance().flush();
            }
        }
        // This runs on every path, including nonzero codes and parse failures, and the returned
        // resp may be null.
        CallSessionManager.getInstance().setRefreshing(false);
        return resp;
    }

    @Override
    public String getCmdName() {
        return "CsCmd.Cmd_CSRefreshKeyReq";
    }

    @Override
    public int getCmdId() {
        return 701;
    }
}
