/*
 * Decides whether a TLS connection may go ahead when the platform's default checks reject its
 * certificate chain or hostname. SafeTrustManager tries the system trust manager first and, on a
 * CertificateException, calls handleCertificateException; verify does the same after a failed
 * hostname check. A chain is accepted when its leaf's hash is stored as trusted in the
 * "trusted_certificate" preferences, when the plugin service accepts the leaf (outside the test
 * environment), or when the host is in trustedHosts. Otherwise hosts under four fixed domain
 * suffixes are rejected outright, and the rest go to handleUnconfirmedCertificate. That method
 * either posts a throttled notification and rejects, or shows a trust dialog and blocks the caller
 * until it closes. Both trustedHosts and pendingLocks are shared by all threads.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.qqmail.launcher.third.LaunchWebPush;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.mailplugin.api.IMailPluginLocalService;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class SafeSSLStrategy extends SSLStrategy implements HostnameVerifier {

    private static final String TAG = "SafeSSLStrategy";

    /**
     * Only keys are consulted, and they are looked up with the lowercased host, so an entry must
     * be lowercase to match; the Boolean values are not read here.
     */
    public static final ConcurrentHashMap<String, Boolean> trustedHosts = new ConcurrentHashMap<>();

    /**
     * Maps a leaf certificate hash to the monitor that callers wait on while that certificate's
     * trust dialog is pending; an entry exists from markDialogPending until the prompt completes
     * or fails.
     */
    public static final Map<Integer, Object> pendingLocks = new ConcurrentHashMap<>();

    /**
     * Returns the live shared map itself, not a copy.
     */
    public static Map getPendingLocks() {
        return pendingLocks;
    }

    /**
     * Runs on the main thread when reached through the prompt observable, which shows the dialog
     * there.
     */
    public static void askUserToTrust(final String host, final int certificateHash, final String certificateName,
                                      final String title, final String detail, final String chainDetail, final Subscriber subscriber) {
        showTrustDialog(host, certificateHash, certificateName, title, detail, chainDetail, subscriber);
    }

    public static void trustCertificate(final int certificateHash) {
        saveTrustedCertificate(certificateHash);
    }

    /**
     * The key is the decimal string of the hash (a hash of -42 is stored under "-42"); a hash
     * never saved reads as false.
     */
    public static boolean isCertificateTrusted(final int certificateHash) {
        final SharedPreferences trustedCertificatePrefs = SpManager.getPrefs("trusted_certificate");
        return trustedCertificatePrefs.getBoolean(String.valueOf(certificateHash), false);
    }

    /**
     * Returns the first X509TrustManager in array order and throws if there is none, including for
     * an empty array.
     */
    public static X509TrustManager findX509TrustManager(final TrustManager[] trustManagers) throws KeyManagementException {
        for (final TrustManager tm : trustManagers) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new KeyManagementException("No X509TrustManager found");
    }

    /**
     * Synchronized so the contains-then-put is atomic across callers: for a given hash only the
     * first caller gets true, and later callers get false until the entry is removed.
     */
    public static synchronized boolean markDialogPending(final int certificateHash) {
        if (!pendingLocks.containsKey(certificateHash)) {
            pendingLocks.put(certificateHash, new Object());
            return true;
        }
        return false;
    }

    public static void saveTrustedCertificate(final int certificateHash) {
        SpManager.edit2("trusted_certificate")
                .putBoolean(String.valueOf(certificateHash), true)
                .apply();
    }

    /**
     * Every route out of the main dialog ends in the dismiss listener, which completes the
     * subscriber; that completion is what releases threads blocked in
     * handleUnconfirmedCertificate.
     */
    public static void showTrustDialog(final String host, final int certificateHash, final String certificateName,
                                       final String title, final String detail, final String chainDetail, final Subscriber<? super Void> subscriber) {
        final Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
        // With no foreground activity no prompt can be shown, so the subscriber completes at once,
        // and because nothing was saved the waiting caller rejects the chain.
        if (activity == null) {
            if (subscriber != null) {
                subscriber.onCompleted();
            }
            return;
        }

        // Shared between the trust button and the dismiss listener so that dismissal can tell a
        // trust choice apart from a cancel.
        final AtomicBoolean userTrustedThisCertificate = new AtomicBoolean();
        QMUIDialogAction displyDetailAction = new QMUIDialogAction(activity, activity.getString(StringResourceIds.showDetail), new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CalStatsReporter.reportDetailClick();
                // Opens a second dialog with the chain description; this listener does not dismiss
                // the main dialog itself.
                new QMUIDialog.MessageDialogBuilder(activity).
                        C(true).
                        setTitle(StringResourceIds.certificateDetailTitle).
                        setMessage(chainDetail).
                        addAction(StringResourceIds.close, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }).
                        create().show();
            }
        });
        QMUIDialogAction trustCertificateAction = new QMUIDialogAction(activity,0, activity.getString(StringResourceIds.trustCertificate), 0,2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                CalStatsReporter.reportTrustClick();
                // The flag is set and the hash saved before dismiss, because dismissal completes
                // the subscriber and the woken caller then rechecks the stored trust.
                userTrustedThisCertificate.set(true);
                trustCertificate(certificateHash);
                QMLog.log(Log.INFO, TAG, "trust certificate! host: " + host + ", certificate: " + certificateName);
                dialog.dismiss();
            }
        });
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity).
                C(true).
                setTitle(title).
                setMessage(detail).
                addAction(StringResourceIds.cancel, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                }).
                addAction(displyDetailAction).
                addAction(trustCertificateAction);
        Dialog dialog = builder.create();
        // Tapping outside cannot close the prompt; the user must pick an action, although a
        // back-key cancel still reaches the dismiss listener.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // A dismissal without the trust button, whether by cancel or back, counts as a
                // refusal and is reported and logged.
                if (!userTrustedThisCertificate.get()) {
                    CalStatsReporter.reportCancelTrust();
                    QMLog.log(Log.INFO, TAG, "cancel, not to trust certificate! host: " + host + ", certificate: " + certificateName);
                }
                if (subscriber != null) {
                    subscriber.onCompleted();
                }
            }
        });
        dialog.show();
        CalStatsReporter.reportDialogShown();
    }

    /**
     * Shows an informational dialog with a single close action; it does nothing when there is no
     * current activity and reports no result.
     */
    public static void showSslErrorDialog(final String host, final String title, final String message) {
        final Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
        if (currentActivity == null) {
            return;
        }
        Dialog dialog = new QMUIDialog.MessageDialogBuilder(currentActivity)
                .C(true)
                .setTitle(title)
                .setMessage(message)
                .addAction(StringResourceIds.close, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(final QMUIDialog dialog, final int index) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public X509TrustManager createX509TrustManager() {
        try {
            // A null KeyStore makes the factory use the platform's default trust store, so the
            // delegate applies normal system validation.
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();

            X509TrustManager delegate = findX509TrustManager(trustManagers);
            SafeTrustManager safeTrustManager = new SafeTrustManager(delegate);
            QMLog.log(Log.INFO, TAG, "createX509TrustManager, wrapper: " + safeTrustManager + ", delegate: " + delegate);

            return safeTrustManager;
        } catch (Exception e) {
            QMLog.j(Log.WARN, TAG, "createX509TrustManager failed!", e);
            return null;
        }
    }

    @Override
    public SSLSocketFactory getWrappedSocketFactory() {
        try {
            SSLSocketFactory sslSocketFactory;
            TrustManager[] trustManagers = {createX509TrustManager()};
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
            QMLog.log(Log.INFO, TAG, "getWrappedFactory, sslSocketFactory: " + sslSocketFactory);

            return sslSocketFactory;
        } catch (Exception e) {
            QMLog.j(Log.WARN, TAG, "getWrappedFactory failed", e);
            return (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
    }

    @Override
    public boolean handleCertificateException(String host, final X509Certificate[] chain, CertificateException e) throws CertificateException {
        boolean checkValid = false;
        // In the test environment the plugin service is skipped and only stored trust counts.
        if (!Environment2.isTestEnvironment()) {
            checkValid = MK.service(IMailPluginLocalService.class).isSelfSignedCertificate(chain[0]);
            QMLog.f(TAG, " get certificate trusted " + checkValid);
        }

        // The stored-trust lookup runs only when the plugin check did not already accept the leaf.
        if (!checkValid) {
            int certificateHash = CertificateUtils.getCachedCertHash(chain[0]);
            checkValid = isCertificateTrusted(certificateHash);
        }
        QMLog.log(checkValid ? Log.INFO : Log.ERROR, TAG,
                "handleCertificateException, host: " + host + ", trusted: " + checkValid);

        // Without a host nothing can be prompted or matched, so the decision rests on the two
        // checks above alone.
        if (TextUtils.isEmpty(host)) {
            if (checkValid) {
                return true;
            }
            if (e != null) {
                throw new CertificateException("QMCertificateException", e);
            }
            return false;
        }
        if (!checkValid) {
            final int certificateHash = CertificateUtils.getCachedCertHash(chain[0]);

            // A listed host has its leaf hash saved, so later connections with the same
            // certificate pass the stored check directly.
            if (trustedHosts.containsKey(host.toLowerCase())) {
                saveTrustedCertificate(certificateHash);
                return true;
            }
            final CertificateValidator.ValidateError validateError = CertificateValidator.validateChain(chain, host);
            Assertions2.check("Cannot find certificate error!", validateError != null, e);

            CryptoErrorReporter.reportError(host, e);

            // Each pattern must match the whole host, case-insensitively, and needs a dot before
            // the suffix, so subdomains match but the bare suffix domain does not.
            boolean ignoredRiskyHost = Pattern.matches("(?i).*\\.qq\\.com", host) ||
                    Pattern.matches("(?i).*\\.tencent\\.com", host) ||
                    Pattern.matches("(?i).*\\.qqmail\\.com", host) ||
                    Pattern.matches("(?i).*\\.qmail\\.com", host);
            // Matching hosts are rejected without any prompt or notification, whatever the
            // validation error.
            if (ignoredRiskyHost) {
                QMLog.j(Log.WARN, TAG, "reject qq or tencent host, host: " + host + ", leaf: " +
                        CertificateUtils.extractCommonName(chain[0].getSubjectX500Principal().getName()) + ", validateError: " + validateError + "\n" +
                        CertificateUtils.describeChain(chain), e);
                if (e != null) {
                    throw new CertificateException("QMCertificateException", e);
                }
                return false;
            }
            return handleUnconfirmedCertificate(host, chain, e, validateError);
        }
        // Reached only when the leaf was accepted by the plugin service or by stored trust.
        return true;
    }

    @Override
    public void handleHandshakeException(final String host, final SSLException sslException) {
        // The dialog is posted to the main thread only when the handshake failure maps to a known
        // error.
        final CertificateValidator.ValidateError error = CertificateValidator.validateHandshake(host, sslException);
        QMLog.j(Log.ERROR, TAG, "handleHandshakeException, host: " + host + ", error: " + error, sslException);

        if (error != null) {
            ThreadUtil2.postOnMainThread(() ->
                    showSslErrorDialog(host, error.title, error.detail)
            );
        }
    }

    /**
     * Used for chains with no stored trust on a non-empty host that is outside the fixed domain
     * suffixes; it returns true only in the dialog branch, after the user chose to trust.
     */
    public final boolean handleUnconfirmedCertificate(final String host, final X509Certificate[] chain, final CertificateException e, final CertificateValidator.ValidateError validateError) throws CertificateException {
        final int certificateHash = CertificateUtils.getCachedCertHash(chain[0]);
        // When the network check reports available, this posts a notification and rejects;
        // otherwise it shows a blocking trust dialog.
        if (NetworkUtil.isNetworkAvailable()) {
            // The class lock makes the read, compare and update of the last notification time
            // atomic among concurrent failures, so two threads cannot both pass the interval
            // check.
            synchronized (SafeSSLStrategy.class) {
                long lastSSLErrorNotificationTime = QMSettingManager.sharedInstance().getLastLastSSLErrorNotificationTime();
                long nowInMillis = System.currentTimeMillis();
                long intervalWithLast = nowInMillis - lastSSLErrorNotificationTime;

                // At most one notification every 10 minutes
                if (intervalWithLast > 10 * 60 * 1000) {
                    // Each shown notification overwrites these fixed keys, so only the latest
                    // unconfirmed certificate's details are kept.
                    SpManager.edit2("unconfirmed_certificate_v2")
                            .putString("host", host)
                            .putInt("id", certificateHash)
                            .putString("leaf_cn_name", CertificateUtils.extractCommonName(chain[0].getSubjectX500Principal().getName()))
                            .putString("title", validateError.title)
                            .putString("detail", validateError.detail)
                            .putString("chain_detail", CertificateUtils.describeChain(chain))
                            .apply();
                    QMSettingManager.sharedInstance().setLastSSLErrorNotificationTime();

                    Intent intent = LaunchWebPush.createIntent();
                    // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent, so the
                    // notification always carries the intent just created.
                    PendingIntent pendingIntent = PendingIntentUtil.create(WwUtil.appContext, 20180129, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    NotificationHelper.getInstance().showNotification(
                            WwUtil.appContext.getString(StringResourceIds.sslErrorNotificationTitle),
                            (host + " " + validateError.title), "", pendingIntent);
                    CalStatsReporter.reportNotificationShown();
                    QMLog.j(Log.WARN, TAG, "show ssl notification, host: " + host + ", leaf: " +
                            CertificateUtils.extractCommonName(chain[0].getSubjectX500Principal().getName()) + ", id: " + certificateHash +
                            ", validateError: " + validateError + "\n" + CertificateUtils.describeChain(chain), e);
                } else {
                    QMLog.log(Log.WARN, TAG, "abort to show ssl notification in 10 min, interval: " + intervalWithLast + "ms");
                }
                // Both sub-branches fall through to here, so this branch never accepts the
                // connection, notification or not.
                if (e != null) {
                    throw new CertificateException("QMCertificateException", e);
                }
                return false;
            }
        } else {
            // Local to this call, so only the thread that started the dialog sees it set; other
            // threads waiting on the same hash rely on the identity check below.
            final AtomicBoolean isDialogDone = new AtomicBoolean(false);
            // Only the first caller for a certificate shows the dialog; the others wait on its lock
            if (markDialogPending(certificateHash)) {
                QMLog.j(Log.WARN, TAG, "show ssl dialog, host: " + host + ", leaf: " +
                        CertificateUtils.extractCommonName(chain[0].getSubjectX500Principal().getName()) + ", id: " + certificateHash +
                        ", validateError: " + validateError + "\n" + CertificateUtils.describeChain(chain), e);

                // The single item is moved to the main thread, where flatMap shows the prompt and
                // completes when the dialog closes. Completion then moves to a background
                // scheduler and notifies the waiters, marks the dialog done and removes the lock
                // entry.
                Observable.just(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new PromptObservableFactory(this, host, chain, validateError))
                        .observeOn(QMSchedulers.background())
                        .doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                final Object lock = pendingLocks.get(certificateHash);
                                // All three steps run under the same monitor the waiters use, so a
                                // waiter either sees them all or is already waiting and gets
                                // woken.
                                synchronized (lock) {
                                    lock.notifyAll();
                                    isDialogDone.set(true);
                                    pendingLocks.remove(certificateHash);
                                }
                            }
                        })
                        .subscribe(emptyResult -> {
                                },
                                throwable -> {
                                    QMLog.j(Log.ERROR, TAG, "waitToAskIfTrust failed!", throwable);
                                    // The error path releases waiters the same way, so a failed
                                    // prompt cannot leave callers blocked; with no trust saved,
                                    // they reject.
                                    final Object lock = pendingLocks.get(certificateHash);
                                    synchronized (lock) {
                                        lock.notifyAll();
                                        isDialogDone.set(true);
                                        pendingLocks.remove(certificateHash);
                                    }
                                });
            }
            // A null entry means the prompt for this hash has already finished, so there is
            // nothing to wait for.
            Object lock = pendingLocks.get(certificateHash);
            if (lock != null) {
                synchronized (lock) {
                    // This is checked while holding the monitor, so a completion that ran first is
                    // seen and skipped rather than waited on forever; the identity check also
                    // skips a newer dialog's lock for the same hash.
                    if (!isDialogDone.get() && pendingLocks.get(certificateHash) == lock) {
                        ThreadUtil2.waitOn(lock);
                    }
                }
            }
            // After the wait the outcome is read from stored trust, so the trust button leads to
            // acceptance and cancel or no activity leads to rejection.
            if (!isCertificateTrusted(certificateHash)) {
                QMLog.log(Log.INFO, TAG, "id:" + certificateHash + ", throw err");
                if (e != null) {
                    throw new CertificateException("QMCertificateException", e);
                }
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        boolean result = OkHostnameVerifier.INSTANCE.verify(host, session);
        if (!result) {
            try {
                result = handleCertificateException(host, (X509Certificate[]) session.getPeerCertificates(), null);
            } catch (Exception e) {
                QMLog.j(Log.WARN, TAG, "handleCertificateException failed", e);
            }
        }
        return result;
    }

    /**
     * An inner class, so it can call the enclosing strategy's certificate handling.
     */
    public class SafeTrustManager extends TrafficTrustManager {
        public X509TrustManager trustManager;

        public SafeTrustManager(X509TrustManager trustManager) {
            this.trustManager = trustManager;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType, String host) throws CertificateException {
            try {
                trustManager.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                // An empty host would skip prompting entirely, so the host recorded by
                // TrafficTrustManager is tried instead.
                if (TextUtils.isEmpty(host)) {
                    host = getHost();
                    QMLog.log(Log.WARN, TAG, "checkServerTrusted, host is null, try TrafficTrustManager's host: " + host);
                }
                handleCertificateException(host, chain, e);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return trustManager.getAcceptedIssuers();
        }

        @Override
        public void onHandshakeFailure(final String host, final SSLException e) {
            handleHandshakeException(host, e);
        }
    }
}
