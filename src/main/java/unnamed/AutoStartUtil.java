/*
 * Offers the user a dialog that leads to a system auto-start settings screen, picked from
 * flattened component names, and can show a floating icon afterwards. showSettingGuide keeps only
 * the names that resolve to an activity. It then builds the dialog from the AutoStartCmpConfig
 * that VoipManager holds: a remote guide image when the config has one, otherwise a bundled image
 * or no image. Confirming stamps the setting time, zeroes the success and failure counters and
 * starts the first component that launches. Showing the dialog, or closing it, sets the
 * auto_start_popup_times flag; every stored value goes to the common config that getConfigStore
 * returns.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.tencent.wework.common.controller.imageloader.glide.MainThreadRequestListener;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CustomDrawableDialog;

import java.util.ArrayList;
import java.util.List;

public class AutoStartUtil {
    private static final String TAG = "jdoe:AutoStartUtil";

    /**
     * Passes straight to showIconBadge, so a null drawable or an Android release before 10 shows
     * nothing.
     */
    public static void showDrawableIcon(Context context, Drawable faceDrawable) {
        showIconBadge(context, faceDrawable);
    }

    /**
     * Requests the guide image and the icon image named in the cloud config, skipping blank URLs
     * and doing nothing when there is no config. The listeners only log the request model and
     * whether the bitmap came back null, then return false.
     */
    public static void preloadConfigImages() {
        AutoStartCmpConfig cmpConfig = VoipManager.getInstance().getAutoStartCmpConfig();
        if (cmpConfig != null) {
            if (!StringUtils3.isBlankString(cmpConfig.guideImageUrl)) {
                AccountProvider.getInstance().loadImage(WwUtil.appContext, cmpConfig.guideImageUrl, new MainThreadRequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The last value logged is true when no bitmap arrived.
                        Logger7.log(3, TAG, "AutoStartUtil, " + model.toString() + ", " + (resource == null));
                        return false;
                    }
                });
            }
            if (!StringUtils3.isBlankString(cmpConfig.iconImageUrl)) {
                AccountProvider.getInstance().loadImage(WwUtil.appContext, cmpConfig.iconImageUrl, new MainThreadRequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        Logger7.log(3, TAG, "AutoStartUtil, " + model.toString() + ", " + (resource == null));
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Reads the components field of the cloud config as a list of flattened component names
     * separated by ';'. For example, "a/.X;b/.Y" becomes {"a/.X", "b/.Y"}, and those go to
     * showSettingGuide with both flags false. It returns false when there is no config, the field
     * is empty, or no guide is shown. Any Throwable is logged and also gives false, so a caller
     * never sees an exception from here.
     */
    public static boolean showCloudConfigGuide(Context context) {
        try {
            AutoStartCmpConfig cmpConfig = VoipManager.getInstance().getAutoStartCmpConfig();
            if (cmpConfig == null) {
                return false;
            }
            String cfg = cmpConfig.components;
            if (!TextUtils.isEmpty(cfg) && showSettingGuide(context, false, false, cfg.split(";"))) {
                Logger7.info(TAG, "showAutoStartSettingGuide cloud config: ", cfg);
                return true;
            }
        } catch (Throwable th) {
            Logger7.warn(TAG, "showAutoStartSettingGuide cloud config protect");
        }
        return false;
    }

    /**
     * Returns true once a dialog has been shown or its image load has started. In the remote-image
     * branch the dialog appears only if the load succeeds, so true does not prove the user saw
     * anything. The isOnlyShowInWindow flag lets the guide run with bundled images even when no
     * cloud config exists. canJustShowIcon decides whether a bundled floating icon is shown after
     * a settings screen opens.
     */
    public static boolean showSettingGuide(final Context context, final boolean isOnlyShowInWindow, final boolean canJustShowIcon, String... componentNames) {
        // Filled once before any dialog is built. The listeners below capture it, so the
        // components tried on confirm are the ones that resolved at call time.
        final List<String> installed = new ArrayList<>();
        for (String componentName : componentNames) {
            if (isComponentInstalled(context, componentName)) {
                installed.add(componentName);
            }
        }
        if (installed.isEmpty()) {
            return false;
        }
        if (installed.isEmpty()) {
            return false;
        }
        Logger7.debug(TAG, "showAutoStartSettingGuide");
        final AutoStartCmpConfig cmpConfig = VoipManager.getInstance().getAutoStartCmpConfig();
        // Without a config, only the isOnlyShowInWindow path can go on. So from here on a null
        // cmpConfig implies that isOnlyShowInWindow is true.
        if (cmpConfig == null && !isOnlyShowInWindow) {
            return false;
        }
        DialogInterface.OnClickListener goSettingListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The time is stored and the counters are reset before any launch is tried, so
                // they change even if no settings screen opens.
                AutoStartUtil.updateLastSettingTime();
                DialogUtil.dismiss();
                // Copies the filtered list into an array for the varargs call.
                String[] components = new String[installed.size()];
                installed.toArray(components);
                // The icon steps run only when some settings activity actually started.
                if (AutoStartUtil.startFirstPermActivity(context, components)) {
                    Drawable faceDrawable = null;
                    // faceDrawable stays null unless canJustShowIcon is set. showIconBadge ignores
                    // null, so on the window-only path without that flag no icon appears.
                    if (canJustShowIcon) {
                        faceDrawable = WwUtil.getDrawable(DrawableIds.autoStartFloatIcon);
                    }
                    // Tested before cmpConfig is read: on the window-only path cmpConfig may be
                    // null. On the other path the check above guarantees it is not null.
                    if (isOnlyShowInWindow) {
                        AutoStartUtil.showDrawableIcon(context, faceDrawable);
                    } else if (!StringUtils3.isBlankString(cmpConfig.iconImageUrl)) {
                        AccountProvider.getInstance().loadImage(WwUtil.appContext, cmpConfig.iconImageUrl, new MainThreadRequestListener<Bitmap>() {
                            @Override
                            public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                // Shows the icon only for a non-null bitmap whose model equals the
                                // configured icon URL. A callback for any other model is ignored.
                                if (!(model == null || !model.equals(cmpConfig.iconImageUrl) || resource == null)) {
                                    AutoStartUtil.showDrawableIcon(context, BitmapUtils3.toBitmapDrawable(resource));
                                }
                                return false;
                            }
                        });
                    }
                }
            }
        };
        // Dismisses the dialog and sets the popup flag without opening settings or touching the
        // counters.
        View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismiss();
                ConfigFactory.getInstance().getCommonConfig().setBoolean("auto_start_popup_times", true);
            }
        };
        // Picks the dialog's image in three cases. Without a config, or on the window-only path,
        // it uses the bundled guide image. When the config has a blank guide URL, it uses no
        // image. Otherwise it loads the remote guide image and shows the dialog when that image
        // arrives.
        if (cmpConfig == null || isOnlyShowInWindow) {
            CustomDrawableDialog.show(context, null, WwUtil.getString(StringIds.autoStartGuideTitle), null, null, WwUtil.getString(StringIds.autoStartGuideConfirm), WwUtil.getDrawable(DrawableIds.autoStartGuideImage), WwUtil.getDrawable(DrawableIds.autoStartGuideIcon), closeListener, goSettingListener, false);
            // The flag is written right after the dialog is shown, whichever button the user later
            // presses.
            ConfigFactory.getInstance().getCommonConfig().setBoolean("auto_start_popup_times", true);
        } else if (StringUtils3.isBlankString(cmpConfig.guideImageUrl)) {
            CustomDrawableDialog.show(context, null, WwUtil.getString(StringIds.autoStartGuideTitle), null, null, WwUtil.getString(StringIds.autoStartGuideConfirm), null, WwUtil.getDrawable(DrawableIds.autoStartGuideIcon), closeListener, goSettingListener, false);
            ConfigFactory.getInstance().getCommonConfig().setBoolean("auto_start_popup_times", true);
        } else {
            // The dialog and the flag depend on this load. If it fails, or returns another model,
            // nothing is shown and the flag stays unchanged.
            AccountProvider.getInstance().loadImage(WwUtil.appContext, cmpConfig.guideImageUrl, new MainThreadRequestListener<Bitmap>() {
                @Override
                public boolean onResourceReadyAtMainThread(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // Requires a non-null bitmap and a model equal to the configured guide URL
                    // before the dialog is shown.
                    if (!(model == null || !model.equals(cmpConfig.guideImageUrl) || resource == null)) {
                        CustomDrawableDialog.show(context, null, WwUtil.getString(StringIds.autoStartGuideTitle), null, null, WwUtil.getString(StringIds.autoStartGuideConfirm), BitmapUtils3.toBitmapDrawable(resource), WwUtil.getDrawable(DrawableIds.autoStartGuideIcon), closeListener, goSettingListener, false);
                        ConfigFactory.getInstance().getCommonConfig().setBoolean("auto_start_popup_times", true);
                    }
                    return false;
                }
            });
        }
        return true;
    }

    public static void showIconBadge(Context context, Drawable faceDrawable) {
        // Needs a non-null drawable and Android above 9 (10, API 29, on). Otherwise this does nothing.
        if (faceDrawable != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            AutoStartPromptWindowManager.getInstance().show(context, faceDrawable, 0);
        }
    }

    /**
     * Builds an explicit intent from a flattened name such as "pkg/.Cls", which unflattens to
     * package pkg and class pkg.Cls. It reports true when the package manager lists at least one
     * activity for that intent. Any exception, for example from a malformed name, gives false
     * instead of propagating.
     */
    public static boolean isComponentInstalled(Context context, String componentName) {
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent();
            intent.setComponent(ComponentName.unflattenFromString(componentName));
            if (SensitiveInfoHook.queryIntentActivities(pm, intent, 0).size() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as startPermActivity, with the auto-start failure text as the toast.
     */
    public static boolean startFirstPermActivity(Context context, String... componentNames) {
        return startPermActivity(context, StringIds.autoStartSettingFailed, componentNames);
    }

    /**
     * Tries the names in order and returns true at the first one that starts. A missing activity,
     * a SecurityException or any other exception is logged, and the loop moves on to the next
     * name. If none start it shows the toast, unless toastResId is 0, and returns false. An empty
     * array also gets the toast, but a null array returns false without one.
     */
    public static boolean startPermActivity(Context context, int toastResId, String... componentNames) {
        if (componentNames == null) {
            return false;
        }
        for (String componentName : componentNames) {
            try {
                Intent intent = new Intent();
                intent.setComponent(ComponentName.unflattenFromString(componentName));
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                Logger7.warn(TAG, "startPermActivity not found cmp: ", componentName);
            } catch (SecurityException e) {
                Logger7.warn(TAG, "startPermActivity bad cmp: ", componentName);
            } catch (Exception e) {
                Logger7.warn(TAG, "startPermActivity err: ", e);
            }
        }
        if (toastResId != 0) {
            ToastUtil2.show(toastResId, 0);
        }
        return false;
    }

    /**
     * Sets both stored counts to 0.
     */
    public static void resetCounters() {
        getConfigStore().setLong("auto_start_succ_count", 0L);
        getConfigStore().setLong("auto_start_failed_count", 0L);
    }

    public static ConfigPreference getConfigStore() {
        return ConfigFactory.getInstance().getCommonConfig();
    }

    /**
     * Stores the current epoch time in milliseconds, then clears the counters, so a new setting
     * time always starts from zero counts.
     */
    public static void updateLastSettingTime() {
        Logger7.debug(TAG, "updateAutoStartLastSettingTime");
        getConfigStore().setLong("auto_start_last_setting_time", System.currentTimeMillis());
        resetCounters();
    }

    /**
     * Falls back to 3 when the key has never been stored.
     */
    public static int getAllowedDays() {
        return getConfigStore().getInt("auto_start_setting_allowed_days", 3);
    }

    static {
        getAllowedDays();
    }
}
