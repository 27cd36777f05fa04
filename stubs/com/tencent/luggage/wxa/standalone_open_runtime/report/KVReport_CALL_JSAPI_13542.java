// Stand-in for the mini-program host SDK's report record of a JS API call (log id 13542): its
// columns, in the order toRptValue writes them comma-separated. WwProxyReporter reads the declared
// fields in that same order, so the class holds no other fields.
package com.tencent.luggage.wxa.standalone_open_runtime.report;

public class KVReport_CALL_JSAPI_13542 {
    private int scene;
    private String sceneNote = "";
    private String wxaAppid = "";
    private int appVersion;
    private int appState;
    private String pagePath = "";
    private String networkType = "";
    private String functionName = "";
    private String keyParam = "";
    private int result;
    private int permissionValue;
    private int errorCode;
    private int costTime;
    private int errorMsg;
    private String errorMsgStr = "";
    private int usedState;
    private int prescene;
    private String presceneNote = "";
    private int appType;
    private String keyResult = "";
    private String keyRequest = "";
    private String instanceId = "";

    public int getId() {
        return 13542;
    }

    public void setScene(int v) { scene = v; }
    public void setSceneNote(String v) { sceneNote = v; }
    public void setWxaAppid(String v) { wxaAppid = v; }
    public void setAppVersion(int v) { appVersion = v; }
    public void setAppState(int v) { appState = v; }
    public void setPagePath(String v) { pagePath = v; }
    public void setNetworkType(String v) { networkType = v; }
    public void setFunctionName(String v) { functionName = v; }
    public void setKeyParam(String v) { keyParam = v; }
    public void setResult(int v) { result = v; }
    public void setPermissionValue(int v) { permissionValue = v; }
    public void setErrorCode(int v) { errorCode = v; }
    public void setCostTime(int v) { costTime = v; }
    public void setErrorMsg(int v) { errorMsg = v; }
    public void setErrorMsgStr(String v) { errorMsgStr = v; }
    public void setUsedState(int v) { usedState = v; }
    public void setPrescene(int v) { prescene = v; }
    public void setPresceneNote(String v) { presceneNote = v; }
    public void setAppType(int v) { appType = v; }
    public void setKeyResult(String v) { keyResult = v; }
    public void setKeyRequest(String v) { keyRequest = v; }
    public void setInstanceId(String v) { instanceId = v; }

    public String toRptValue() {
        return scene + "," + sceneNote + "," + wxaAppid + "," + appVersion + "," + appState + "," + pagePath + ","
                + networkType + "," + functionName + "," + keyParam + "," + result + "," + permissionValue + ","
                + errorCode + "," + costTime + "," + errorMsg + "," + errorMsgStr + "," + usedState + "," + prescene + ","
                + presceneNote + "," + appType + "," + keyResult + "," + keyRequest + "," + instanceId;
    }
}
