/*
 * Serves the getCurExternalContact JS API, which returns to the page an id for the external
 * contact the page was opened with. run checks its preconditions in order and fails at the first
 * one missing, with a reason: agent config, a non-zero contact id, a real SaaS login, then an app
 * name found through the cached agent id. Outside the single customer-service toolbar it first
 * asks ContactService for the friend's data through ContactDataCallback, whose paths can also end
 * in fetchAndNotify. fetchExternalContact converts the contact id through OpenApiManager and
 * reports the first openid as userId. The static accessors let those callback classes reach this
 * instance's fields.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.web.AgentConfigManager;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.foundation.model.pb.WwOpenapi;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;

import java.util.HashMap;
import java.util.Map;

public class JsGetCurExternalContact extends JsApiBase {

    /**
     * appName is filled in by run and handed to the dialog in ContactDataCallback; the other
     * fields are set by the constructor.
     */
    public Context context = null;
    public long externalContactId = 0L;
    public String appName = "";
    public AgentConfigManager agentConfigManager;

    public JsGetCurExternalContact(ActivityHost iApi, Context thisActivity, AgentConfigManager agentConfigManager, long externalContactId) {
        super(iApi, "getCurExternalContact");
        this.context = thisActivity;
        this.agentConfigManager = agentConfigManager;
        this.externalContactId = externalContactId;
    }

    /**
     * ContactDataCallback and MarkClientResultCallback call this to resume the lookup once their
     * checks pass.
     */
    public static void fetchAndNotify(JsGetCurExternalContact jsApi, String id) {
        jsApi.fetchExternalContact(id);
    }

    public static Context getContext(JsGetCurExternalContact jsApi) {
        return jsApi.context;
    }

    public static String getAppName(JsGetCurExternalContact jsApi) {
        return jsApi.appName;
    }

    public static long getExternalContactId(JsGetCurExternalContact jsApi) {
        return jsApi.externalContactId;
    }

    @Override
    public void run(ActivityHost api, final String id, Bundle data) {
        report();
        Logger2.info("I3rdJsInterface.JSFuncGetCurExternalContact", "getCurExternalContact", id);

        if (TextUtils.equals(ChatToolType.currentType, ChatToolType.Companion.getSingleKfTools())) {
            SS.report(79506013, "access_api_toolbar_getcurexternalcontact", 1);
        }

        // A missing manager counts as agent id 0, so when needAgentConfig() is true the call fails
        // with need_agent_config.
        int configAgentId = 0;
        if (agentConfigManager != null) {
            configAgentId = agentConfigManager.getConfigAgentId();
        }
        if (needAgentConfig() && configAgentId == 0) {
            notifyFail(id, "need_agent_config");
            return;
        }

        if (externalContactId == 0L) {
            notifyFail(id, "without context of external contact");
            return;
        }

        //当前未saas登录
        if (!SaasLoginManager.getInstance().isSaasRealLogin()) {
            // Starts the SaaS login check but still fails this call at once; nothing here retries
            // it after login.
            SaasLoginManager.getInstance().checkSaasLoginWithSence(context, 1600, null);
            notifyFail(id, "need_saas_login");
            return;
        }

        // 读取缓存的agentid并查询应用名称
        try {
            // The key is the Md5Util.encode result for the literal "agentid"; an empty result
            // fails the call before any file is read.
            String key = encodeBase64OrEmpty("agentid");
            if (StringUtil3.isEmpty(key)) {
                notifyFail(id, "user not in allow list");
                return;
            }
            final String dataPath = FileUtil.getWebviewKvPath(key);
            byte[] data2 = FileUtil.readFileBytesOf(dataPath);
            // The file holds the agent id as text; text that does not parse as a long throws in
            // Long.valueOf and is caught below as "user not in allow list".
            Long agentId = Long.valueOf(StringUtil3.fromBytes(data2));
            WwOpenapi.WSNewCorpAppDetail detail = OpenApiManager.getInstance().SyncGetCachedAppDetailByOpenAppID(agentId);
            // With no cached detail, appName keeps its current value, which starts empty, and the
            // check below then fails the call.
            if (detail != null) {
                appName = StringUtil3.fromBytes(detail.name);
            }
        } catch (Exception e) {
            Logger2.warn("I3rdJsInterface.JSFuncGetCurExternalContact", e);
            notifyFail(id, "user not in allow list");
            return;
        }

        if (StringUtil3.isEmpty(appName)) {
            notifyFail(id, "user not in allow list");
            return;
        }

        // For the single customer-service toolbar the friend-data check and its dialog are
        // skipped.
        if (ChatToolType.currentType.equals(ChatToolType.Companion.getSingleKfTools())) {
            fetchExternalContact(id);
            return;
        }

        ContactService.getService().GetFriendMultiData(externalContactId, new ContactDataCallback(this, id, api));
    }

    /**
     * Returns "" when StringUtils3.isEmpty accepts the value; otherwise it passes the bytes in the
     * platform default charset to Md5Util.encode.
     */
    public final String encodeBase64OrEmpty(String value) {
        if (StringUtils3.isEmpty(value)) {
            return "";
        }
        return Md5Util.encode(value.getBytes());
    }

    public final void fetchExternalContact(final String id) {
        try {
            // api comes from JsApiBase; if it is not a JsWebHandler the cast throws and the outer
            // catch fails the callback.
            JsWebHandler jsHandler = (JsWebHandler) api;
            AppArchNode curAppArchNode = AppArchNode.create(jsHandler.getThirdWebAppid(), api.getBind_corpid());
            // Only externalContactId is converted, as a one-element array, together with an
            // AppArchNode built from the page's third-party app id and bound corp id.
            OpenApiManager.getInstance().TransferAppArchNodes2QYHArchNodes(0L, null, null, new long[]{externalContactId}, curAppArchNode, true, true, new ICommonCallback() {
                @Override
                public void call(int errCode, long iData1, long iData2, byte[] binData) {
                    Logger2.info("I3rdJsInterface.JSFuncGetCurExternalContact", "call", errCode, Long.valueOf(iData1), Long.valueOf(iData2));

                    if (errCode != 0) {
                        notifyFail(id);
                        return;
                    }

                    try {
                        Map<String, Object> info = new HashMap<>();
                        WwOpenapi.Vid2UserIdRsp userIdRsp = WwOpenapi.Vid2UserIdRsp.parseFrom(binData);
                        // userId stays "" when the list is null or holds only null pairs;
                        // otherwise the first non-null pair's openid is used and the rest are
                        // ignored.
                        String data = "";
                        if (userIdRsp.openidList != null) {
                            for (WwOpenapi.Vid2OpenIdPair pair : userIdRsp.openidList) {
                                if (pair == null) {
                                    continue;
                                }
                                data = StringUtil3.fromBytes(pair.openid);
                                break;
                            }
                        }
                        info.put("userId", data);
                        notifySuccess(id, info);

                    } catch (Throwable e) {
                        // Errors while parsing the reply are caught as Throwable so the page still
                        // gets a failure.
                        Logger2.error("I3rdJsInterface.JSFuncGetCurExternalContact", e);
                        notifyFail(id);
                    }
                }
            }
            );
        } catch (Exception e) {
            Logger2.error("I3rdJsInterface.JSFuncGetCurExternalContact", "getCurExternalContact", e);
            notifyFail(id);
        }
    }
}
