/*
 * Builds an OkHttp CertificatePinner for *.exmail.qq.com from two certificates bundled in assets.
 * It returns null when pinning is switched off or when neither certificate yields a pin. Each
 * certificate becomes a sha256/ base64 pin of its public key, and an expired or unreadable
 * certificate contributes an empty pin instead. computePublicKeyPin closes the stream it is given
 * in every case.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import kotlin.jvm.JvmStatic
import okhttp3.CertificatePinner

object SslPinningHelper {
    @JvmStatic
    fun createCertificatePinner(): CertificatePinner? {
        val isEnableExmailSSLPinning =
            QMSettingManager.sharedInstance().isEnableExmailSSLPinning
        // Pinning runs when either the forced app config or the user setting enables it; a null
        // return means no pinner is installed.
        if (!AppConfig.isPinningForced() && !isEnableExmailSSLPinning) {
            QMLog.log(Log.INFO, "SSLPinningHelper", "close pinning")
            return null
        }

        val peerCertificateStream = WwUtil.getResource().assets.open("exmail-qq-com.cer")
        val pin = computePublicKeyPin(peerCertificateStream)
        QMLog.log(Log.INFO, "SSLPinningHelper", "peerCertificate = $pin")

        val globalSignPeerCertificateStream =
            WwUtil.getResource().assets.open("exmail-qq-com-globalsign.cer")
        val pinCA = computePublicKeyPin(globalSignPeerCertificateStream)
        QMLog.log(Log.INFO, "SSLPinningHelper", "globalSignPeerCertificate = $pinCA")

        // When both pins are empty, for example because both certificates have expired, the expiry
        // is reported and pinning is disabled rather than building an empty pinner.
        if (pin.isEmpty() && pinCA.isEmpty()) {
            ReportManager.reportSslPinningCerExpired()
            return null
        }

        val builder = CertificatePinner.Builder()
        // Each non-empty pin is added on its own, so a server chain matching either pin is
        // accepted.
        if (pin.isNotEmpty()) {
            builder.add("*.exmail.qq.com", pin)
        }

        if (pinCA.isNotEmpty()) {
            builder.add("*.exmail.qq.com", pinCA);
        }

        return builder.build();
    }

    fun computePublicKeyPin(inputStream: InputStream): String {
        return try {
            val certFactory = CertificateFactory.getInstance("X509")
            val certificate = certFactory.generateCertificate(inputStream) as X509Certificate
            val notAfter = certificate.notAfter
            // Only the end of validity is checked; a certificate that is not yet valid still
            // yields a pin.
            if (notAfter.time < System.currentTimeMillis()) {
                QMLog.log(Log.INFO, "SSLPinningHelper", "exmail Certificate expired")
                ""
            } else {
                val publicKey = certificate.publicKey
                val encoded = publicKey.encoded
                val digest = MessageDigest.getInstance("SHA-256")
                // SHA-256 is taken over the encoded public key, which is the SubjectPublicKeyInfo
                // form that OkHttp pins are computed from.
                val digested = digest.digest(encoded)
                "sha256/" + StringUtil2.encodeBase64(digested, digested.size)
            }

        } catch (e: Exception) {
            // Any parse, cast or digest failure gives an empty pin, which the caller treats the
            // same as an expired certificate.
            e.printStackTrace()
            ""
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
