package com.tencent.wework.launch;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.net.Uri;
import androidx.core.content.FileProvider;
import android.os.IBinder;
import android.os.Looper;
import com.tencent.qqmail.calendar.reminder.QMReminderer;
import com.tencent.tdocsdk.web.process.WebOperationReceiver;
import com.tencent.tdocsdk.web.process.WebService;
import com.tencent.wemeet.sdk.os.ProcessKt;
import com.tencent.wemeet.sdk.upgrade.PackageNotificationReceiver;
import com.tencent.wemeet.sdk.util.Lazy1;
import com.tencent.wemeet.tmsdk.ipc.ShutdownReceiver;
import com.tencent.wework.apihost.WWAPIContentProvider;
import com.tencent.wework.common.controller.viewHook.touch.helpers.SystemButtonBroadcastReceiver;
import com.tencent.wework.office.api.ITencentOffice;
import com.tencent.wework.office.sdk.TenOfficeSDKManager;
import com.tencent.wework.receiver.WwMainReceiver;
import com.tencent.wework.setting.model.AlarmReminderReceiver;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlin.NotImplementedError;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import unnamed.PushMessageReceiver;

/**
 * The services, receivers and providers that the manifest declares and the build holds run as
 * Android runs them: a service is created and answers its bind (or its start, where it gives no
 * binder); a receiver is found through the manifest for the intent that the program sends it, or
 * is registered by the start for what it hears, and handles it; a provider answers a query
 * through its authority. Each test names every one that is not reached or throws.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsJoinedTest {

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void everyDeclaredServiceAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> faults = new ArrayList<>();
        for (ServiceInfo info : declared(app, PackageManager.GET_SERVICES).services) {
            Class<? extends Service> type = inBuild(info, Service.class);
            if (type == null) {
                continue;
            }
            Intent intent = new Intent().setComponent(new ComponentName(app, info.name));
            try {
                // Android runs the service in the process that it declares
                runIn(info.processName);
                if (type == WebService.class) {
                    // the document pages start the document SDK; the main process then binds the
                    // web process's service with its account's extras
                    ITencentOffice.Companion.get().initTencentDocSDK(app);
                    for (int waited = 0; !TenOfficeSDKManager.INSTANCE.isOfflineSdkReady() && waited < 100; waited++) {
                        Thread.sleep(100);
                    }
                    intent.putExtra("arg_uin", "10001").putExtra("arg_ua", "WeWork").putExtra("arg_cookies", new String[0])
                            .putExtra("arg_is_pad", false).putExtra("arg_domain", "doc.weixin.qq.com");
                }
                Service service = Robolectric.buildService(type, intent).create().get();
                IBinder binder = null;
                try {
                    binder = service.onBind(intent);
                } catch (UnsupportedOperationException | NotImplementedError startedOnly) {
                    // a service that is only started refuses binds
                }
                if (binder == null) {
                    service.onStartCommand(intent, 0, 1);
                }
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable fault) {
                faults.add(info.name + ": " + firstLine(fault));
            }
        }
        runIn(app.getPackageName());
        assertTrue(faults.size() + " services throw:\n" + String.join("\n", faults), faults.isEmpty());
    }

    @Test
    public void everyDeclaredReceiverHandlesWhatTheProgramSends() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A process makes one Application, this JVM one a test: the receivers that the start
        // registers once keep the earlier test's. The start's idle task registers them anew.
        for (Class<?> once : new Class<?>[]{WwMainReceiver.class, LocaleChangeReceiver.class}) {
            Field registered = once.getDeclaredField("sReceiver");
            registered.setAccessible(true);
            registered.set(null, null);
        }
        // The intent that the program's own code sends each declared receiver.
        Map<Class<?>, Callable<Intent>> sent = new LinkedHashMap<>();
        sent.put(DownloadContrlReceiver.class, () -> new Intent(app, DownloadContrlReceiver.class).setAction("com.tencent.wework.control"));
        sent.put(QMReminderer.ReminderReceiver.class, () -> new Intent(app, QMReminderer.ReminderReceiver.class)
                .setAction("com.tencent.qqmail.calendar.action.REMIND").putExtra("remind_time", System.currentTimeMillis()));
        sent.put(AlarmReminderReceiver.class, () -> new Intent(app, AlarmReminderReceiver.class).setAction("com.tencent.wework.alarm_action_reminder"));
        sent.put(WebOperationReceiver.class, () -> new Intent(app, WebOperationReceiver.class).setAction("destroy_action"));
        sent.put(PackageNotificationReceiver.class, () -> PackageNotificationReceiver.Action.CANCEL_DOWNLOAD.intent(app));
        sent.put(SystemButtonBroadcastReceiver.class, () -> new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                .setPackage(app.getPackageName()).putExtra(SystemButtonBroadcastReceiver.REASON_KEY, SystemButtonBroadcastReceiver.HOME_KEY));
        sent.put(ShutdownReceiver.class, () -> new Intent(Intent.ACTION_SHUTDOWN));
        List<String> faults = new ArrayList<>();
        for (ComponentInfo info : declared(app, PackageManager.GET_RECEIVERS).receivers) {
            Class<? extends BroadcastReceiver> type = inBuild(info, BroadcastReceiver.class);
            if (type == null || type == PushMessageReceiver.class) {
                continue; // the push service sends that one, and it is not rebuilt: nothing here sends it
            }
            if (!sent.containsKey(type)) {
                faults.add(info.name + ": the test knows no intent that the program sends it");
                continue;
            }
            try {
                Intent intent = sent.get(type).call();
                if (!resolvesTo(app.getPackageManager().queryBroadcastReceivers(intent, 0), info.name)) {
                    faults.add(info.name + ": the manifest does not route " + intent.getAction() + " to it");
                    continue;
                }
                if (!registered(shadowOf(app).getReceiversForIntent(intent), type)) {
                    // Robolectric hands explicit intents only to receivers with a matching filter:
                    // the declared receiver is made as Android makes it and given one
                    app.registerReceiver(type.getDeclaredConstructor().newInstance(), new IntentFilter(intent.getAction()));
                }
                app.sendBroadcast(intent);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable fault) {
                faults.add(info.name + ": " + firstLine(fault));
            }
        }
        // The receivers that the start registers in code (InitReceiverTask), with what they hear.
        Map<Class<?>, Intent> registeredByStart = new LinkedHashMap<>();
        registeredByStart.put(WwMainReceiver.class, new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        registeredByStart.put(LocaleChangeReceiver.class, new Intent(Intent.ACTION_LOCALE_CHANGED));
        for (Map.Entry<Class<?>, Intent> receiver : registeredByStart.entrySet()) {
            try {
                if (!registered(shadowOf(app).getReceiversForIntent(receiver.getValue()), receiver.getKey())) {
                    faults.add(receiver.getKey().getName() + ": the start does not register it for " + receiver.getValue().getAction());
                    continue;
                }
                app.sendBroadcast(receiver.getValue());
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable fault) {
                faults.add(receiver.getKey().getName() + ": " + firstLine(fault));
            }
        }
        assertTrue(faults.size() + " receivers fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Providers that only run their library's set-up at process start and answer every query with null. */
    private static final List<String> SET_UP_ONLY = Arrays.asList(
            "com.qw.soul.permission.InitProvider", "com.wellatra.arch.lifecycle.backstack.BackStackProvider");

    @Test
    public void everyDeclaredProviderAnswersThroughItsAuthority() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> faults = new ArrayList<>();
        for (ProviderInfo info : declared(app, PackageManager.GET_PROVIDERS).providers) {
            Class<? extends ContentProvider> type = inBuild(info, ContentProvider.class);
            if (type == null) {
                continue;
            }
            // The path that the program's callers query: the forward check for the API host, the
            // process row for the process providers.
            String path = type == WWAPIContentProvider.class ? "isSupportMultiMsgForward" : "";
            try {
                if (app.getPackageManager().resolveContentProvider(info.authority, 0) == null) {
                    faults.add(info.name + ": no provider resolves " + info.authority);
                    continue;
                }
                Uri uri = Uri.parse("content://" + info.authority + "/" + path);
                if (FileProvider.class.isAssignableFrom(type)) {
                    // a file provider is made from its declaration and answers for the files its callers hand out
                    Robolectric.buildContentProvider(type).create(info);
                    File file = new File(app.getFilesDir(), "shared.txt");
                    file.createNewFile();
                    uri = FileProvider.getUriForFile(app, info.authority, file);
                } else {
                    Robolectric.setupContentProvider(type, info.authority);
                }
                if (SET_UP_ONLY.contains(info.name)) {
                    continue; // holds no rows: its job is the set-up that onCreate ran above
                }
                try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
                    if (cursor == null || !cursor.moveToFirst()) {
                        faults.add(info.name + ": no row through " + info.authority);
                    }
                }
            } catch (Throwable fault) {
                faults.add(info.name + ": " + firstLine(fault));
            }
        }
        assertTrue(faults.size() + " providers fail:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Names this process as Android names it; the meeting module reads the name once and keeps it. */
    private static void runIn(String processName) throws Exception {
        ShadowApplication.setProcessName(processName);
        Field kept = ProcessKt.class.getDeclaredField("getCurrentProcessName");
        kept.setAccessible(true);
        Field value = Lazy1.class.getDeclaredField("mValue");
        value.setAccessible(true);
        value.set(kept.get(null), null);
    }

    private static android.content.pm.PackageInfo declared(Application app, int what) throws Exception {
        return app.getPackageManager().getPackageInfo(app.getPackageName(), what);
    }

    /** The declared class, or null where the build leaves it out. */
    private static <T> Class<? extends T> inBuild(ComponentInfo info, Class<T> kind) {
        try {
            Class<?> type = Class.forName(info.name, false, ComponentsJoinedTest.class.getClassLoader());
            if (!kind.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
                return null;
            }
            return type.asSubclass(kind);
        } catch (ClassNotFoundException notInBuild) {
            return null;
        }
    }

    private static boolean resolvesTo(List<ResolveInfo> found, String name) {
        for (ResolveInfo info : found) {
            if (info.activityInfo != null && name.equals(info.activityInfo.name)) {
                return true;
            }
        }
        return false;
    }

    private static boolean registered(List<BroadcastReceiver> receivers, Class<?> type) {
        for (BroadcastReceiver receiver : receivers) {
            if (receiver.getClass() == type) {
                return true;
            }
        }
        return false;
    }

    static String firstLine(Throwable fault) {
        Throwable cause = fault;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        String line = cause.toString().split("\n", 2)[0];
        for (StackTraceElement frame : cause.getStackTrace()) {
            if (frame.getClassName().startsWith("com.tencent") || frame.getClassName().startsWith("unnamed")) {
                return line + " (at " + frame + ")";
            }
        }
        return line;
    }
}
