/*
 * Decides whether a server certificate matches one of a stored list of certificates by comparing
 * their encoded public keys. isSelfSignedSslCertificate reads the X509Certificate hidden inside an
 * Android SslCertificate by reflection and passes it to isSelfSignedX509Certificate. That method
 * parses each stored entry with parseCertificate and stops at the first equal key. When nothing
 * matches, it logs fingerprints and keys from both sides, and any exception leaves the result
 * false.
 */
package unnamed

import android.net.http.SslCertificate
import android.util.Log
import com.tencent.wework.api.utils.ReflecterHelper
import com.tencent.weworklocal.foundation.model.SelfSignCerts
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.PublicKey
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Arrays

object SelfSignedCertChecker {
    @JvmField
    val TAG = "SelfSignedCert"

    @Throws(IllegalAccessException::class)
    fun isSelfSignedSslCertificate(sslCertificate: SslCertificate?): Boolean {
        // setClass is called right before getField, so the field lookup runs against
        // SslCertificate.
        ReflecterHelper.setClass("android.net.http.SslCertificate")
        val mX509Certificate = ReflecterHelper.getField("mX509Certificate")
        val obj = mX509Certificate[sslCertificate]

        // The reflected value is cast directly, with no type check.
        return isSelfSignedX509Certificate(obj as X509Certificate)
    }

    fun isSelfSignedX509Certificate(x509Certificate: X509Certificate?): Boolean {
        var result = false
        try {
            val list = SelfSignCerts.get()
            Logger.log(TAG, "isSelfSignedCertificate ${list?.size}")
            if (list == null || list.isEmpty()) {
                Log.d(TAG, "isSelfSignedCertificate certs is null or empty ${list == null}")
            } else {
                for (i in list) {
                    val cert = parseCertificate(i)
                    // Arrays.equals is false when only one side is null, so a null certificate or
                    // public key never matches.
                    result =
                        Arrays.equals(x509Certificate?.publicKey?.encoded, cert.publicKey.encoded)
                    // The break keeps result true. Without it, a later entry that doesn't match
                    // would overwrite the result with false.
                    if (result) {
                        break
                    }
                }

                // Diagnostic logging runs only when no stored entry matched.
                if (!result) {
                    // log cert message
                    try {
                        for (i in list) {
                            // An MD5 of the Base64 text gives each whole stored certificate a
                            // short fingerprint in the log.
                            val base64Str = Base64Util.encode(i)
                            val certLogStr = MD5Util.getMD5(base64Str)
                            Logger.log(TAG, "certLogStr = $certLogStr")
                            // 提取公钥并以Base64格式打印公钥
                            val cert = parseCertificate(i)
                            val publicKey: PublicKey = cert.publicKey
                            val publicKeyBase64 = Base64Util.encode(publicKey.encoded)
                            Logger.log(
                                TAG,
                                "keyLogStr = $publicKeyBase64"
                            )
                        }

                        // The same fingerprint and key format is logged for the server's
                        // certificate, so it can be compared with the stored ones line by line.
                        Logger.log(
                            TAG,
                            "customer certLogStr = " + MD5Util.getMD5(
                                Base64Util.encode(
                                    x509Certificate?.encoded
                                )
                            )
                        )

                        Logger.log(TAG, "customer keyLogStr = ${Base64Util.encode(x509Certificate?.publicKey?.encoded)}")
                    } catch (e: Exception) {
                        // Logging failures are caught here so they cannot reach the outer catch.
                        // If even the error log fails, the code falls back to android.util.Log.
                        try {
                            Logger.logError(TAG, "log cert failed " + e.message)
                        } catch (e: Exception) {
                            Log.e(TAG, "error isSelfSignedCertificate", e)
                        }

                    }
                }
            }
        } catch (e: Exception) {
            // If any stored entry fails to parse, the loop ends early. The result is still false
            // at that point, because a match would already have broken out of the loop.
            Log.e(TAG, "error isSelfSignedCertificate", e)
        }

        Log.i(TAG, "isSelfSignedX509Certificate $result")
        return result
    }

    @Throws(CertificateException::class, IOException::class)
    fun parseCertificate(publicKey: ByteArray?): Certificate {
        val certFactory = CertificateFactory.getInstance("X.509")
        val bis = ByteArrayInputStream(publicKey)
        // use closes the stream once generateCertificate has read it. A null array makes the
        // ByteArrayInputStream constructor throw NullPointerException.
        bis.use {
            val result = certFactory.generateCertificate(bis)
            return result
        }
    }

}
