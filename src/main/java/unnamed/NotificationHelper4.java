/*
 * Wraps one Notification.Builder whose fluent setters collect content, icon, sound and vibration
 * settings before a notification is posted. On Android O and later the sound and vibration
 * settings don't go into the builder; they only steer getChannelId, which reuses a stored
 * notification channel when its sound and vibration still match, and otherwise deletes it and
 * creates one under a new id kept in a preference. Before O the same setters write sound and
 * vibration straight into the builder, so setSoundTone must run before setSoundOn. notify2 and
 * showNotification post the notification and record its id in a static set that clearNotifications
 * later cancels. The static fields are shared by every instance in the process.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.tencent.pb.adaptation.phone.IssueSettings;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class NotificationHelper4 implements NotificationBuilder {
    public static final int CUSTOM_CHANNEL_DESC_RES = NotificationStrings2.customChannelDesc;
    public static final int CUSTOM_CHANNEL_NAME_RES = NotificationStrings2.customChannelName;
    /**
     * Set once the silent channel is known to exist, so later calls skip the system lookup for the
     * rest of the process.
     */
    public static boolean channelCreated = false;
    /**
     * Ids posted through notify2 and showNotification; clearNotifications cancels these and
     * removes each one it cancels.
     */
    public static Set<Integer> notificationIds = new HashSet();
    /**
     * Vibrator pattern in the platform format of alternating off and on times in milliseconds,
     * starting with an initial delay; it is used for channels, the pre-O builder and manual
     * vibration.
     */
    public static long[] vibratePattern = {0, 200, 300, 200};
    public Notification.Builder builder = null;
    public boolean useSpecialChannel = false;
    /**
     * The tone for the next notification; getDefaultChannelId and getSpecialChannelId set it to
     * null when sound is off, so it can change while a channel is being chosen.
     */
    public Uri toneUri = null;
    public int smallIconId = 0;
    public boolean autoCancel = true;
    public boolean vibrateEnabled = true;
    public boolean soundEnabled = true;

    public NotificationHelper4() {
        // Builds on the application context, so an instance can be made from anywhere.
        this.builder = new Notification.Builder(WwUtil.appContext);
    }

    public static boolean areNotificationsEnabled() {
        boolean ret = false;
        NotificationHelper2 managerCompat = NotificationHelper2.from(
                WwUtil.appContext);
        ret = managerCompat.areEnabled();
        return ret;
    }

    /**
     * 清除全部的新消息通知
     */
    public static void clearAllNotifications() {
        try {
            NotificationManager nm = WwUtil.getNotificationManager();
            nm.cancelAll();
            NotificationFactory.getInstance().clearNotification();
            Logger6.d("notification", "clearAllNotification succ ");
        } catch (Exception e) {
            Logger6.v("notification", "clearAllNotification: ", e);
        }
    }

    /**
     * 清除新消息通知. 只会清除掉可能产生的新消息通知
     */
    public static void clearNotifications() {
        // With the push SDK in use, ids are not tracked per notification, so everything is
        // cancelled.
        if (NotificationFactory.getInstance().isUsePushSdk()) {
            clearAllNotifications();
            return;
        }
        // Cancelled ids are gathered first and removed after the loop, because removing from the
        // set while iterating it would throw ConcurrentModificationException.
        List<Integer> needRemove = new ArrayList<Integer>();
        for (Integer id : notificationIds) {
            if (id == null) {
                continue;
            }
            // An id whose cancel throws stays in the set and is tried again on the next call.
            try {
                WwUtil.getNotificationManager().cancel(id);
                needRemove.add(id);
            } catch (Exception e) {
                Logger6.v("notification", "clearNotifications id: ", id);
            }
        }
        if (needRemove.size() > 0) {
            notificationIds.removeAll(needRemove);
        }
    }

    public static NotificationHelper4 newInstance() {
        return new NotificationHelper4();
    }

    public static void createCustomChannel() {
        // The check also returns early when notifications are not allowed, because isHuaweiDevice
        // is false in that case.
        if (!isHuaweiDevice()) {
            return;
        }
        Context context = WwUtil.appContext;
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            String id = getCustomChannelKey();
            CharSequence name = WwUtil.getString(CUSTOM_CHANNEL_NAME_RES);

            String description = WwUtil.getString(CUSTOM_CHANNEL_DESC_RES);
            builder.setChannelId(id);
            NotificationChannel channel = new NotificationChannel(id, name,
                    NotificationManager.IMPORTANCE_HIGH);
            // If the raw sound resource is missing, getRawSoundUri returns null, Uri.parse throws,
            // and the channel is created with a null sound.
            Uri uri = parseSoundUri("custom_notification_sound");
            channel.setDescription(description);
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            nm.createNotificationChannel(channel);
        }
    }

    public static String ensureSilentChannel() {
        // Before Android O no channel is created, but the same id is still returned so callers
        // need no version check.
        if (!channelCreated && isOreoOrLater()) {
            // A channel that survives from an earlier process is adopted instead of being created
            // again.
            if (WwUtil.getNotificationManager().getNotificationChannel("channel_2") != null) {
                channelCreated = true;
                return "channel_2";
            }
            NotificationChannel defaultChannel = new NotificationChannel("channel_2",
                    WwUtil.getString(NotificationStrings2.silentChannelName),
                    NotificationManager.IMPORTANCE_HIGH);
            defaultChannel.setDescription(WwUtil.getString(NotificationStrings2.silentChannelDesc));
            defaultChannel.enableLights(false);
            defaultChannel.enableVibration(false);
            // No lights, no vibration and a null sound make this the silent channel.
            defaultChannel.setSound((Uri) null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            WwUtil.getNotificationManager().createNotificationChannel(defaultChannel);
            channelCreated = true;
        }

        return "channel_2";
    }

    public static void deleteOldChannels() {
        if (!isOreoOrLater()) {
            return;
        }
        ConfigPreference pf = ConfigFactory.getInstance().getPreference();
        final int testMultiChannel = pf.getInt("key_nf_multi_chn_key", 0);
        // Any non-zero stored value means the cleanup already ran; the marker is written before
        // deleting, so the deletions run at most once per stored preference.
        if (testMultiChannel != 0) {
            return;//避免反复删除通知渠道
        } else {
            ConfigFactory.getInstance().getPreference().putInt("key_nf_multi_chn_key", 2);
        }
        NotificationManager nm = WwUtil.getNotificationManager();
        Logger6.log(Log.INFO, "WwNotification", "deleteNotificationChannel, testMultiChannel");
        nm.deleteNotificationChannel("DEFAULT_CHANNEL");
        // The two old ids come from preferences, with fallbacks "0" and "1" when they were never
        // stored.
        nm.deleteNotificationChannel(ConfigFactory.getInstance().getPreference()
                .getString("key_nf_ch_id", "0"));
        nm.deleteNotificationChannel(ConfigFactory.getInstance().getPreference()
                .getString("key_nf_ch_id2", "1"));
    }

    public static String getCustomChannelKey() {
        return "customize_notification";
    }

    /**
     * Important contacts use the sound from AppServiceProvider; other messages use the bundled raw
     * sound only while notifications are allowed, and null otherwise.
     */
    public static String getNotificationSoundUri(boolean isImportant) {
        if (isImportant) {
            return AppServiceProvider.getInstance().getImportantContactVoiceUri();
        }

        if (isNotifyAllowed()) {
            return getRawSoundUri("custom_notification_sound");
        }
        return null;
    }

    public static boolean isHuaweiDevice() {
        boolean ret = false;
        if (!isNotifyAllowed()) {
            return false;
        }
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            ret = true;
        }
        return ret;
    }

    public static boolean isNotifyAllowed() {
        return WwUtil.config.isNotifyAllowed();
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static Uri parseSoundUri(String name) {
        Uri result = null;
        try {
            String strUri = getRawSoundUri(name);
            result = Uri.parse(strUri);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getRawSoundUri(String name) {
        String result = null;
        try {
            Context context = WwUtil.appContext;
            // getIdentifier returns 0 when no raw resource has this name, and that case yields
            // null.
            int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
            if (id == 0) {
                Log.w("WwNotification", "not sound:" + name);
            } else {
                result = "android.resource://" + context.getPackageName() + "/raw/" + name;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void setChannelIdSafe(Notification.Builder builder, String channelId) {
        try {
            if (isOreoOrLater()) {
                // setChannelId exists only on Android O and later, so older versions skip it, and
                // any failure is only logged.
                builder.setChannelId(channelId);
            }
        } catch (Throwable e) {
            Log.d("WwNotification", "setNfChannel", e);
        }
    }

    public static void setDefaultChannel(Notification.Builder builder) {
        String id = ensureSilentChannel();
        setChannelIdSafe(builder, id);
    }

    /**
     * Posts under the given tag with id 0; unlike notify2 it does not apply defaults or record the
     * id, so clearNotifications won't cancel it.
     */
    public void notifyWithTag(String tag) {
        try {
            setChannelIdSafe(builder, getChannelId());
            Notification notification = builder.build();
            // The old notification with the same tag is cancelled first, so the new one is posted
            // again rather than updating in place.
            WwUtil.getNotificationManager().cancel(tag, 0);
            WwUtil.getNotificationManager().notify(tag, 0, notification);
            if (hasVibration(notification)) {
                vibrate();
            }
        } catch (Throwable e) {
        }
    }

    public final String getCustomChannelId(Uri toneUri) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The system default tone, no tone or sound switched off all fall back to the
                // normal message channel.
                if (Settings.System.DEFAULT_NOTIFICATION_URI.equals(toneUri)
                        || toneUri == null
                        || !soundEnabled) {
                    return getDefaultChannelId();
                }
                channelId = ConfigFactory.getInstance().getPreference()
                        .getString("key_nf_ch_custom_msg", "0");
                NotificationManager nm = WwUtil.getNotificationManager();
                NotificationChannel channel = nm.getNotificationChannel(channelId);
                // The sound and vibration of a channel can't be changed by the app once it exists,
                // so a channel that no longer matches is deleted and a new one is made.
                boolean reUseChannel = shouldReuseChannel(channel);
                if (reUseChannel) {
                    //复用
                } else {
                    Logger6.log(Log.INFO, "WwNotification", "deleteNotificationChannel, " + channelId);
                    nm.deleteNotificationChannel(channelId);
                    // A fresh random id is needed because creating a channel again under a deleted
                    // id brings back its old user settings.
                    channelId = RandomStrings.generate(15);
                    ConfigFactory.getInstance().getPreference()
                            .putString("key_nf_ch_custom_msg", channelId);
                    CharSequence name = WwUtil.getString(NotificationHelper4.CUSTOM_CHANNEL_NAME_RES);
                    String description = WwUtil.getString(NotificationHelper4.CUSTOM_CHANNEL_DESC_RES);
                    channel = new NotificationChannel(channelId, name,
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(description);
                    channel.setShowBadge(true);
                    channel.enableLights(true);
                    channel.setLightColor(Color.GREEN); //设置小红灯的颜色
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //锁屏上原样显示通知
                    channel.enableVibration(this.vibrateEnabled);
                    if (this.vibrateEnabled) {
                        channel.setVibrationPattern(NotificationHelper4.vibratePattern);
                    }
                    channel.setSound(toneUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    nm.createNotificationChannel(channel);
                }
            } catch (Throwable e) {
                Log.d("WwNotification", "updateCustomSoundMsgChannel", e);
            }
        }
        // Returns an empty string before Android O, or when an exception is thrown before an id is
        // read; getChannelId then uses its fallback.
        return channelId;
    }

    /**
     * Example: a tone set with the special channel off and notifications allowed gives the custom
     * channel; no tone gives the default channel; a tone with the special channel on gives the
     * special channel on O and later.
     */
    public final String getChannelId() {
        String channelId = "";
        if (toneUri == null || !useSpecialChannel) {
            if (toneUri == null || !isNotifyAllowed()) {
                channelId = getDefaultMsgChannelId();
            } else {
                channelId = getCustomChannelId(toneUri);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = getSpecialChannelId(toneUri);
        }

        // Every empty result, including all results before Android O, becomes "DEFAULT_CHANNEL".
        if (TextUtils.isEmpty(channelId)) {
            channelId = "DEFAULT_CHANNEL";
        }

        return channelId;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String getDefaultChannelId() {
        final ConfigPreference pf = ConfigFactory.getInstance().getPreference();
        String defaultChannelId = "DEFAULT_CHANNEL_NEW";
        String channelId = pf.getString("key_nf_ch_normal_msg", defaultChannelId);
        NotificationManager nm = WwUtil.getNotificationManager();
        NotificationChannel channel = nm.getNotificationChannel(channelId);
        // This writes the field, so when sound is off the tone stays cleared for the rest of this
        // instance's use, and the reuse check compares against a null sound.
        toneUri = soundEnabled ? toneUri : null;
        Logger6.log(Log.INFO, "WwNotification", "getDefaultChannel, mIsSound: " + soundEnabled
                + ", mToneUri: " + toneUri);
        boolean reUseChannel = shouldReuseChannel(channel);
        if (reUseChannel) {
            //复用
        } else {
            Logger6.log(Log.INFO, "WwNotification", "deleteNotificationChannel, " + channelId);
            nm.deleteNotificationChannel(channelId);
            // OPPO family devices always get the fixed id "DEFAULT_CHANNEL_NEW"; other devices get
            // a random 15-character id, which is then stored.
            channelId = defaultChannelId;
            if (!IssueSettings.isOppoFamilyDevice()) {
                channelId = RandomStrings.generate(15);
            }
            ConfigFactory.getInstance().getPreference()
                    .putString("key_nf_ch_normal_msg", channelId);

            CharSequence name = WwUtil.getString(NotificationStrings2.defaultChannelName);
            String description = WwUtil.getString(NotificationStrings2.defaultChannelDesc);
            channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN); //设置小红灯的颜色
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //锁屏上原样显示通知
            channel.setShowBadge(true);
            channel.enableVibration(this.vibrateEnabled);
            if (this.vibrateEnabled) {
                channel.setVibrationPattern(NotificationHelper4.vibratePattern);
            }
            channel.setSound(toneUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            nm.createNotificationChannel(channel);
        }
        return channelId;
    }

    /**
     * Wraps getDefaultChannelId so that an exception, or a version before O, yields an empty id
     * instead of a crash.
     */
    public final String getDefaultMsgChannelId() {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                //init channel
                channelId = getDefaultChannelId();
            } catch (Throwable e) {
                Log.d("WwNotification", "updateDefaultMsgChannel", e);
            }
        }
        return channelId;
    }

    public boolean hasVibration(Notification notification) {
        // Manual vibration is used only on devices that IssueSettings flags as needing it;
        // elsewhere the system vibrates on its own.
        if (!IssueSettings.needManualVibrate) {
            return false;
        }
        if (notification == null) {
            return false;
        }
        // A notification counts as vibrating only when its vibrate pattern is non-null and
        // non-empty.
        boolean hasVibrate =
                notification.vibrate != null && notification.vibrate.length != 0 ? true : false;
        return hasVibrate;
    }

    @Override
    public void notify2(String tag, int id) {
        try {
            // Defaults are applied again here, so the stored icon and auto-cancel values are set
            // and full screen is forced on just before building.
            applyDefaults();
            setChannelIdSafe(builder, getChannelId());
            Notification notification = builder.build();
            // Cancels the untagged notification with this id, then posts under the tag.
            WwUtil.getNotificationManager().cancel(id);
            WwUtil.getNotificationManager().notify(tag, id, notification);
            if (hasVibration(notification)) {
                vibrate();
            }
        } catch (Throwable e) {
        }
        // The id is recorded even when building or posting threw.
        notificationIds.add(id);
    }

    /**
     * Decides whether an existing channel can be kept. Before Android O this is always true, and a
     * missing channel is never reused. Flagged device families keep any existing channel without
     * comparing. Otherwise vibration must match, and the channel's sound and the wanted sound must
     * be the same uri or both absent, so a silent channel is reused when no sound is wanted.
     */
    public final boolean shouldReuseChannel(NotificationChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        if (channel == null) {
            Logger6.log(Log.INFO, "WwNotification", "shouldReuseChannel, channel is null ");
            return false;
        }
        if (IssueSettings.isOppoFamilyDevice()) {
            return true;
        }
        if (IssueSettings.isVivoOrBbk) {
            return true;
        }
        if (channel.shouldVibrate() != this.vibrateEnabled) {
            Logger6.log(Log.INFO, "WwNotification", "shouldReuseChannel, shouldVibrate: "
                    + channel.shouldVibrate() + ", mIsVib: "
                    + this.vibrateEnabled);
            return false;
        }
        if (!Objects.equals(channel.getSound(), toneUri)) {
            return false;
        }
        return true;
    }

    /**
     * Plays vibratePattern once, because the repeat index -1 means no repeat; a missing service or
     * any failure is ignored.
     */
    public void vibrate() {
        try {
            Vibrator vibrator = (Vibrator)WwUtil.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null) {
                return;
            }
            vibrator.vibrate(vibratePattern, -1);
        } catch (Throwable e) {

        }
    }

    public NotificationHelper4 setAutoCancel(boolean autoCancel) {
        // Kept in a field so that applyDefaults can apply it again before posting.
        this.autoCancel = autoCancel;
        this.builder.setAutoCancel(autoCancel);
        return this;
    }

    public NotificationHelper4 setContentText(CharSequence text) {
        this.builder.setContentText(text);
        return this;
    }

    public NotificationHelper4 setContentTitle(CharSequence title) {
        this.builder.setContentTitle(title);
        return this;
    }

    public NotificationHelper4 setFullScreen(boolean fullScreen) {
        // Passing false never lowers a priority that was set earlier.
        if (fullScreen) {
            this.builder.setPriority(Notification.PRIORITY_HIGH);
        }
        try {
            if (WwUtil.getSdkVersion() >= 21) {
                builder.setFullScreenIntent(null, fullScreen);
            }
        } catch (Throwable e) {
        }
        return this;
    }

    public NotificationHelper4 setContentIntent(Intent intent) {
        setContentIntentWithFlags(intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return this;
    }

    public NotificationHelper4 setContentIntentWithFlags(Intent intent, int flags) {
        // A null intent opens the app's main activity.
        if (intent == null) {
            intent = new Intent();
            intent.setComponent(new ComponentName(WwUtil.appContext.getPackageName(),
                    ActivityStackManager2.getInstance().getWwMainActivityClass().getName()));
        }

        PendingIntent pending = PendingIntentUtil.getActivity(
                WwUtil.appContext,
                (int)System.currentTimeMillis(),
                intent,
                flags
        );
        this.builder.setContentIntent(pending);
        return this;
    }

    public NotificationHelper4 addActionWithIntent(int icon,
                                                   CharSequence title, PendingIntent intent) {
        this.builder.addAction(icon, title, intent);
        return this;
    }

    public NotificationHelper4 setLargeIcon(Bitmap largeIcon) {
        Bitmap bitmap = null;
        if (largeIcon != null) {
            // A non-null bitmap is converted by ImageUtils.toLargeIcon; null goes straight to the
            // builder and clears the large icon.
            bitmap = ImageUtils.toLargeIcon(largeIcon);
        } else {
            bitmap = largeIcon;
        }
        this.builder.setLargeIcon(bitmap);
        return this;
    }

    public NotificationHelper4 setLights(boolean lightOn) {
        if (lightOn) {
            // Lights are on for 300 ms and off for 1000 ms; passing false leaves any earlier light
            // settings in place.
            this.builder.setLights(0xff00ff00, 300, 1000);
        }
        return this;
    }

    public NotificationHelper4 setOngoing(boolean ongoing) {
        this.builder.setOngoing(ongoing);
        return this;
    }

    public NotificationHelper4 setSmallIcon(int smallIconId) {
        // Icon id 0 falls back to IconResourceIds.firstIconResId, so applyDefaults with the
        // field's initial 0 still sets a valid icon.
        if (smallIconId == 0) {
            smallIconId = IconResourceIds.firstIconResId;
        }
        this.smallIconId = smallIconId;
        this.builder.setSmallIcon(smallIconId);
        return this;
    }

    public NotificationHelper4 setSoundOn(boolean isSound) {
        // On Android O and later only the flag is recorded; the channel chosen at post time
        // carries the sound.
        if (isOreoOrLater()) {
            soundEnabled = isSound;
            return this;
        }
        // Before O, sound plays only in ring mode; with no tone set, the system default
        // notification sound is used.
        if (isSound && WwUtil.isRingMode()) { // 非铃声模式不响铃
            this.builder.setSound(toneUri == null ? RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : toneUri);
            soundEnabled = true;
        } else {
            // The assignment also clears toneUri, so later pre-O calls see no tone.
            this.builder.setSound(toneUri = null);
            Logger6.log(Log.INFO, "WwNotification", "setSoundOn, isSoundOn: " + isSound + ", isRingMode: " + WwUtil.isRingMode());
            soundEnabled = false;
        }
        return this;
    }

    public NotificationHelper4 setSoundTone(String singleSelectItem) {

        Logger6.log(Log.INFO, "WwNotification", "setSoundTone getDefaultUri start, mToneUri: " + toneUri);
        // The tone always starts from the system default, so a null argument resets it rather than
        // keeping an earlier tone.
        toneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Logger6.log(Log.INFO, "WwNotification", "setSoundTone getDefaultUri end, mToneUri: " + toneUri);
        if (singleSelectItem != null) {
            toneUri = Uri.parse(singleSelectItem);
            Logger6.log(Log.INFO, "WwNotification", "setSoundTone, mToneUri: " + toneUri
                    + ", singleSelectItem: " + singleSelectItem);
        }
        return this;
    }

    public NotificationHelper4 setSpecialChannelEnabled(boolean useSp) {
        this.useSpecialChannel = useSp;
        return this;
    }

    public NotificationHelper4 setTicker(CharSequence tickerText) {
        this.builder.setTicker(tickerText);
        return this;
    }

    public NotificationHelper4 setVibrateOn(boolean isVib) {
        // On Android O and later only the flag is recorded and used by the channel.
        if (isOreoOrLater()) {
            vibrateEnabled = isVib;
            return this;
        }
        // Before O, silent mode or a false argument writes an empty pattern, which switches
        // vibration off.
        if (isVib && !WwUtil.isSilentMode()) {
            vibrateEnabled = true;
            this.builder.setVibrate(vibratePattern);
        } else {
            this.builder.setVibrate(new long[0]);
            vibrateEnabled = false;
        }
        return this;
    }

    public NotificationHelper4 setWhen(long when) {
        this.builder.setWhen(when);
        return this;
    }

    public String getSpecialChannelId(Uri toneUri) {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The check uses the argument, while the rest of the method reads and clears the
                // field, which getChannelId passes in as the argument.
                if (Settings.System.DEFAULT_NOTIFICATION_URI.equals(toneUri)) {
                    return getDefaultChannelId();
                }
                channelId = ConfigFactory.getInstance().getPreference()
                        .getString("key_nf_ch_sp_msg", "0");
                NotificationManager nm = WwUtil.getNotificationManager();
                NotificationChannel channel = nm.getNotificationChannel(channelId);
                // Unlike getCustomChannelId, sound switched off keeps this channel and creates it
                // with a null sound instead of falling back to the default channel.
                this.toneUri = soundEnabled ? this.toneUri : null;
                Logger6.log(Log.INFO, "WwNotification", "updateSpecialMsgChannel, mIsSound: " + soundEnabled
                        + ", mToneUri: " + this.toneUri);
                boolean reUseChannel = shouldReuseChannel(channel);
                if (reUseChannel) {
                    //复用
                } else {
                    Logger6.log(Log.INFO, "WwNotification", "deleteNotificationChannel, " + channelId);
                    nm.deleteNotificationChannel(channelId);
                    // A fresh random id replaces the old one for the same reason as in
                    // getCustomChannelId, and it is stored under its own preference key.
                    channelId = RandomStrings.generate(15);
                    ConfigFactory.getInstance().getPreference()
                            .putString("key_nf_ch_sp_msg", channelId);
                    CharSequence name = WwUtil.getString(NotificationStrings2.disturbedChannelName);
                    String description = WwUtil.getString(NotificationStrings2.disturbedChannelDesc);
                    channel = new NotificationChannel(channelId, name,
                            NotificationManager.IMPORTANCE_HIGH);
                    channel.setDescription(description);
                    channel.enableLights(true);
                    channel.setLightColor(Color.GREEN); //设置小红灯的颜色
                    channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC); //锁屏上原样显示通知
                    channel.setShowBadge(true);
                    channel.enableVibration(this.vibrateEnabled);
                    if (this.vibrateEnabled) {
                        channel.setVibrationPattern(NotificationHelper4.vibratePattern);
                    }
                    channel.setSound(this.toneUri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    nm.createNotificationChannel(channel);

                }
            } catch (Throwable e) {
                Log.d("WwNotification", "updateSpecialMsgChannel", e);
            }
        }
        return channelId;
    }

    /**
     * Full screen is always forced on here, so a setHighPriority(false) made before posting is
     * overridden.
     */
    public final void applyDefaults() {
        setSmallIcon(smallIconId);
        setAutoCancel(autoCancel);
        setFullScreen(true);
    }

    @Override
    public void showNotification(int id) {
        applyDefaults();
        // The temporary important-message unread flag is set before any of the badge branches
        // below read its count.
        ConversationManager2.getInstance().setTempImportantMsgUnreadCount(true);
        try {
            setChannelIdSafe(builder, getChannelId());
            // The one-time cleanup runs after the channel id is chosen, so channels made in this
            // call are not among those deleted.
            deleteOldChannels();
            Notification notification = builder.build();
            // The old notification with this id is removed first, in every branch, including the
            // one that posts nothing.
            WwUtil.getNotificationManager().cancel(id);
            // In rest mode, a notification is posted only when star-contact push is allowed;
            // otherwise only the badge is cleared to 0 and nothing is shown.
            if (AppServiceProvider.getInstance().isInRestMode()) {
                if (AppServiceProvider.getInstance().isAllowStarContactPush()) {
                    if (WwUtil.isMessageFilterEnabled()) {
                        WwUtil.getNotificationManager().notify(id, notification);
                        if (hasVibration(notification)) {
                            vibrate();
                        }
                    } else {
                        BadgeHelper.updateBadge(WwUtil.appContext,
                                ConversationManager2.getInstance().getTempImportantMsgUnreadCount(),
                                0, null);
                        WwUtil.getNotificationManager().notify(id, notification);
                        if (hasVibration(notification)) {
                            vibrate();
                        }
                    }
                } else {
                    BadgeHelper.updateBadge(WwUtil.appContext, 0, 0, null);
                }
            } else {
                // Outside rest mode, a notification is always posted; the branches differ only in
                // which unread count goes to the badge and whether the notification is handed to
                // BadgeHelper.
                if (WwUtil.isMessageFilterEnabled()) {
                    BadgeHelper.updateBadge(WwUtil.appContext,
                            ConversationManager2.getInstance().getAppBadgeUnreadCount(),
                            id, notification);
                    WwUtil.getNotificationManager().notify(id, notification);
                    if (hasVibration(notification)) {
                        vibrate();
                    }
                } else {
                    if (AppServiceProvider.getInstance().getOnlyImportantContactNotify()) {
                        BadgeHelper.updateBadge(WwUtil.appContext,
                                ConversationManager2.getInstance().getImportantContactMsgUnreadCount(),
                                0, null);
                        WwUtil.getNotificationManager().notify(id, notification);
                        if (hasVibration(notification)) {
                            vibrate();
                        }
                    } else {
                        BadgeHelper.updateBadge(WwUtil.appContext,
                                ConversationManager2.getInstance().getAppBadgeUnreadCount(),
                                id, notification);
                        WwUtil.getNotificationManager().notify(id, notification);
                        if (hasVibration(notification)) {
                            vibrate();
                        }
                    }
                }
            }
            // The permission state is only logged, and a warning level marks notifications that
            // are switched off.
            boolean ens = areNotificationsEnabled();
            Logger6.log(ens ? Log.INFO : Log.WARN, "WwNotification",
                    "show notification, id: " + id + ", permission: " + ens);
        } catch (Throwable e) {
            Logger6.v("notification", "NOTIFY_NEW_MESSAGE show exception", e);
        }
        // The id is recorded even if posting failed or was skipped, so clearNotifications will try
        // to cancel it later.
        notificationIds.add(id);
        // The new-notification flag is set only when ActivityStackManager2 reports no active
        // notification.
        if (!ActivityStackManager2.getInstance().checkNoficationActive()) {
            ActivityStackManager2.getInstance().setsIsHasNewNotification(true);
        }
    }

    /**
     * The NotificationBuilder methods from here down forward one to one to the fluent setters
     * above and return this same instance.
     */
    @Override
    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        return addActionWithIntent(icon, title, intent);
    }

    @Override
    public NotificationBuilder setBigIcon(Bitmap icon) {
        return setLargeIcon(icon);
    }

    @Override
    public NotificationBuilder setCancelable(boolean cancelable) {
        return setAutoCancel(cancelable);
    }

    /**
     * The high flag only matters until applyDefaults forces full screen on at post time.
     */
    @Override
    public NotificationBuilder setHighPriority(boolean isHigh) {
        return setFullScreen(isHigh);
    }

    @Override
    public NotificationBuilder setIcon(int resId) {
        return setSmallIcon(resId);
    }

    @Override
    public NotificationBuilder setIntent(Intent intent) {
        return setContentIntent(intent);
    }

    @Override
    public NotificationBuilder setIntentWithFlags(Intent intent, int flags) {
        return setContentIntentWithFlags(intent, flags);
    }

    @Override
    public NotificationBuilder setLightsOn(boolean isOn) {
        return setLights(isOn);
    }

    @Override
    public NotificationBuilder setSoundEnabled(boolean isSoundOn) {
        // Has the version-dependent behaviour of setSoundOn, including clearing the tone before O.
        return setSoundOn(isSoundOn);
    }

    @Override
    public NotificationBuilder setTone(String tone) {
        // Must run before setSoundEnabled on versions before O, because setSoundOn reads the tone
        // at that point.
        return setSoundTone(tone);
    }

    @Override
    public NotificationBuilder setSpecialChannel(boolean isUse) {
        return setSpecialChannelEnabled(isUse);
    }

    @Override
    public NotificationBuilder setText(CharSequence text) {
        return setContentText(text);
    }

    @Override
    public  NotificationBuilder setTickerText(CharSequence tickerText) {
        return setTicker(tickerText);
    }

    @Override
    public NotificationBuilder setTimestamp(long timestamp) {
        return setWhen(timestamp);
    }

    @Override
    public NotificationBuilder setTitle(CharSequence title) {
        return setContentTitle(title);
    }

    @Override
    public NotificationBuilder setVibrationEnabled(boolean isVibrationEnabled) {
        // Has the version-dependent behaviour of setVibrateOn.
        return setVibrateOn(isVibrationEnabled);
    }

}
