/*
 * Gathers helpers for verifying and displaying X.509 chains. At class load, a static finder is
 * chosen by Android API level. It looks up the trust anchor for a chain's last certificate by
 * calling hidden methods on the platform trust manager through reflection, and it may also run the
 * platform chain-strength analyzer. hasTrustAnchor and describeChain go through the static
 * findTrustAnchors and checkChainStrength entry points. The other helpers extract common names and
 * DNS alternative names, compute a cached issuer-and-serial hash and format a SHA-1 fingerprint.
 * describeChain combines these into a per-certificate report built from app string resources.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wework.common.utils.WwUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.TrustManagerFactory;

public class CertificateUtils {
    // Caches the issuer/serial based hash of each certificate
    public static final Map<X509Certificate, Integer> certHashCache = new ConcurrentHashMap<>();

    /**
     * Strategy behind the static entry points: findTrustAnchors gives null when no anchor can be
     * found, and checkChainStrength gives false only for a chain to reject.
     */
    public interface TrustAnchorFinder {
        Set<TrustAnchor> findTrustAnchors(X509Certificate[] path);

        boolean checkChainStrength(X509Certificate[] path, String host);
    }

    public static class DefaultTrustAnchorFinder implements TrustAnchorFinder {

        /**
         * First trust manager of the default factory, held as Object because its lookup methods
         * are hidden and reached by reflection; null if the factory failed.
         */
        public Object trustManager;

        public DefaultTrustAnchorFinder() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificates.
                factory.init((KeyStore) null);

                Object trustManager = factory.getTrustManagers()[0];
                this.trustManager = trustManager;
            } catch (Exception e) {
                QMLog.logThrowable(5, "SSLUtils", "find TrustManagerImpl failed", e);
            }
        }

        @Override
        public Set<TrustAnchor> findTrustAnchors(X509Certificate[] path) {
            if (trustManager == null) {
                return null;
            }

            // Only the last certificate is looked up, so the path must be non-empty and ordered
            // from leaf towards root.
            X509Certificate last = path[path.length - 1];
            // A self-signed last certificate is itself a root and is matched by subject and public
            // key; otherwise the anchor that issued and signed it is searched for.
            boolean selfSign = last.getIssuerDN().equals(last.getSubjectDN());
            TrustAnchor anchor = null;
            try {
                String method;
                if (selfSign) {
                    method = "findTrustAnchorBySubjectAndPublicKey";
                } else {
                    method = "findTrustAnchorByIssuerAndSignature";
                }
                anchor = (TrustAnchor) ReflectUtils.forClass(trustManager.getClass())
                        .method(method, X509Certificate.class)
                        .invoke(trustManager, last);
            } catch (Exception e) {
                // Reflection failures are reported and then fall through to the null-anchor path
                // below.
                ReflectUtils.reportError(e);
            }

            if (anchor == null) {
                QMLog.log(6, "SSLUtils", "Failed to find trust anchor, selfSign: " + selfSign + "\n" + last);
                return null;
            }

            Set<TrustAnchor> set = new HashSet<>();
            set.add(anchor);
            return set;
        }

        @Override
        public boolean checkChainStrength(X509Certificate[] path, String host) {
            // No strength check is done at this level, so every chain passes.
            return true;
        }
    }

    public static class ChainStrengthTrustAnchorFinder extends DefaultTrustAnchorFinder {
        @Override
        public boolean checkChainStrength(X509Certificate[] path, String host) {
            // Check X509 certificates strength
            try {
                // The analyzer lives in the package from getPlatformPackage and is called
                // statically (null target); path is wrapped in an Object array so it arrives as
                // one argument instead of being spread as varargs.
                ReflectUtils.forName(ReflectUtils.getPlatformPackage() + ".ChainStrengthAnalyzer")
                        .method("check", X509Certificate[].class).invoke(null, new Object[]{path});
            } catch (Exception e) {
                // Reflection wraps the analyzer's own exception in InvocationTargetException, so
                // the cause decides: a CertificateException or ArithmeticException rejects the
                // chain, while anything else, including a missing class or method, is reported and
                // the chain is accepted.
                if (e instanceof InvocationTargetException) {
                    Throwable target = e.getCause();
                    if (target instanceof CertificateException) {
                        // The certificate strength is not acceptable (weak algorithm)
                        QMLog.logThrowable(6, "SSLUtils", "Failed to accept weak algorithm strength", e);
                        return false;
                    }

                    if (target instanceof ArithmeticException) {
                        CryptoErrorReporter.report(host, e);
                        QMLog.logThrowable(6, "SSLUtils", "Unknown algorithm error", e);
                        return false;
                    }
                }

                ReflectUtils.reportError(e);
            }
            return true;
        }
    }

    public static class ConscryptTrustAnchorFinder extends ChainStrengthTrustAnchorFinder {
        public ConscryptTrustAnchorFinder() {
            super();
            try {
                // Unwraps the platform trust manager down to its delegate: the config for the
                // empty hostname, then that config's trust manager, then its delegate field.
                // trustManager is replaced only at the last step, so any failure, including a null
                // left by the parent constructor, keeps the earlier value.
                Class<?> TrustManagerImpl = trustManager.getClass();
                //noinspection JavaReflectionMemberAccess
                Field mConfig = ReflectUtils.forClass(TrustManagerImpl).field("mConfig");
                Object config = mConfig.get(trustManager);
                Method getConfigForHostname = ReflectUtils.forClass(config.getClass())
                        .method("getConfigForHostname", String.class);
                Object hostConfig = getConfigForHostname.invoke(config, "");
                Method getTrustManager = ReflectUtils.forClass(hostConfig.getClass())
                        .method("getTrustManager");
                Object customTrustManager = getTrustManager.invoke(hostConfig);
                Field mDelegateField = ReflectUtils.forClass(customTrustManager.getClass())
                        .field("mDelegate");
                trustManager = mDelegateField.get(customTrustManager);
            } catch (Exception e) {
                QMLog.logThrowable(5, "SSLUtils", "find TrustManagerImpl failed", e);
                if (e instanceof IllegalAccessException
                        || e instanceof InvocationTargetException) {
                    // Only access and invocation failures are reported beyond the log; a missing
                    // field or method is just logged.
                    ReflectUtils.reportError(e);
                }
            }
        }

        @Override
        public Set<TrustAnchor> findTrustAnchors(X509Certificate[] path) {
            if (trustManager == null) {
                return null;
            }

            X509Certificate last = path[path.length - 1];
            boolean selfSign = last.getIssuerDN().equals(last.getSubjectDN());
            Object anchors = null;
            try {
                String method;
                if (selfSign) {
                    method = "findTrustAnchorBySubjectAndPublicKey";
                } else {
                    // Here the non-self-signed lookup asks for every matching anchor instead of
                    // one.
                    method = "findAllTrustAnchorsByIssuerAndSignature";
                }
                anchors = ReflectUtils.forClass(trustManager.getClass())
                        .method(method, X509Certificate.class)
                        .invoke(trustManager, last);
            } catch (Exception e) {
                ReflectUtils.reportError(e);
            }

            if (anchors == null) {
                QMLog.log(6, "SSLUtils", "Failed to find trust anchor, selfSign: " + selfSign + "\n" + last);
                return null;
            }

            Set<TrustAnchor> set;
            // The reflected call gives a single anchor or a set depending on the method; both
            // become a set, and any other type is reported and treated as not found.
            if (anchors instanceof TrustAnchor) {
                set = new HashSet<>();
                set.add((TrustAnchor) anchors);
            } else if (anchors instanceof Set){
                //noinspection unchecked
                set = (Set<TrustAnchor>) anchors;
            } else {
                ReflectUtils.reportError(new Throwable("unknown trustanchor class" + anchors.getClass()));
                return null;
            }
            return set;
        }
    }

    public static boolean checkChainStrength(X509Certificate[] path, String host) {
        return trustAnchorFinder.checkChainStrength(path, host);
    }

    public static Set<TrustAnchor> findTrustAnchors(X509Certificate[] path) {
        return trustAnchorFinder.findTrustAnchors(path);
    }

    /**
     * Assigned in the static initializer below; each subclass inherits the lookup or check of the
     * finder it extends.
     */
    public static TrustAnchorFinder trustAnchorFinder;

    static {
        // API 24 and up: Conscrypt unwrapping plus the strength check; 19 to 23: the strength
        // check on the default trust manager; below 19: lookup only, with every chain passing the
        // strength check.
        if (Build.VERSION.SDK_INT >= 24) {
            trustAnchorFinder = new ConscryptTrustAnchorFinder();
        } else if (Build.VERSION.SDK_INT >= 19) {
            trustAnchorFinder = new ChainStrengthTrustAnchorFinder();
        } else {
            trustAnchorFinder = new DefaultTrustAnchorFinder();
        }
    }

    public static boolean isSelfSigned(X509Certificate cert) {
        // Compares distinguished names only; no signature is verified.
        return cert.getIssuerDN().equals(cert.getSubjectDN());
    }

    @NonNull
    public static String extractCommonName(String commonName) {
        if (TextUtils.isEmpty(commonName)) {
            return "";
        }

        // Returns the text from the first CN= up to the next comma, e.g. CN=mail.example.com,O=Org
        // gives mail.example.com; input without CN= comes back whole, and null or empty gives an
        // empty string.
        int c = commonName.indexOf("CN=");
        if (c < 0) {
            return commonName;
        }

        String cn = commonName.substring(c + 3);
        int comma = cn.indexOf(",");
        String name = comma == -1 ? cn : cn.substring(0, comma);
        return name;
    }

    /**
     * Results are cached in certHashCache, whose keys match by Certificate.equals, which compares
     * encoded forms; two threads missing at once just compute the same value.
     */
    public static int getCachedCertHash(X509Certificate cert) {
        Integer hashCode = certHashCache.get(cert);
        if (hashCode != null) {
            return hashCode;
        }

        String serialNum = cert.getSerialNumber().toString();
        // Joins the issuer's distinguished name and the decimal serial number, which together
        // identify a certificate from one issuer.
        String hashString = (cert.getIssuerX500Principal()) + "^" + serialNum;
        hashCode = hashString(hashString);
        certHashCache.put(cert, hashCode);
        return hashCode;
    }

    public static int hashString(String str) {
        int hash = 0;
        for (int i = 0; i < str.length(); i++) {
            // Polynomial hash with base 131 over UTF-16 chars that wraps on int overflow; e.g. AB
            // gives 65*131+66 = 8581.
            hash = hash * 131 + str.charAt(i);
        }
        return hash;
    }

    @NonNull
    public static String formatHex(char[] hexString) {
        if (hexString == null || hexString.length == 0) {
            return "";
        }

        // Inserts a space after every pair of hex digits
        char[] formatted = new char[hexString.length + hexString.length / 2 - 1];
        // For an even count n of hex chars the output holds n + n/2 - 1 chars, a space after every
        // pair but the last: abcd (4) gives AB CD (5), and 40 chars give 59.
        int i = 0;
        int j = 0;
        while (i < hexString.length) {
            formatted[j] = hexString[i];
            // The j + 1 bound leaves out the space after the final pair.
            if (i % 2 == 1 && j + 1 < formatted.length) {
                j++;
                formatted[j] = ' ';
            }
            i++;
            j++;
        }
        return new String(formatted).toUpperCase();
    }

    @NonNull
    public static String sha1Fingerprint(X509Certificate cert) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(cert.getEncoded());
            // Any failure, from encoding the certificate to looking up the digest, yields an empty
            // string instead of an exception.
            return formatHex(HexUtils.toHexChars(digest.digest()));
        } catch (Throwable t) {
            return "";
        }
    }

    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        List<String> subjectAltNames = new ArrayList<>();
        try {
            // Each entry is a list holding a GeneralName type code and its value; the platform
            // returns null when the extension is absent.
            Collection subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (Object subjectAlternativeName : subjectAlternativeNames) {
                List entry = (List) subjectAlternativeName;
                if (entry == null || entry.size() < 2) { continue; }
                Integer altNameType = (Integer) entry.get(0);
                if (altNameType == null) { continue; }
                switch (altNameType) {
                    // Type 2 is dNSName in X.509 GeneralName, so only DNS names are kept and IP,
                    // email and other types are skipped.
                    case 2:
                        String altName = (String) entry.get(1);
                        if (altName != null) {
                            subjectAltNames.add(altName);
                        }
                        break;
                    default:
                        break;
                }
            }
            return subjectAltNames;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    @NonNull
    public static String joinSubjectAltNames(X509Certificate cert, String separator) {
        List<String> subjectAltNames = getSubjectAltNames(cert);
        // Capacity allows about 16 chars per name; the separator goes only between names, so one
        // name has none and an empty list gives an empty string.
        StringBuilder nameBuilder = new StringBuilder(subjectAltNames.size() * 16);
        for (String name : subjectAltNames) {
            if (nameBuilder.length() > 0) {
                nameBuilder.append(separator);
            }

            nameBuilder.append(name);
        }
        return nameBuilder.toString();
    }

    public static boolean hasTrustAnchor(X509Certificate[] chain) {
        Set<TrustAnchor> set = findTrustAnchors(chain);
        // Null and empty results both count as no anchor.
        return set != null && set.size() > 0;
    }

    @NonNull
    public static String describeChain(X509Certificate[] chain) {
        if (chain == null || chain.length == 0) {
            return "";
        }

        DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.YEAR_FIELD);
        // A chain ending in a certificate that is not self-signed is extended with the anchor's
        // certificate so the report shows the root; a new array is built, so the caller's array is
        // unchanged. If the lookup fails, the failure is logged and the chain is described as
        // given.
        boolean selfSigned = isSelfSigned(chain[chain.length - 1]);
        if (!selfSigned) {
            try {
                Set<TrustAnchor> trustAnchors = findTrustAnchors(chain);
                if (trustAnchors != null && trustAnchors.size() > 0) {
                    X509Certificate[] newChain = new X509Certificate[chain.length + 1];
                    System.arraycopy(chain, 0, newChain, 0, chain.length);
                    TrustAnchor[] anchors = new TrustAnchor[trustAnchors.size()];
                    anchors = trustAnchors.toArray(anchors);
                    // When several anchors match, the one shown is whichever the set's iterator
                    // yields first.
                    newChain[newChain.length - 1] = anchors[0].getTrustedCert();
                    chain = newChain;
                }
            } catch (Exception e) {
                QMLog.logThrowable(6, "SSLUtils", "find trust anchor failed", e);
            }
        }

        // Starting capacity of about 256 chars per certificate.
        StringBuilder builder = new StringBuilder(chain.length * 256);
        for (int i = 0; i < chain.length; i++) {
            X509Certificate cert = chain[i];
            if (i > 0) {
                builder.append("\n\n------------\n\n");
            }

            // Numbering is 1-based, and subject and issuer show only their common names.
            builder.append(WwUtil.appContext.getString(StringResourceIds.cert_index_label))
                    .append(i + 1)
                    .append(WwUtil.appContext.getString(StringResourceIds.cert_subject_label))
                    .append(CertificateUtils.extractCommonName(cert.getSubjectX500Principal().getName()))
                    .append(WwUtil.appContext.getString(StringResourceIds.cert_issuer_label))
                    .append(CertificateUtils.extractCommonName(cert.getIssuerX500Principal().getName()))
                    .append(WwUtil.appContext.getString(StringResourceIds.cert_valid_from_label))
                    .append(dateFormat.format(cert.getNotBefore()))
                    .append(WwUtil.appContext.getString(StringResourceIds.cert_valid_until_label))
                    .append(dateFormat.format(cert.getNotAfter()));
            // The alternative-names part is left out when the certificate has no DNS names.
            String altNames = joinSubjectAltNames(cert, ", ");
            if (!TextUtils.isEmpty(altNames)) {
                builder.append(WwUtil.appContext.getString(StringResourceIds.cert_alt_names_label))
                        .append(altNames);
            }
            builder.append(WwUtil.appContext.getString(StringResourceIds.cert_fingerprint_label))
                    .append(sha1Fingerprint(cert));
        }

        return builder.toString();
    }
}
