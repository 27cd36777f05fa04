/*
 * A BaseRequest subclass. Its four-argument constructor fills in fixed request fields, the
 * caller's app id, access mode and pgmId, and the key pair from getPrPrivKey and getPrPubKey. It
 * keeps the given byte array in md5Key only when that array is non-null.
 */
package unnamed;

import java.net.URL;
import java.security.MessageDigest;

/**
 * 带签名请求
 */
public class SignedRequest extends BaseRequest {
	/**
	 * md5 签名密钥
	 */
	public byte[] md5Key;

	public SignedRequest() {
		super((BaseRequest) null);
	}

	public byte[] getMd5Key() {
		return md5Key;
	}

	public SignedRequest(int appid, int accessMode, byte[] pgmId, byte[] secretkey) {
		super((URL) null);
		cryptoMode = 36;
		cmd = 9;

		// The field is assigned first, and the same value is then passed to its setter.
		setAccessMode(this.accessMode = accessMode);
		setAppId(appId = appid);
		compress = 1;
		terminalMode = 1;
		this.pgmId = pgmId;

		prPrivKey = getPrPrivKey();
		prPubKey = getPrPubKey();

		if (secretkey != null) {
			md5Key = secretkey;
			try {
				// the digest is computed but its result is not kept
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(md5Key);
				md.digest();
			} catch (Exception e) {
			}
		}
	}
}
