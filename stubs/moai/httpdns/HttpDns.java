// Stand-in for the maker's HTTP DNS library (moai.httpdns), which no registry serves: host names resolve through the
// system resolver (InetAddress), preset addresses first; only hosts of the whitelist (exact or "*.suffix") are taken;
// init resolves the pre-resolve hosts in the background and reports each result to the listener and the logger.
package moai.httpdns;

import android.content.Context;
import android.util.Log;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.HttpDnsLog;

public final class HttpDns {
    private static final String TAG = "HttpDns";

    /** Where an answer came from: the preset addresses or the system resolver. */
    public enum DnsType {
        PRESET,
        LOCAL
    }

    public interface ReportListener {
        void onResult(boolean success, Throwable error);

        void onResolved(DnsType dnsType, String host, InetAddress[] inetAddresses, long cost);
    }

    private static final Map<String, List<String>> sPresetIps = new ConcurrentHashMap<>();
    private static volatile ReportListener sReportListener;
    private static volatile HttpDnsLog.Logger sLogger;
    private static volatile int sLogLevel = Log.INFO;
    private static volatile String[] sPreResolveHosts = new String[0];
    private static volatile String[] sHostWhitelist = new String[0];

    private HttpDns() {
    }

    public static void setReportListener(ReportListener listener) {
        sReportListener = listener;
    }

    /** Messages at level and above go to the logger. */
    public static void setLogger(int level, HttpDnsLog.Logger logger) {
        sLogLevel = level;
        sLogger = logger;
    }

    public static void setPresetIps(Map<String, List<String>> ips) {
        sPresetIps.clear();
        if (ips != null) {
            sPresetIps.putAll(ips);
        }
    }

    public static void setPreResolveHosts(String[] hosts) {
        sPreResolveHosts = hosts == null ? new String[0] : hosts.clone();
    }

    public static void setHostWhitelist(String[] hosts) {
        sHostWhitelist = hosts == null ? new String[0] : hosts.clone();
    }

    public static void init(Context context) {
        final String[] hosts = sPreResolveHosts;
        new Thread(() -> {
            for (String host : hosts) {
                if (isAllowed(host)) {
                    resolve(host);
                } else {
                    log(Log.DEBUG, "skip host outside the whitelist: " + host, null);
                }
            }
        }, TAG).start();
    }

    private static boolean isAllowed(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        for (String entry : sHostWhitelist) {
            if (entry == null || entry.isEmpty()) {
                continue;
            }
            if (entry.startsWith("*.") ? host.endsWith(entry.substring(1)) : host.equalsIgnoreCase(entry)) {
                return true;
            }
        }
        return false;
    }

    /** The addresses of host, as resolve gives them; none for a host outside the whitelist. */
    public static InetAddress[] b(String host) {
        return isAllowed(host) ? resolve(host) : new InetAddress[0];
    }

    /** Resolves host and reports it; null when it fails. */
    private static InetAddress[] resolve(String host) {
        long start = System.currentTimeMillis();
        ReportListener listener = sReportListener;
        try {
            DnsType type;
            InetAddress[] addresses;
            List<String> preset = sPresetIps.get(host);
            List<InetAddress> presetAddresses = new ArrayList<>();
            if (preset != null) {
                for (String ip : preset) {
                    if (ip != null && !ip.isEmpty()) {
                        presetAddresses.add(InetAddress.getByName(ip));
                    }
                }
            }
            if (!presetAddresses.isEmpty()) {
                type = DnsType.PRESET;
                addresses = presetAddresses.toArray(new InetAddress[0]);
            } else {
                type = DnsType.LOCAL;
                addresses = InetAddress.getAllByName(host);
            }
            long cost = System.currentTimeMillis() - start;
            log(Log.INFO, "resolved " + host + " (" + type + ") in " + cost + " ms", null);
            if (listener != null) {
                listener.onResolved(type, host, addresses, cost);
                listener.onResult(true, null);
            }
            return addresses;
        } catch (Exception e) {
            log(Log.WARN, "resolve " + host + " failed", e);
            if (listener != null) {
                listener.onResult(false, e);
            }
            return null;
        }
    }

    private static void log(int priority, String msg, Throwable tr) {
        HttpDnsLog.Logger logger = sLogger;
        if (logger != null && priority >= sLogLevel) {
            logger.log(priority, TAG, msg, tr);
        }
    }
}
