/*
 * Handles boot-time hooks for the WxApp part of the process and stores the chosen app language.
 * setupOnStartup runs five startup stages in a fixed order, passing each the current process name.
 * The TPF listener methods delegate to the interface defaults or do nothing.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.sdk.platformtools.MMApplicationContext;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.launch.wxapp.boot.ProcessName;

public class WxAppBootSetup implements TPFEventListener {
    private static final String TAG = ("WxAppBoot::" + WwUtil.getCurrentProcessName());

    @Override
    public boolean useNewMode() {
        // Uses the interface's default mode unchanged.
        return TPFEventListener.super.useNewMode();
    }

    @Override
    public void onTPFEvent(String type, int id, int sub, int what, Object data) {
    }

    @Override
    public void onTPFEvent(TPFEvent event) {
        TPFEventListener.super.onTPFEvent(event);
    }

    public static void log(String msg) {
        Logger7.info("WxAppBoot", msg);
    }

    /**
     * Maps a language code to a stored locale: null gives "language_default", "en" (any case)
     * gives en, and exactly "zhTW" or "zhHK" gives zh_HK. Anything else, such as "fr" or "zhtw",
     * falls to zh_CN.
     */
    public static void saveLanguage(String lang) {
        String locale;
        if (lang == null) {
            locale = "language_default";
        } else if (lang.toLowerCase().equals("en")) {
            locale = "en";
        } else if (lang.equals("zhTW") || lang.equals("zhHK")) {
            locale = "zh_HK";
        } else {
            locale = "zh_CN";
        }
        Context context = WwUtil.appContext;
        // Writes to the default preference file in mode 0 (MODE_PRIVATE).
        LocaleUtil2.saveApplicationLanguage(context.getSharedPreferences(MMApplicationContext.getDefaultPreferencePath(), 0), context, locale);
    }

    public static void setupOnBoot() {
        log("setupOnBoot:" + ProcessName.current(WwUtil.appContext));
    }

    public static void setupOnIdle() {
        log("setupOnIdle:" + ProcessName.current(WwUtil.appContext));
    }

    /**
     * The initializer, configurator, manager, tracer and finisher run one after another on this
     * thread, each for the same process name.
     */
    public static void setupOnStartup() {
        ProcessName processName = ProcessName.current(WwUtil.appContext);
        log("setupOnStartup:" + processName);
        new ProcessStartupInitializer().run(processName);
        new ProcessStartupConfigurator().run(processName);
        ProcessStartupManager.INSTANCE.run(processName);
        new ProcessStartupTracer("setupOnStartup").run(processName);
        new ProcessStartupFinisher().run(processName);
    }
}
