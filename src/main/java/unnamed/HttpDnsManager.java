/*
 * Decides which hostnames may be resolved through an HTTP DNS service and fetches their IP lists
 * in the background into HttpDnsCache. requestIps filters the host with shouldResolve, marks it in
 * pendingHosts, then on HttpDnsExecutor builds the URL with buildRequest, fetches it through
 * HttpDnsRequester, optionally decrypts the reply and parses it. Patterns are wildcard strings
 * turned into regular expressions by toRegex.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class HttpDnsManager {
    public static HttpDnsManager instance = new HttpDnsManager();

    public static final Object LOCK = new Object();

    public String[] includePatterns;
    public String[] excludePatterns;
    public String[] allowPatterns;

    public boolean fallbackEnabled = false;
    public boolean ipv6Enabled = false;
    public boolean encryptEnabled;

    /**
     * Hosts with a fetch in flight, each mapped to LOCK; the log line in requestIps compares
     * against LOCK to show whether a request is pending.
     */
    public Map<String, Object> pendingHosts = new ConcurrentHashMap<>();

    public static HttpDnsManager getInstance() {
            return instance;
        }

    @Nullable
    public final String decrypt(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return null;
    }

    @Nullable
    public final String encrypt(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return null;
    }

    public void requestIps(final String host) {
        HttpDnsLog.info("HttpDnsManager", "getIpList, host: " + host +  ", requesting: " + (pendingHosts.get(host) == LOCK));
        if (!shouldResolve(host)) {
            return;
        }

        // put returns the previous value, so only the call that first inserts the host schedules a
        // fetch; later calls return until the runnable removes it.
        if (pendingHosts.put(host, LOCK) == null) {
            // The runnable skips the network call when the cache holds unexpired IPs for the host
            // or no server host is configured.
            HttpDnsExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // 异步请求
                    if (!HttpDnsCache.getInstance().hasIps(host) || HttpDnsCache.getInstance().isExpired(host)) {
                        String domain = HttpDnsConfig.getInstance().getServerHost();
                        if (!TextUtils.isEmpty(domain)) {
                            Pair<String, Boolean> pair = buildRequest(domain, host);
                            boolean encryptEnabled = pair.second;
                            String response = HttpDnsRequester.getInstance().get(pair.first);
                            if (encryptEnabled) {
                                response = decrypt(response);
                                HttpDnsLog.debug("HttpDnsManager", "decrypt response: " + response);
                            }
                            if (!TextUtils.isEmpty(response)) {
                                // The reply is expected as IPs joined by semicolons, a comma, then
                                // a TTL; for example "ipA;ipB,300" stores two IPs with TTL 300,
                                // and any other comma count is ignored.
                                String[] data = response.split(",");
                                if (data.length == 2) {
                                    String ips = data[0];
                                    String ttl = data[1];
                                    if (!TextUtils.isEmpty(ips)) {
                                        String[] ipArray = ips.split(";");
                                        if (ipArray.length > 0) {
                                            // 600 stays as the TTL when the second field does not
                                            // parse as a long, as in "ipA,abc".
                                            long ttlL = 600;
                                            try {
                                                ttlL = Long.parseLong(ttl);
                                            } catch (Exception ignore) {
                                            }
                                            ArrayList<String> ipList = new ArrayList<>(Arrays.asList(ipArray));
                                            HttpDnsCache.getInstance().putIps(host, ipList, ttlL, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Clearing the marker lets a later requestIps call for this host schedule a
                    // new fetch.
                    pendingHosts.remove(host);
                }
            });
        }
    }

    /**
     * Returns the URL and whether it carries an encrypted host, which tells requestIps whether to
     * decrypt the reply; if encrypt yields an empty value it logs a warning and uses the plain
     * host with the flag false. For plain host h the query is dn=h&ttl=1; the encrypted form adds
     * id=2.
     */
    public final Pair<String, Boolean> buildRequest(String domain, String host) {
        String reqUri;
        String encryptHost;
        boolean encrypt = this.encryptEnabled;
        if (encrypt) {
            encryptHost = encrypt(host);
            if (TextUtils.isEmpty(encryptHost)) {
                HttpDnsLog.warn("HttpDnsManager", "encrypt host failed, use plain host instead!");
                encrypt = false;
            }
        } else {
            encryptHost = null;
        }
        StringBuilder reqUriBuilder = new StringBuilder()
                .append("http://").append(domain).append("/d?dn=")
                .append(encrypt ? encryptHost : host)
                .append(encrypt ? "&id=2&ttl=1" : "&ttl=1");

        reqUri = reqUriBuilder.toString();
        return Pair.create(reqUri, encrypt);
    }

    public boolean isIPv6Enabled() {
        return ipv6Enabled;
    }

    public boolean isFallbackEnabled() {
        return fallbackEnabled;
    }

    /**
     * A null or empty include list admits every non-empty host; otherwise the host must fully
     * match one pattern.
     */
    public boolean isHostIncluded(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        if (includePatterns == null || includePatterns.length == 0) {
            return true;
        }

        for (String pattern : includePatterns) {
            if (Pattern.matches(toRegex(pattern), host)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Exclusion wins: a host matching any exclude pattern is rejected even if it also matches an
     * allow pattern; a non-empty allow list must then be matched, and with none every non-empty
     * host passes.
     */
    public final boolean shouldResolve(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }

        // The fields are read once so both checks see the same arrays even if a setter replaces
        // them meanwhile.
        String[] allowPatterns = this.allowPatterns;
        String[] excludePatterns = this.excludePatterns;

        if (excludePatterns != null && excludePatterns.length > 0) {
            for (String pattern : excludePatterns) {
                if (Pattern.matches(toRegex(pattern), host)) {
                    return false;
                }
            }
        }
        if (allowPatterns != null && allowPatterns.length != 0) {
            for (String pattern : allowPatterns) {
                if (Pattern.matches(toRegex(pattern), host)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Dots are escaped, * becomes any run of characters and ? one optional character; "*.a.b"
     * becomes ".*\.a\.b", which Pattern.matches must match against the whole host.
     */
    public final String toRegex(String pattern) {
        return pattern.replace(".", "\\.").replace("*", ".*").replace("?", ".?");
    }

    public void setExcludePatterns(String[] excludePatterns) {
        this.excludePatterns = excludePatterns;
    }

    public void setFallbackEnabled(boolean fallbackEnabled) {
        this.fallbackEnabled = fallbackEnabled;
    }

    public void setAllowPatterns(String[] allowPatterns) {
        this.allowPatterns = allowPatterns;
    }
}
