/*
 * Drives a native device through one JSON command channel: each operation builds a request whose
 * numeric "type" selects the command, sends its text to priScskCCi, and reads back JSON with an
 * integer "code" and, on 0, a "data" string. Non-zero codes go to ScskErrorUtil.throwForCode. The
 * public fields are shared state: initDevice sets url, deviceId and devType without native code,
 * and a successful login sets priKey and pin, which signRaw, generateP10, signCertDn and
 * requestCert then send, so those four expect initDevice and login to have run first.
 */
package com.alderel.scsk;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DeviceQueryResult;
import unnamed.DataResult;
import unnamed.ScskErrorUtil;

public class AlderelCryptoDevice extends AlderelSecKit {
    /**
     * Until initDevice and login run, the strings stay empty and devType stays 0, and those
     * defaults are what the requests carry.
     */
    public String url = "";
    public String deviceId = "";
    public String priKey = "";
    public String pin = "";
    public int devType;
    /**
     * An instance native method, separate from the static one with the same name in AlderelSecKit;
     * the library behind it is loaded by that superclass's static block.
     */
    private native String priScskCCi(String inData);
    private native int priGetSDKVesion();

    /**
     * The raw bytes travel as the Base64 text from toBase64, with wrapperType fixed at 1 and
     * signMethodID taken from the enum's value; the returned data string is stored unchanged in
     * result.data.
     */
    public DataResult signRaw(byte[] raw, EnumGmAlgorithmID algorithmID) throws JSONException, ScskResultException {
        DataResult result = new DataResult();
        String rawString = toBase64(raw);
        JSONObject object = new JSONObject();
        object.put("type", 607);
        object.put("prikey", priKey);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("raw", rawString);
        object.put("wrapperType", 1);
        object.put("signMethodID", algorithmID.getValue());
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        // getInt throws JSONException if the reply lacks "code", so a malformed reply never
        // reaches the branch below.
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            result.data = new JSONObject(content).getString("data");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    /**
     * Same request and reply handling as signRaw, but it also sends url and devType and carries no
     * signMethodID.
     */
    public DataResult generateP10(byte[] raw) throws JSONException, ScskResultException {
        DataResult result = new DataResult();
        String rawString = toBase64(raw);
        JSONObject object = new JSONObject();
        object.put("type", 601);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("prikey", priKey);
        object.put("raw", rawString);
        object.put("url", url);
        object.put("devType", devType);
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            result.data = new JSONObject(content).getString("data");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    /**
     * Here the dn string goes into the request as is, with no Base64 step.
     */
    public DataResult signCertDn(String dn, EnumGmAlgorithmID algorithmID) throws JSONException, ScskResultException {
        DataResult result = new DataResult();
        JSONObject object = new JSONObject();
        object.put("type", 608);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("dn", dn);
        object.put("prikey", priKey);
        object.put("signMethodID", algorithmID.getValue());
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            result.data = new JSONObject(content).getString("data");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    /**
     * Uses the pin argument rather than the field and always asks for modlen 2048. The reply's
     * data is itself JSON text, parsed for "keypair" and "containerID"; neither value is stored on
     * this object.
     */
    public DeviceQueryResult generateKeyPair(String pin) throws JSONException, ScskResultException {
        DeviceQueryResult result = new DeviceQueryResult();
        JSONObject object = new JSONObject();
        object.put("type", 606);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("modlen", 2048);
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            String data = new JSONObject(content).getString("data");
            result.keyPair = new JSONObject(data).getString("keypair");
            result.containerId = new JSONObject(data).getString("containerID");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    public DataResult requestCert(String dn) throws JSONException, ScskResultException {
        DataResult result = new DataResult();
        JSONObject object = new JSONObject();
        object.put("type", 602);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("dn", dn);
        object.put("prikey", priKey);
        object.put("url", url);
        object.put("devType", devType);
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            result.data = new JSONObject(content).getString("data");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    /**
     * Parses the reply like generateKeyPair, but the request adds url and devType and omits
     * modlen.
     */
    public DeviceQueryResult createKeyContainer(String pin) throws JSONException, ScskResultException {
        DeviceQueryResult result = new DeviceQueryResult();
        JSONObject object = new JSONObject();
        object.put("type", 600);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("url", url);
        object.put("devType", devType);
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        result.code = rtObject.getInt("code");
        if (result.code == 0) {
            String data = new JSONObject(content).getString("data");
            result.keyPair = new JSONObject(data).getString("keypair");
            result.containerId = new JSONObject(data).getString("containerID");
        } else {
            ScskErrorUtil.throwForCode(result.code);
        }
        return result;
    }

    /**
     * Example: with param {"deviceID":"d1"} this sets deviceId to "d1" and devType to 1. url is
     * assigned before param is parsed, so a param without "deviceID" throws JSONException after
     * url has already changed.
     */
    public DataResult initDevice(String ksp, String param) throws JSONException, ScskResultException {
        DataResult result = new DataResult();
        this.url = ksp;
        this.deviceId = new JSONObject(param).getString("deviceID");
        this.devType = 1;
        return result;
    }

    public DataResult login(String prikey, String pin) throws JSONException, ScskResultException {
        DataResult rt = new DataResult();
        JSONObject object = new JSONObject();
        object.put("type", 605);
        object.put("deviceID", deviceId);
        object.put("pin", pin);
        object.put("prikey", prikey);
        String content = priScskCCi(object.toString());
        JSONObject rtObject = new JSONObject(content);
        rt.code = rtObject.getInt("code");
        // The fields are assigned only when the native side returns code 0, so a failed login
        // leaves the earlier priKey and pin in place.
        if (rt.code == 0) {
            this.priKey = prikey;
            this.pin = pin;
        } else {
            ScskErrorUtil.throwForCode(rt.code);
        }
        return rt;
    }
}
