/*
 * Static wrappers around native functions loaded from the scsk_android library, shared with
 * AlderelCryptoDevice as its superclass. Each wrapper takes the JSON text a native call returns,
 * reads its integer "code", returns the "data" value when it is 0 and otherwise passes the code to
 * ScskErrorUtil.throwForCode.
 */
package com.alderel.scsk;

import com.tencent.wework.soload.SoLoadProxy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ScskErrorUtil;

/**
 * SCSK 工具类，封装基本动作
 */
public class AlderelSecKit {

    private static native String priDoSymEncrypt(byte[] plainData, int blockNo, byte[] key);
    private static native String priDoSymDecrypt(byte[] encData, int blockNo, byte[] key);
    private static native String priDigestMessage(byte[] data, int type);
    private static native String priScskCCi(String param);
    private static native byte[] prib64tohex(String b64);
    private static native String prihex2b64(byte[] hex);
    private static native int priSCSK_C_VerifySignWithCert(byte[] data, byte[] sign, byte[] cert, int type);
    private static native int priSCSK_C_VerifyCertWithCertChain(byte[] cert, byte[] rootCerts, int depth);
    private static native String priGetInfoWithCertByOID(byte[] cert, String oid);
    private static native String priSCSK_C_GetCertInfoWithItemNo(byte[] cert, int detail);

    /**
     * The data string is turned into bytes with String.getBytes() in the default charset, not
     * decoded, and the enum's value is passed through as the item number.
     */
    public static byte[] getCertInfo(byte cert[], EnumCertDetailNo detailNo) throws JSONException, ScskResultException {

        String content = priSCSK_C_GetCertInfoWithItemNo(cert, detailNo.getValue());
        JSONObject rtObject;
        rtObject = new JSONObject(content);
        int result = rtObject.getInt("code");

        if (result == 0) {
            return rtObject.getString("data").getBytes();
        } else {
            ScskErrorUtil.throwForCode(result);
            // Reached only if throwForCode returns instead of throwing; callers then get null.
            return null;
        }
    }
    /**
     * Same reply handling as getCertInfo, with the OID string passed to the native lookup.
     */
    public static byte[] getInfoByOid(byte cert[],String oid) throws JSONException, ScskResultException {

        String content = priGetInfoWithCertByOID(cert, oid);
        JSONObject rtObject;
        rtObject = new JSONObject(content);
        int result = rtObject.getInt("code");

        if (result == 0) {
            return rtObject.getString("data").getBytes();
        } else {
            ScskErrorUtil.throwForCode(result);
            return null;
        }
    }

    /**
     * 16进制转Base64
     * @param input 待转换的数据
     * @return Base64 字符串
     * @throws JSONException 返回结果解析失败
     * @throws ScskResultException 转换失败
     */
    public static String toBase64(byte[] input) throws JSONException, ScskResultException {
        JSONObject rtObj;
        // The native side returns JSON rather than the Base64 text itself, so the result is
        // unwrapped from "data".
        String recontent = prihex2b64(input);
        rtObj = new JSONObject(recontent);
        int ret = rtObj.getInt("code");
        if (ret == 0) {
            return rtObj.getString("data");
        } else {
            ScskErrorUtil.throwForCode(ret);
        }
        // Like the null return in getCertInfo, reached only when throwForCode does not throw.
        return null;
    }
    static {
        // Runs before any native method of this class or of AlderelCryptoDevice is used, because
        // initialising a subclass initialises this class first.
        SoLoadProxy.loadLibrary("scsk_android");
    }
}
