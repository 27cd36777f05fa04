/*
 * Static helpers that AES-encrypt and decrypt strings as Base64 text in ECB or CBC mode, and that
 * drive a certificate SDK's crypto device to create key containers, get certificates, check PINs,
 * sign data and read certificate fields. Each device method picks the production or test endpoint
 * from isProduct, initialises the device with a JSON body holding this device's ID, and then logs
 * in to a key container with a password. enrollCertificate saves the container name, public key
 * and password in CertKeyStore under the caller's containerId. signData needs such a stored entry,
 * looked up by containerId and common name, and stops without one. Signing and enrollment report
 * most failures in two-element string arrays rather than throwing them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alderel.scsk.EnumCertDetailNo;
import com.alderel.scsk.EnumGmAlgorithmID;
import com.alderel.scsk.ScskResultException;
import com.alderel.scsk.AlderelCryptoDevice;
import com.alderel.scsk.AlderelSecKit;
import com.tencent.wemeet.sdk.util.DeviceUtil;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

public class AlderelCertHelper {
    /**
     * Endpoint passed to initDevice when isProduct is false; verifyPin, signData and
     * enrollCertificate each choose between this and fryztUrl.
     */
    public static String uatUrl = "https://open.uat.alderel.com/s3/416/ucm/v4/";
    /**
     * Endpoint used when isProduct is true. Both endpoints are public and non-final, so any caller
     * can repoint them at runtime.
     */
    public static String fryztUrl = "http://fryzt.alderel.com/ucm/v4/";

    //解密ECB
    public static String decryptEcb(String message) {
        // Null or empty input returns an empty string before any cipher work.
        if (TextUtils.isEmpty(message)) {
            return "";
        }
        byte[] decryptedText = new byte[0];
        String decryptMessage = "";
        Cipher cipher = null;
        try {
            cipher = getEcbCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A key alone is enough to init ECB, which takes no IV, unlike the CBC helpers below.
            cipher.init(Cipher.DECRYPT_MODE, getAesKey());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        // A failure to Base64-decode or decrypt returns the input unchanged, so text that was
        // never encrypted comes back as is. The earlier steps only print their exceptions.
        try {
            decryptedText = cipher.doFinal(android.util.Base64.decode(message, android.util.Base64.NO_WRAP));
        } catch (Exception e) {
            return message;
        }
        try {
            // Decrypted bytes are read as UTF-8, matching encryptEcb, which encodes the plaintext
            // as UTF-8 before encrypting.
            decryptMessage = new String(decryptedText, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptMessage;
    }
    /**
     * Inverse of encryptCbc: Base64-decodes the input, AES-CBC decrypts it with the shared key and
     * the fixed IV, and reads the result as UTF-8. Unlike decryptEcb, a padding or block-size
     * failure leaves decryptedText empty, so the result is an empty string rather than the input.
     */
    public static String decryptCbc(String message){
        if (TextUtils.isEmpty(message)){
            return "";
        }
        byte[] decryptedText = new byte[0];
        String decryptMessage = "";
        Cipher cipher = null;
        try {
            cipher = getCbcCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
        IvParameterSpec iv = null;
        try {
            // CBC needs a 16-byte IV, and this literal is 16 ASCII characters. encryptCbc builds
            // the same IV, so the two literals must stay identical or CBC text will not
            // round-trip.
            iv = new IvParameterSpec("kkcz5crnd36ojzgt".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.DECRYPT_MODE, getAesKey(),iv);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        try {
            decryptedText = cipher.doFinal(android.util.Base64.decode(message,android.util.Base64.NO_WRAP));
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        try {
            decryptMessage = new String(decryptedText,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decryptMessage;

    }
    //加密ECB
    public static String encryptEcb(String message) {
        // Encodes the message as UTF-8, AES-ECB encrypts it with PKCS5 padding under getAesKey,
        // and returns Base64 without line breaks, the form decryptEcb decodes.
        Cipher cipher = null;
        try {
            cipher = getEcbCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] messageByte = new byte[0];
        try {
            messageByte = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] cipherText = new byte[0];
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey());
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        try {
            // PKCS5 padding always adds at least one byte, up to the next multiple of 16. A 5-byte
            // message gives 16 cipher bytes (24 Base64 chars), and a 16-byte message gives 32 (44
            // chars).
            cipherText = cipher.doFinal(messageByte);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String encryptText = android.util.Base64.encodeToString(cipherText, android.util.Base64.NO_WRAP);
        return encryptText;
    }
    /**
     * Same pipeline as encryptEcb but in CBC mode. Because the IV is a fixed literal, decryptCbc
     * can rebuild it without the IV travelling alongside the ciphertext, and output must be read
     * back with decryptCbc, not decryptEcb.
     */
    public static String encryptCbc(String message){
        Cipher cipher = null;
        try {
            cipher = getCbcCipher();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] messageByte = new byte[0];
        try {
            messageByte = message.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] cipherText = new byte[0];
        IvParameterSpec iv = null;
        try {
            iv = new IvParameterSpec("kkcz5crnd36ojzgt".getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            cipher.init(Cipher.ENCRYPT_MODE, getAesKey(),iv);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        try {
            cipherText = cipher.doFinal(messageByte);
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        String encryptText = android.util.Base64.encodeToString(cipherText, android.util.Base64.NO_WRAP);
        return encryptText;
    }
    /**
     * Each call returns a new Cipher. A Cipher holds state between init and doFinal, so the
     * helpers never share one across calls.
     */
    public static Cipher getEcbCipher() throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        return c;
    }
    /**
     * CBC counterpart of getEcbCipher, initialised with the fixed IV built in encryptCbc and
     * decryptCbc.
     */
    public static Cipher getCbcCipher() throws Exception{
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        return c;
    }

    //生成AESKey
    public static SecretKeySpec getAesKey() {
        // The string's bytes become a 128-bit AES key: 16 ASCII characters give 16 bytes under the
        // platform charset that getBytes() uses. Every helper in this class encrypts and decrypts
        // under this one key.
        String keyStr = "AES_KEY_16_BYTES";
        SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(), "AES");
        return key;
    }

    /**
     * @param type        为 "1" 时使用 SHA256 算法处理数据
     * @param isProduct   是否是正式环境
     * @return String[] 0: "0" 成功 / "-1" 失败；1: 结果数据或错误字符串
     */
    public static String[] signData(Context context, String rawdata, String password, String containerId, String type, boolean isBase64, String commonName, boolean isProduct) {
        String url = isProduct ? fryztUrl : uatUrl;
        // Slot 0 is a status string and slot 1 its payload, so callers read slot 0 before trusting
        // slot 1.
        String[] retstr = new String[2];
        byte[] data = new byte[0];
        try {
            // isBase64 means rawdata already carries binary data in Base64 and is decoded to
            // bytes. Otherwise the text itself is signed as its UTF-8 bytes.
            if (isBase64) {
                data = android.util.Base64.decode(rawdata, android.util.Base64.NO_WRAP);
            } else {
                data = rawdata.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            retstr[0] = "-1";
            retstr[1] = e.getMessage();
            return retstr;
        }
        String deviceId = DeviceUtil.INSTANCE.getDeviceId(context);
        AlderelCryptoDevice alderelCryptoDevice = new AlderelCryptoDevice();
        // The entry comes from CertKeyStore, where enrollCertificate saves containers; it supplies
        // the device container name to log in to. With no entry the method returns the
        // no-private-key message before touching the device.
        CertKeyEntry certKeyEntry = CertKeyStore.getInstance(context).find(containerId,commonName);
        if (certKeyEntry == null){
            retstr[0] = "-1";
            retstr[1] = "无对应私钥";
            return retstr;
        }
        String containerName = certKeyEntry.getContainerName();
        try {
            try {
                // The init body is a one-field JSON object built by concatenation; for example,
                // device ID abc gives {"deviceID":"abc"}.
                alderelCryptoDevice.initDevice(url, "{\"deviceID\":\"" + deviceId + "\"}");
            } catch (ScskResultException e) {
                retstr[0] = "-1";
                retstr[1] = e.getMessage();
                return retstr;
            }

            try {
                // Every login exception is reported as a wrong password, whatever its actual
                // cause.
                alderelCryptoDevice.login(containerName, password);
            } catch (ScskResultException e) {
                retstr[0] = "-1";
                retstr[1] = "密码错误";
                return retstr;
            }


            // type "1" signs the raw bytes with SHA256. Any other value, including empty, calls
            // generateP10 on the data instead.
            if (type.equals("1")) {
                DataResult signDataResult = null;
                try {
                    signDataResult = alderelCryptoDevice.signRaw(data, EnumGmAlgorithmID.SHA256);
                } catch (ScskResultException e) {
                    retstr[0] = "-1";
                    retstr[1] = e.getMessage();
                    return retstr;
                }
                // Success is recorded only when the SDK reports code 0.
                if (signDataResult.code == 0) {
                    String signData = signDataResult.data;
                    retstr[0] = "0";
                    retstr[1] = signData;
                }
                return retstr;
            } else {
                DataResult signP10Result = null;
                try {
                    signP10Result = alderelCryptoDevice.generateP10(data);
                } catch (ScskResultException e) {
                    retstr[0] = "-1";
                    retstr[1] = e.getMessage();
                    return retstr;
                }
                if (signP10Result.code == 0) {
                    String signData = signP10Result.data;
                    retstr[0] = "0";
                    retstr[1] = signData;
                }
                return retstr;
            }
        } catch (JSONException e) {
            retstr[0] = "-1";
            retstr[1] = e.getMessage();
            return retstr;
        }
    }

    /**
     * @param isProduct     是否是正式环境
     */
    public static boolean verifyPin(Context context, String containerName, String pwd, boolean isProduct) throws ScskResultException {
        String url = isProduct ? fryztUrl : uatUrl;
        String deviceId = DeviceUtil.INSTANCE.getDeviceId(context);
        // Returns true only when initDevice succeeds and login reports code 0. A JSONException
        // counts as a failed check, but a ScskResultException from either call propagates to the
        // caller.
        boolean res = false;
        AlderelCryptoDevice alderelCryptoDevice = new AlderelCryptoDevice();
        try {
            alderelCryptoDevice.initDevice(url, "{\"deviceID\":\"" + deviceId + "\"}");
            if (alderelCryptoDevice.login(containerName, pwd).code == 0) {
                res = true;
            }
        } catch (JSONException e) {
            // 出错时视为校验失败
        }
        return res;
    }

    /**
     * @param pwd         密码
     * @param common      证书通用名称
     * @param profession  为 "1" 与其他值时走不同的密钥及证书申请流程
     * @param containerId 保存密钥证书关系时使用的标识
     * @param isProduct   是否是正式环境
     * @return String[] 0:公钥   1:证书
     * @throws ScskResultException
     */
    public static String[] enrollCertificate(Context context, String pwd, String common, String profession, String containerId, boolean isProduct) throws ScskResultException {
        // Failures that return early put "" in slot 0 and the error text in slot 1, so an empty
        // public key with text beside it marks an error.
        String[] retstr = new String[2];
        String deviceId = DeviceUtil.INSTANCE.getDeviceId(context);
        AlderelCryptoDevice alderelCryptoDevice = new AlderelCryptoDevice();
        String url = isProduct ? fryztUrl : uatUrl;
        String pubicKey = "";
        String certificate = "";
        String containerName = "";
        try {
            try {
                alderelCryptoDevice.initDevice(url, "{\"deviceID\":\"" + deviceId + "\"}");
            } catch (ScskResultException e) {
                retstr[0] = "";
                retstr[1] = e.getMessage();
                return retstr;
            }
            // profession "1" calls generateKeyPair and then signCertDn with SHA256; any other
            // value calls createKeyContainer and then requestCert. Both paths log in to the new
            // container with the same password before the certificate step.
            if (profession.equals("1")) {
                DeviceQueryResult generateKeyPair = null;
                try {
                    generateKeyPair = alderelCryptoDevice.generateKeyPair(pwd);
                } catch (ScskResultException e) {
                    retstr[0] = "";
                    retstr[1] = e.getMessage();
                    return retstr;
                } catch (Exception e) {
                    retstr[0] = "";
                    retstr[1] = e.getMessage();
                    return retstr;
                }
                if (generateKeyPair.code == 0) {
                    // The result's keyPair is returned as the public key. Its containerId is the
                    // container name used for login and for the stored entry.
                    pubicKey = generateKeyPair.keyPair;
                    containerName = generateKeyPair.containerId;
                    // The subject DN uses slash form with a fixed country; for example, common
                    // user01 gives /C=CN/CN=user01.
                    String dn = "/C=CN/CN=" + common;

                    try {
                        alderelCryptoDevice.login(containerName, pwd);
                    } catch (ScskResultException e) {
                        retstr[0] = "";
                        retstr[1] = e.getMessage();
                        return retstr;
                    }
                    DataResult signCert = null;
                    try {
                        signCert = alderelCryptoDevice.signCertDn(dn, EnumGmAlgorithmID.SHA256);
                    } catch (ScskResultException e) {
                        retstr[0] = "";
                        retstr[1] = e.getMessage();
                        return retstr;
                    }
                    // A non-zero code leaves certificate as "", and the flow continues to the save
                    // below.
                    if (signCert.code == 0) {
                        certificate = signCert.data;
                    }
                }
            } else {
                DeviceQueryResult createKeyContainer = null;
                try {
                    createKeyContainer = alderelCryptoDevice.createKeyContainer(pwd);
                } catch (ScskResultException e) {
                    retstr[0] = "";
                    retstr[1] = e.getMessage();
                    return retstr;
                }
                if (createKeyContainer.code == 0) {
                    // Reads the same two fields as the generateKeyPair branch, so both paths feed
                    // the same save step.
                    pubicKey = createKeyContainer.keyPair;
                    containerName = createKeyContainer.containerId;
                    String dn = "/C=CN/CN=" + common;

                    try {
                        alderelCryptoDevice.login(containerName, pwd);
                    } catch (ScskResultException e) {
                        retstr[0] = "";
                        retstr[1] = e.getMessage();
                        return retstr;
                    }
                    DataResult signCert = null;
                    try {
                        signCert = alderelCryptoDevice.requestCert(dn);
                    } catch (ScskResultException e) {
                        retstr[0] = "";
                        retstr[1] = e.getMessage();
                        return retstr;
                    }
                    if (signCert.code == 0) {
                        certificate = signCert.data;
                    }
                }
            }
        } catch (JSONException e) {
            retstr[0] = "";
            retstr[1] = e.getMessage();
            return retstr;
        }
        // Reached whenever no step returned early, even if one reported a non-zero code, in which
        // case the public key or certificate here is an empty string.
        retstr[0] = pubicKey;
        retstr[1] = certificate;
        //保存秘钥证书关系
        CertKeyEntry e = new CertKeyEntry();
        e.setPublicKey(pubicKey);
        e.setContainerName(containerName);
        e.setPassword(pwd);
        CertKeyStore.getInstance(context).save(e,containerId);
        return retstr;
    }

    /**
     * @param base64CertContent base64证书内容
     * @param nID               详情字段id ： 1:版本；2:证书序列号；3:签名算法；4:颁发者国家；5:颁发者组织；6:颁发者组织单位；7:颁发者省份；8:颁发者通用名称；9:颁发者城市名称；10:颁发者email地址；11:有效期起；12:有效期止；13:使用者国家代码；14:使用者组织名称；15:使用者组织单位；16:使用者所在省份；17:使用者通用名称；18:使用者所在城市；19:使用者email地址
     */
    public static String getCertDetail(String base64CertContent, String nID) throws ScskResultException {
        // nID must be the decimal string "1" to "19" from the table above. Any other value, for
        // example "0" or "20", returns the not-found text without calling the SDK, and a null nID
        // throws from the string switch.
        byte[] certBytes = android.util.Base64.decode(base64CertContent, android.util.Base64.NO_WRAP);
        EnumCertDetailNo id = null;
        switch (nID) {
            case "1":       //证书版本号
                id = EnumCertDetailNo.EnumCertDetailNoVERSION;
                break;
            case "2":      //证书序列号
                id = EnumCertDetailNo.EnumCertDetailNoSN;
                break;
            case "3":       //签名算法
                id = EnumCertDetailNo.EnumCertDetailNoSignAlgo;
                break;
            case "4":       //颁发者国家
                id = EnumCertDetailNo.EnumCertDetailNoIssuerC;
                break;
            case "5":       //颁发者组织
                id = EnumCertDetailNo.EnumCertDetailNoIssuerO;
                break;
            case "6":       //颁发者组织单位
                id = EnumCertDetailNo.EnumCertDetailNoIssuerOU;
                break;
            case "7":       //颁发者省份
                id = EnumCertDetailNo.EnumCertDetailNoIssuerST;
                break;
            case "8":       //颁发者通用名称
                id = EnumCertDetailNo.EnumCertDetailNoIssuerCN;
                break;
            case "9":      //颁发者城市
                id = EnumCertDetailNo.EnumCertDetailNoIssuerL;
                break;
            case "10":      //颁发者邮箱地址
                id = EnumCertDetailNo.EnumCertDetailNoIssuerE;
                break;
            case "11":      //证书有效期起始时间
                id = EnumCertDetailNo.EnumCertDetailNoNotBefore;
                break;
            case "12":      //证书有效期终止时间
                id = EnumCertDetailNo.EnumCertDetailNoNotAfter;
                break;
            case "13":      //使用者国家代码
                id = EnumCertDetailNo.EnumCertDetailNoSubjectC;
                break;
            case "14":      //使用者组织名称
                id = EnumCertDetailNo.EnumCertDetailNoSubjectO;
                break;
            case "15":      //使用者组织单位
                id = EnumCertDetailNo.EnumCertDetailNoSubjectOU;
                break;
            case "16":      //使用者所在省份
                id = EnumCertDetailNo.EnumCertDetailNoSubjectST;
                break;
            case "17":      //使用者通用名称
                id = EnumCertDetailNo.EnumCertDetailNoSubjectCN;
                break;
            case "18":      //使用者所在城市
                id = EnumCertDetailNo.EnumCertDetailNoSubjectL;
                break;
            case "19":      //使用者邮箱地址
                id = EnumCertDetailNo.EnumCertDetailNoSubjectE;
                break;
            default:
                return "未找到此项";
        }
        try {
            // For the version only the first byte is used: its low four bits plus one give the
            // shown number, matching X.509's zero-based version field. For example, byte 2 becomes
            // V3, while byte 0x0F wraps to V0.
            if (nID.equals("1")) {
                int a = AlderelSecKit.getCertInfo(certBytes, id)[0];
                a = (a + 1) & 0x0F;
                return "V" + a;
            } else {
                // Other fields are the SDK's raw bytes decoded with the default charset, which on
                // Android is UTF-8.
                byte[] detailBytes = AlderelSecKit.getCertInfo(certBytes, id);
                return new String(detailBytes);
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            return ex.toString();
        }
    }

    /**
     * @param base64CertContent base64证书内容
     */
    public static String getCertDetailByName(String base64CertContent, String name) throws ScskResultException {
        // name is passed to the SDK as an OID lookup key, and the result is decoded with the
        // default charset. A JSONException leaves the empty-string result.
        byte[] certBytes = android.util.Base64.decode(base64CertContent, android.util.Base64.NO_WRAP);
        String value = "";
        try {
            byte[] detailBytes = AlderelSecKit.getInfoByOid(certBytes, name);
            value = new String(detailBytes);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return value;
    }
}
