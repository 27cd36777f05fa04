/*
 * Builds an SDK activation request carrying app credentials, a device id and a fresh session key,
 * and handles its reply. The session key made in the constructor is kept in a field because
 * onResponse needs it to decrypt the reply body.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;

public class CsSdkActiveRequest extends AuthResponse {
    public String sessionKey = null;
    public CsSdkActiveRequest(
            String appKey,
            String appSecret,
            String deviceId) {
        // 16 random alphanumeric characters, generated anew for each request object.
        sessionKey = StringUtils3.randomAlphanumeric(16);

        SdkActiveRequestBody requestBody = new SdkActiveRequestBody();
        requestBody.appKey = appKey;
        requestBody.appSecret = appSecret;
        requestBody.deviceId = deviceId;
        requestBody.sessionKey = sessionKey;

        setRequestBody(219, requestBody);
    }

    @Override
    public String getCmdName() {
        return "CsCmd.Cmd_CSSDKActiveReq";
    }

    @Override
    public int getCmdId() {
        return 700;
    }

    @Override
    public Object onResponse(int errCode, byte[] body) {
        ActiveResponse response = null;
        if (errCode == 0) {
            // The key's bytes come from the platform default charset.
            byte[] decryptedResponse = CipherUtil.decrypt(body, sessionKey.getBytes());
            try {
                // A parse failure leaves response null, so nothing is saved and null is returned.
                response = ActiveResponse.parseFrom(decryptedResponse);
            } catch (Exception ignored) {}
            // With activation info present, it is stored, passed to the command sender, the sender
            // refreshed and statistics reported, in that order.
            if (response != null && response.activeInfo != null) {
                Storage.save(MessageNano.toByteArray(response.activeInfo));
                CommandSender.getInstance().updateActiveInfo(
                        response.activeInfo.id,
                        response.activeInfo.token,
                        response.activeInfo.extra);
                CommandSender.getInstance().refresh();
                VoipUtil.reportStatistics();
            }
        }
        return response;
    }
}
