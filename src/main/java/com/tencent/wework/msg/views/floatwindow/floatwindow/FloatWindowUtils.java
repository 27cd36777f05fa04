/*
 * Keeps a per-user list of floating web-page shortcuts and shows them as an icon drawn over the
 * app, with an expandable list in its own window. Each entry is a FloatWindowData. The list is
 * saved as JSON in SharedPreferences, and each icon is cached as a PNG file named by a hash of the
 * entry's URL. addFloatInfo, removeFloatInfo and the row delete listener keep four things in step:
 * the in-memory list, FloatIconLayout, the saved JSON and the web fragment host. restoreFloatInfo
 * rebuilds the list from storage through TaskExecutor2 and posts message 1 to the handler to show
 * the icons. showExpandLayout saves the window's bar colors before painting a mask over them, and
 * collapseExpandLayout or the row listeners restore those colors when they remove the window.
 */
package com.tencent.wework.msg.views.floatwindow.floatwindow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.wework.common.list.BaseContentActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomDialog;
import com.tencent.wework.launch.CircleImageView;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.StringUtil;
import unnamed.ActivityStackProvider;
import unnamed.ColorIds;
import unnamed.ActivityNavigator3;
import unnamed.DimenRes4;
import unnamed.DrawableRes3;
import unnamed.VoipActivityChecker;
import unnamed.IdRes2;
import unnamed.JsWebFragmentHost;
import unnamed.LayoutIds5;
import unnamed.StringRes5;
import unnamed.Md5Util;
import unnamed.DialogUtil;
import unnamed.ListenerRegistry4;
import unnamed.TaskExecutor2;
import unnamed.FloatWindowData;
import unnamed.Logger7;
import unnamed.CurrentUserInfo;

public class FloatWindowUtils implements View.OnClickListener, LifecycleObserver {
    /**
     * Screen size is read once when the class loads, so every animation distance and left/right
     * test below uses these fixed values.
     */
    public static final int screenWidth = WwUtil.getScreenWidth();
    public static final int screenHeight = WwUtil.getScreenHeight();
    public static final Context appContext = WwUtil.appContext;
    /**
     * Shown in an expanded row whenever the entry has no bitmap of its own.
     */
    public static final Bitmap defaultIcon = BitmapFactory.decodeResource(appContext.getResources(), DrawableRes3.float_default_icon);
    /**
     * getCachePath adds the hash straight onto this string, so no separator is inserted between
     * them.
     */
    public static final String imageCacheDir = FileUtil.getCacheDirPath("imagecache/floatwindow");
    public static final int iconMargin = WwUtil.getDimensionPixelSize(DimenRes4.float_item_offset);
    /**
     * These holders are shared by every animator built from them, so the start and end values must
     * stay constant.
     */
    public static final PropertyValuesHolder fadeIn = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
    public static final PropertyValuesHolder fadeOut = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
    public static final PropertyValuesHolder slideInFromLeft = PropertyValuesHolder.ofFloat("x", -screenWidth, 0);
    /**
     * Rows on the right slide in from off-screen and stop at x 10, not at 0.
     */
    public static final PropertyValuesHolder slideInFromRight = PropertyValuesHolder.ofFloat("x", screenWidth, 10f);
    public static final PropertyValuesHolder slideOutToLeft = PropertyValuesHolder.ofFloat("x", 0f, -screenWidth);
    /**
     * collapseExpandLayout uses this on the right side: with width 1080 and margin 40, the list
     * moves from x 1040 to 1080 while fading out.
     */
    public static final PropertyValuesHolder slideInIcon = PropertyValuesHolder.ofFloat("x", screenWidth - iconMargin, screenWidth);
    /**
     * One shared set of window parameters for the expanded list, filled once in the static block:
     * full screen, anchored at 0,0.
     */
    public static final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public Handler handler;

    static {
        // The window type is chosen by whether the SDK level is 26 or higher.
        layoutParams.type = Build.VERSION.SDK_INT >= 26 ? 2038 : 2010;
        layoutParams.format = 1;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = 51;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.flags = 40;
    }

    /**
     * Rounds the emergency layout using that layout's own size rather than the view passed in,
     * with the corner radius taken from float_item_spacing.
     */
    public class FloatOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, emergencyLayout.getWidth(), emergencyLayout.getHeight(),
                    WwUtil.getDimensionPixelSize(DimenRes4.float_item_spacing));
        }
    }

    public final ActivityStackProvider activityHelper;
    /**
     * Rows keyed by their index at the time of the last expansion; WebIconClickListener finds its
     * row by this index, and later expansions overwrite the entries by index.
     */
    public Map<Integer, RelativeLayout> itemViews;
    public final CurrentUserInfo accountManager;
    public Window window;
    public Activity currentActivity;
    /**
     * True when the icon's x is past half the screen width. It picks the row layout, the slide
     * direction, the outline shape and the direction a deleted row leaves in.
     */
    public boolean isRightSide;
    public boolean inForeground;
    /**
     * Set when the list is expanded while the voice/video icon is visible, so that collapsing
     * shows that icon again once.
     */
    public boolean needRestoreFloat;
    /**
     * Captured in showExpandLayout before the mask color is applied, and written back by
     * restoreWindowColors.
     */
    public int originalStatusBarColor;
    public int originalNavBarColor;
    public List<FloatWindowData> floatInfos;
    public FloatExpandItemLayout expandLayout;
    public LinearLayout itemContainer;
    public RelativeLayout itemLayout;
    public CircleImageView iconImage;
    public TextView titleView;
    public ImageView deleteButton;
    public final JsWebFragmentHost webFragmentManager;
    public LinearLayout.LayoutParams containerParams;
    public FloatIconLayout iconLayout;
    public WindowManager windowManager;
    public final int cornerRadius;
    public FloatOutlineProvider emergencyOutlineProvider;
    public ItemOutlineProvider itemOutlineProvider;
    public LayoutTransition layoutTransition;
    public int[] location;
    public final VoipActivityChecker voipManager;
    public final int backgroundColor;
    public FrameLayout decorContainer;
    public CustomDialog permissionDialog;
    public final ActivityNavigator3 emergencyProvider;
    public IEmergencyNotifyLayout emergencyLayout;
    public static FloatWindowUtils instance = null;
    /**
     * When false, taps on the web icon do nothing.
     */
    public static boolean clickEnabled = true;
    public static boolean isExpanded = false;

    /**
     * Gets its collaborators from ListenerRegistry4 and assumes the right side until a position is
     * measured. getInstance is the path that also registers the lifecycle observer.
     */
    public FloatWindowUtils() {
        this.iconLayout = FloatIconLayout.getInstance();
        this.floatInfos = new ArrayList<>(5);
        ListenerRegistry4 registry = ListenerRegistry4.INSTANCE;
        this.activityHelper = registry.getActivityStackProvider();
        this.webFragmentManager = registry.getJsWebFragmentHost();
        this.accountManager = registry.getCurrentUserInfo();
        this.voipManager = registry.getVoipActivityChecker();
        this.emergencyProvider = registry.getActivityNavigator();
        this.itemViews = new HashMap(5);
        this.isRightSide = true;
        this.needRestoreFloat = false;
        this.itemContainer = null;
        this.expandLayout = null;
        this.cornerRadius = WwUtil.getDimensionPixelSize(DimenRes4.float_item_corner_radius);
        this.itemOutlineProvider = new ItemOutlineProvider();
        this.layoutTransition = new LayoutTransition();
        this.location = new int[2];
        this.backgroundColor = WwUtil.getColor(ColorIds.float_mask_background);
        this.inForeground = false;
        this.permissionDialog = null;
        this.emergencyOutlineProvider = new FloatOutlineProvider();
        // 1: show the float icons and bind their click listener, 2: show the float icons only
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        showFloatIconLayout();
                        bindWebIconClick();
                        return;
                    case 2:
                        iconLayout.showWebIcon();
                    default:
                        break;
                }
            }
        };
        // The emergency layout is fetched once here and reused by every emergency method.
        this.emergencyLayout = this.emergencyProvider.getEmergencyNotifyLayout();
        // Obtained from the application context; it adds and removes the expanded list window.
        this.windowManager = (WindowManager) WwUtil.appContext.getApplicationContext().getSystemService("window");
    }

    public void bindWebIconClick() {
        this.iconLayout.setOnWebIconClickListener(this);
    }

    /**
     * Joins vid and corp id with an underscore, for example vid 12 and corp 34 give "12_34".
     * getPrefsName builds on this, so each user in each corp has a separate preferences file.
     */
    @NonNull
    public static String getUserKey() {
        ListenerRegistry4 registry = ListenerRegistry4.INSTANCE;
        return registry.getCurrentUserInfo().getVid() + "_" + registry.getCurrentUserInfo().getCorpId();
    }

    public static boolean isPortrait() {
        return appContext.getResources().getConfiguration().orientation == 1;
    }

    /**
     * Writes the bitmap as PNG at quality 100 to getCachePath(filePath), creating the cache folder
     * first. I/O errors are printed, not thrown, so a failed write leaves the file missing or
     * partial, and restoreFloatInfo then skips that icon.
     */
    private void saveBitmap(String filePath, Bitmap bitmap) {
        File dir = new File(imageCacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(getCachePath(filePath));
        FileOutputStream fos = null;
        try {
            try {
                try {
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    if (fos != null) {
                        fos.close();
                    }
                } catch (Throwable th) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    throw th;
                }
            } catch (IOException e2) {
                e2.printStackTrace();
                if (fos != null) {
                    fos.close();
                }
            }
        } catch (IOException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Loads the saved list and reloads each entry's icon from its iconPath. A file that cannot be
     * opened only logs, and that entry keeps whatever icon the JSON gave it. It then marks the
     * layout as having a float window, replaces the list with a copy and hands a copy to the icon
     * layout. Message 1 is sent only after the gesture password has passed. Any other exception,
     * such as unreadable JSON, is logged and leaves the current state untouched.
     */
    private void restoreFloatInfo() {
        try {
            List<FloatWindowData> floatInfoList = loadFloatInfos(appContext);
            if (floatInfoList == null || floatInfoList.size() <= 0) {
                return;
            }
            for (FloatWindowData floatInfo : floatInfoList) {
                try {
                    String path = floatInfo.getIconPath();
                    // try-with-resources closes the stream even when decoding fails.
                    try (FileInputStream in = new FileInputStream(path)) {
                        floatInfo.setIcon(BitmapFactory.decodeStream(in));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            setHasFloatWindow(true);
            setFloatInfos(floatInfoList);
            showItems(floatInfoList);
            if (this.accountManager.isGesturePwdPassed_GesturePasswordManager()) {
                handler.sendEmptyMessage(1);
            }
        } catch (Exception e2) {
            Logger7.log(3, "FloatWindowUtils", "setFirstRunFloatInfo failed", e2);
        }
    }

    /**
     * Does nothing unless the expanded layout is marked initialized. The flag is cleared at once,
     * so a second call before the 100 ms animation ends is a no-op. The window view is removed in
     * onAnimationEnd, and a failed removal is swallowed.
     */
    public void collapseExpandLayout() {
        // Right-side lists slide right by the icon margin; left-side lists slide fully off to the
        // left.
        PropertyValuesHolder slide = isRightSide ? slideInIcon : slideOutToLeft;
        if (FloatExpandItemLayout.layoutInitialized) {
            View expandChildLayout = null;
            if (expandLayout != null) {
                expandChildLayout = expandLayout.getChildAt(0);
            }
            if (expandChildLayout != null) {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(expandChildLayout, slide, fadeOut).setDuration(100L);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        try {
                            windowManager.removeView(expandLayout);
                            expandLayout = null;
                        } catch (Exception e) {
                        }
                    }
                });
                animator.start();
            }
            // The layout is flagged as removed right away, before the fade-out finishes.
            this.expandLayout.setRemoved(true);
            FloatExpandItemLayout.layoutInitialized = false;
            this.iconLayout.snapToEdgeIfVisible();
            // Shows again the voice/video icon that was hidden while the list was open, and clears
            // the flag so this happens only once.
            if (this.needRestoreFloat && this.iconLayout.isVoiceOrVideo()) {
                this.iconLayout.showVoiceIcon();
                this.needRestoreFloat = false;
            }
            restoreWindowColors();
        }
    }

    /**
     * Returns the first entry whose URL matches exactly, or null for an empty URL or when there is
     * no match.
     */
    public FloatWindowData findFloatInfo(String url) {
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        for (FloatWindowData floatInfo : this.floatInfos) {
            if (url.equals(floatInfo.getUrl())) {
                return floatInfo;
            }
        }
        return null;
    }

    /**
     * A new list, so callers can add or remove entries without touching the internal one; the
     * entries themselves are shared.
     */
    public List<FloatWindowData> getFloatInfoList() {
        return new ArrayList(this.floatInfos);
    }

    /**
     * Uses the saved y, or float_default_y when nothing usable is saved, then adds the status bar
     * height. For example, y 600 with a 72 px bar gives 672.
     */
    public int getExpandHeight() {
        Point point = getLastPosition();
        int height = point != null ? point.y : WwUtil.getDimensionPixelSize(DimenRes4.float_default_y);
        return height + WwUtil.getStatusBarHeight();
    }

    /**
     * Reads the JSON saved by saveFloatInfos. Gson returns null for a null string, so the result
     * is null when nothing has been saved yet.
     */
    public List<FloatWindowData> loadFloatInfos(Context context) {
        String floatWebList = context.getSharedPreferences(getPrefsName(), 0).getString("float_web_info_name", null);
        Type type = new TypeToken<List<FloatWindowData>>() {
        }.getType();
        List<FloatWindowData> floatInfos = new Gson().fromJson(floatWebList, type);
        return floatInfos;
    }

    /**
     * Prefers the top activity and falls back to the main activity found by class; the result can
     * still be null.
     */
    public Activity getActivityForFloat() {
        Activity activity = this.activityHelper.getTopActivity();
        if (activity == null) {
            activity = this.activityHelper.getActivityByClass(this.activityHelper.getWwMainActivityClass());
        }
        return activity;
    }

    /**
     * Lazily creates the single instance under a class lock. It registers the instance with the
     * process lifecycle only at creation, so onStart and onStop follow the app entering the
     * foreground and background.
     */
    public static FloatWindowUtils getInstance() {
        if (instance == null) {
            synchronized (FloatWindowUtils.class) {
                if (instance == null) {
                    instance = new FloatWindowUtils();
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(instance);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when nothing is stored or the stored y is 0, so a y of 0 counts as unset and
     * callers fall back to defaults.
     */
    public static Point getLastPosition() {
        SharedPreferences sp = appContext.getSharedPreferences(getPrefsName(), 0);
        String positionJson = sp.getString("float_last_pos", null);
        if (TextUtils.isEmpty(positionJson)) {
            return null;
        }
        Type type = new TypeToken<Point>() {
        }.getType();
        Point point = new Gson().fromJson(positionJson, type);
        if (point.y == 0) {
            return null;
        }
        return point;
    }

    public boolean isActivityAllowed(Activity activity) {
        return WwUtil.canDrawOverlays(activity);
    }

    public void hideFloatIcons() {
        this.iconLayout.hideWebIcon();
    }

    public boolean isEmergencyShowing() {
        return this.emergencyLayout.isShowing();
    }

    /**
     * While items are shown, the icon's live screen x decides the side and also updates
     * isRightSide. Otherwise the saved point decides without updating the field, and with no saved
     * point the answer is right. With width 1080, an x of 600 is past 540, so it is right.
     */
    public boolean isRightSideByPosition() {
        int size = this.iconLayout.getCurrentData().size();
        if (size > 0) {
            this.iconLayout.getLocationOnScreen(this.location);
            boolean isRight = this.location[0] > screenWidth / 2;
            this.isRightSide = isRight;
            return isRight;
        }
        Point point = getLastPosition();
        if (point == null) {
            return true;
        }
        return point.x > screenWidth / 2;
    }

    /**
     * The file name is the MD5 of the key's bytes plus ".png". Null and empty keys both hash the
     * empty string, so they share one file.
     */
    public final String getCachePath(String key) {
        if (TextUtils.isEmpty(key)) {
            key = "";
        }
        String filePath = imageCacheDir + Md5Util.md5(key.getBytes()) + ".png";
        return filePath;
    }

    /**
     * Stores the whole list as one JSON string. apply() writes in the background, so a read right
     * after it sees the new value in memory.
     */
    public void saveFloatInfos(Context context, List<FloatWindowData> list) {
        SharedPreferences.Editor editor = context.getSharedPreferences(getPrefsName(), 0).edit();
        String floatWebInfo = new Gson().toJson(list);
        editor.putString("float_web_info_name", floatWebInfo);
        editor.apply();
    }

    public void saveLastPosition(Point point) {
        SharedPreferences sp = appContext.getSharedPreferences(getPrefsName(), 0);
        SharedPreferences.Editor editor = sp.edit();
        String positionJson = new Gson().toJson(point);
        editor.putString("float_last_pos", positionJson);
        editor.apply();
    }

    /**
     * Scans every entry and reports whether any URL matches; a null URL is never contained.
     */
    public boolean containsFloatInfo(String url) {
        if (url == null) {
            return false;
        }
        Iterator<FloatWindowData> it = this.floatInfos.iterator();
        boolean contains = false;
        while (it.hasNext()) {
            FloatWindowData info = it.next();
            if (url.equals(info.getUrl())) {
                contains = true;
            }
        }
        return contains;
    }

    public FloatWindowData createFloatInfo(String url, String title, Bitmap icon, long convId, long messageId, int convType) {
        return new FloatWindowData(url, title, icon, convId, messageId, convType);
    }

    /**
     * Does nothing when there is no activity or a dialog from here is already showing. On SDK 23
     * or later, button code -1 opens the overlay permission settings for this package, and a
     * failure to launch them is ignored. Older systems get a plain alert with OK.
     */
    public void showOverlayPermissionDialog(Activity activity, String appName) {
        if (activity != null && (this.permissionDialog == null || !this.permissionDialog.isShowing())) {
            if (Build.VERSION.SDK_INT >= 23) {
                this.permissionDialog = DialogUtil.showConfirmDialog(activity, null, WwUtil.formatString(StringRes5.overlay_permission_message, appName), WwUtil.getString(StringRes5.go_to_settings), WwUtil.getString(StringRes5.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == -1) {
                            try {
                                Activity activity2 = activity;
                                String str = WwUtil.packageName;
                                activity2.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + str)));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                return;
            }
            this.permissionDialog = DialogUtil.showAlertDialog(activity, null, WwUtil.formatString(StringRes5.overlay_permission_message, appName), WwUtil.getString(StringRes5.ok), null);
        }
    }

    public void dismissEmergencyNotify() {
        Logger7.debug("FloatWindowUtils", "dismissEmergencyNotify");
        this.emergencyLayout.dismiss();
    }

    /**
     * Writes back the colors captured in showExpandLayout onto the window stored by addFloatInfo
     * or setWindow, so it expects both to have run first.
     */
    public final void restoreWindowColors() {
        this.window.setStatusBarColor(this.originalStatusBarColor);
        this.window.setNavigationBarColor(this.originalNavBarColor);
    }

    public void hideFloatIconLayout() {
        this.iconLayout.updateLayoutParams();
    }

    public void setConversation(Object item) {
        this.emergencyLayout.setConversationItem(item);
    }

    public void setActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Restores from storage only when the icon layout has neither a float window nor data, which
     * keeps the saved list from being loaded twice over live entries; the work goes through
     * TaskExecutor2.
     */
    public void loadFirstRunIfEmpty() {
        if (!this.iconLayout.hasFloatWindow && this.iconLayout.getCurrentData().size() <= 0) {
            TaskExecutor2.execute(() -> {
                restoreFloatInfo();
            });
        }
    }

    /**
     * The click listener never checks which button was pressed. It expands the list on the stored
     * window and hides the web icon.
     */
    public void showPermissionDialog(Activity activity) {
        DialogUtil.showConfirmDialog(activity, null, WwUtil.getString(StringRes5.float_expand_confirm_message), WwUtil.getString(StringRes5.float_expand_confirm_ok), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showExpandLayout(window);
                iconLayout.hideWebIcon();
            }
        });
    }

    public void showFloatIconLayout() {
        this.iconLayout.showWebIcon();
    }

    public void showFloatWindow() {
        showFloatIconLayout();
    }

    /**
     * The back key folds the expanded list away, as a touch outside it does.
     */
    public void onBackKeyPressed() {
        collapseExpandLayout();
    }

    /**
     * Rejects an empty URL. The icon path is set to the cache path before the asynchronous save
     * has written the file. The fragment is registered under the URL and the entry is appended
     * with no duplicate check, so a repeated URL adds a second entry while findFloatInfo keeps
     * finding the first. The first entry shows the icon; later ones only update the layout.
     */
    public void addFloatInfo(Fragment object, FloatWindowData floatInfo, Window window) {
        String url = floatInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            Logger7.warn("FloatWindowUtils", "stepShowFloatIconLayout url is empty");
            return;
        }
        this.window = window;
        saveIconAsync(url, floatInfo.getIcon());
        floatInfo.setIconPath(getCachePath(url));
        this.webFragmentManager.saveWebFragment_JsWebFragmentManager(url, object);
        this.floatInfos.add(floatInfo);
        this.iconLayout.setForceUpdate(true);
        this.iconLayout.setItemView(this.floatInfos, true);
        saveFloatInfos(appContext, new ArrayList(this.floatInfos));
        this.webFragmentManager.setWindow_JsWebFragmentManager(window);
        if (this.iconLayout.hasFloatWindow) {
            this.iconLayout.updateWindowLayout();
        } else {
            this.iconLayout.setHasFloatWindow(true);
            this.iconLayout.showWebIcon();
        }
        this.iconLayout.setOnWebIconClickListener(this);
    }

    /**
     * Snaps the icon to the edge only while the app is in the foreground.
     */
    public void refreshIfForeground() {
        if (this.inForeground) {
            this.iconLayout.snapToEdgeIfVisible();
        }
    }

    public void showEmergencyNotify(int iconId, String userName, String message) {
        showEmergencyNotifyWithCount(iconId, userName, message, 0);
    }

    /**
     * The overlay permission is checked against the top activity. Without it, the permission
     * dialog is shown using the user name, or a default name when it is empty, and nothing is
     * displayed. With it, the layout is clipped to FloatOutlineProvider's rounded rectangle.
     */
    public void showEmergencyNotifyWithCount(int iconId, String userName, String message, int msgCount) {
        if (!getInstance().isActivityAllowed(getActivityForFloat())) {
            showOverlayPermissionDialog(getActivityForFloat(), TextUtils.isEmpty(userName) ? WwUtil.getString(StringRes5.float_default_name) : userName);
            return;
        }
        this.emergencyLayout.setClipToOutline(true);
        this.emergencyLayout.setOutlineProvider(this.emergencyOutlineProvider);
        this.emergencyLayout.show(iconId, userName, message, msgCount);
    }

    public void updateEmergencyNotify(int iconId, String userName, String message, int msgCount) {
        this.emergencyLayout.update(iconId, userName, message, msgCount);
    }

    public void refreshFloatIcons() {
        this.iconLayout.updateWindowLayout();
    }

    /**
     * The animators have no target; LayoutTransition applies them to each child that appears or
     * disappears. The alpha 1 to 0 fade is set under type 3 and the 0 to 1 fade under type 2, both
     * lasting 200 ms. Calling this on every expansion just sets the same values again.
     */
    public final void setupLayoutTransition() {
        ObjectAnimator customDisappearing = ObjectAnimator.ofFloat(null, "alpha", 1.0f, 0.0f);
        this.layoutTransition.setAnimator(3, customDisappearing);
        ObjectAnimator customAppearing = ObjectAnimator.ofFloat(null, "alpha", 0.0f, 1.0f);
        this.layoutTransition.setAnimator(2, customAppearing);
        this.layoutTransition.setDuration(200L);
    }

    /**
     * All five must hold: the gray switch is on, the current profile is logged in, the gesture
     * password has passed, and currentActivity, set by setActivity, is neither a VoIP call
     * activity nor a BaseContentActivity.
     */
    public boolean canShowFloatWindow() {
        return GraySwtichKeys.getGetInfoFromFloatingWindowVal() && this.accountManager.isCurrentProfileLogin() && this.accountManager.isGesturePwdPassed_GesturePasswordManager() && !this.voipManager.isVoipCallActivity(this.currentActivity) && !(this.currentActivity instanceof BaseContentActivity);
    }

    /**
     * When found, the entry leaves the icon layout and the list, and its icon file is deleted. An
     * empty list, even after a URL that was not found, removes the expanded window and the icon.
     * The fragment removal and the save happen in every case.
     */
    public void removeFloatInfo(String url) {
        FloatWindowData info = findFloatInfo(url);
        if (info != null) {
            this.iconLayout.setForceUpdate(true);
            this.iconLayout.setRemoveView(info);
            this.floatInfos.remove(info);
            this.iconLayout.updateWindowLayout();
            deleteFile(info.getIconPath());
        }
        if (this.floatInfos.size() <= 0) {
            FloatExpandItemLayout.layoutInitialized = false;
            if (this.expandLayout != null) {
                // expandLayout keeps its reference here even though its view has been removed from
                // the window.
                this.windowManager.removeView(this.expandLayout);
            }
            this.iconLayout.dismissWebIcon();
            this.floatInfos.clear();
            this.iconLayout.refreshItems();
        }
        this.webFragmentManager.removeWebFragment_JsWebFragmentManager(url, false);
        saveFloatInfos(appContext, new ArrayList(this.floatInfos));
    }

    /**
     * The deletion runs through TaskExecutor2 and its result is ignored, so a missing file is not
     * an error.
     */
    public void deleteFile(String path) {
        TaskExecutor2.execute(() -> {
            new File(path).delete();
        });
    }

    /**
     * Clears only the in-memory state and the views. saveFloatInfos is not called, so the stored
     * list stays and restoreFloatInfo can bring it back later.
     */
    public void resetFloatWindow() {
        this.iconLayout.setVoiceOrVideo(false);
        this.iconLayout.dismissWebIcon();
        this.floatInfos.clear();
        this.iconLayout.refreshItems();
        dismissEmergencyNotify();
    }

    /**
     * Keeps a shallow copy, so later changes to the caller's list do not reach this one.
     */
    public void setFloatInfos(List<FloatWindowData> floatInfos) {
        List<FloatWindowData> result = new ArrayList<>();
        for (FloatWindowData info : floatInfos) {
            result.add(info);
        }
        this.floatInfos = result;
    }

    public void setHasFloatWindow(boolean hasFloatWindow) {
        this.iconLayout.setHasFloatWindow(hasFloatWindow);
    }

    public static String getPrefsName() {
        String key = getUserKey();
        return "float_web_info_" + key;
    }

    /**
     * Skips an empty URL or a null icon. The URL is the key that getCachePath hashes into the file
     * name.
     */
    public final void saveIconAsync(String url, Bitmap icon) {
        if (TextUtils.isEmpty(url) || icon == null) {
            return;
        }
        TaskExecutor2.execute(() -> {
            saveBitmap(url, icon);
        });
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    /**
     * Hands the icon layout a copy with false as the second argument, where addFloatInfo passes
     * true.
     */
    public void showItems(List<FloatWindowData> infos) {
        List<FloatWindowData> result = new ArrayList<>();
        for (FloatWindowData info : infos) {
            result.add(info);
        }
        this.iconLayout.setItemView(result, false);
    }

    /**
     * On the right side it also resets the row margins each time the outline is computed. The
     * rectangle reaches cornerRadius past the right edge, so only the left corners look rounded;
     * the left side mirrors this. For a 300 px row with radius 20, the right-side outline spans
     * from about -1 dp to 320.
     */
    public class ItemOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            if (isRightSide) {
                containerParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                containerParams.setMargins(WwUtil.dip2px(3.0f), WwUtil.getDimensionPixelSize(DimenRes4.float_item_margin_top), 0, WwUtil.getDimensionPixelSize(DimenRes4.float_item_spacing));
                view.setLayoutParams(containerParams);
                outline.setRoundRect(WwUtil.dip2px(-1.0f), 0, view.getWidth() + cornerRadius, view.getHeight(), cornerRadius);
                return;
            }
            outline.setRoundRect(-cornerRadius, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    }

    /**
     * Saves the bar colors first so that collapsing can restore them, then uses the icon's screen
     * position to choose the side and row layout. It returns silently unless the decor view is a
     * FrameLayout. Otherwise it builds a full-screen mask holding a vertical column of rows, adds
     * it through the WindowManager with the shared layoutParams, and paints both bars with the
     * mask color.
     */
    public void showExpandLayout(Window window) {
        setupLayoutTransition();
        this.originalStatusBarColor = window.getStatusBarColor();
        this.originalNavBarColor = window.getNavigationBarColor();
        this.iconLayout.getLocationOnScreen(this.location);
        this.isRightSide = this.location[0] > screenWidth / 2;
        int layoutResId = this.isRightSide ? LayoutIds5.float_expand_item_right : LayoutIds5.float_expand_item_left;
        this.webFragmentManager.setWindow_JsWebFragmentManager(window);
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (decorView instanceof FrameLayout) {
            this.decorContainer = (FrameLayout) decorView;
            this.expandLayout = new FloatExpandItemLayout(appContext);
            this.expandLayout.setFloatLayoutPositionY(this.location[1]);
            this.expandLayout.setFloatLayoutPositionX(this.location[0]);
            this.expandLayout.setLayoutParams(new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            this.expandLayout.setBackgroundColor(this.backgroundColor);
            // Tapping the mask outside the rows collapses the list.
            this.expandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collapseExpandLayout();
                }
            });
            this.itemContainer = new LinearLayout(appContext);
            this.itemContainer.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
            this.itemContainer.setOrientation(LinearLayout.VERTICAL);
            List<FloatWindowData> datas = this.iconLayout.getCurrentData();
            PropertyValuesHolder slide = this.isRightSide ? slideInFromRight : slideInFromLeft;
            int size = datas.size();
            for (int i = 0; i < size; i++) {
                FloatWindowData floatInfo = datas.get(i);
                // Inflated against the container for its layout params but not attached; addView
                // below attaches it after its animation has started.
                this.itemLayout = (RelativeLayout) LayoutInflater.from(appContext).inflate(layoutResId, (ViewGroup) this.itemContainer, false);
                ViewCompat.setElevation(this.itemLayout, 8.0f);
                this.itemLayout.setClipToOutline(true);
                this.itemLayout.setOutlineProvider(this.itemOutlineProvider);
                this.iconImage = (CircleImageView) this.itemLayout.findViewById(IdRes2.float_item_icon);
                this.titleView = (TextView) this.itemLayout.findViewById(IdRes2.float_item_title);
                this.deleteButton = (ImageView) this.itemLayout.findViewById(IdRes2.float_item_delete);
                this.iconImage.setImageBitmap(floatInfo.getIcon() == null ? defaultIcon : floatInfo.getIcon());
                this.titleView.setText(floatInfo.getTitle());
                this.itemViews.put(Integer.valueOf(i), this.itemLayout);
                // One listener serves both the row and its delete button; its onClick tells them
                // apart by view type.
                WebIconClickListener clickListener = new WebIconClickListener(i, floatInfo.getUrl(), floatInfo.getId(), floatInfo.getType());
                this.itemLayout.setOnClickListener(clickListener);
                this.deleteButton.setOnClickListener(clickListener);
                // Staggered entry: row i slides for 200 + 20·i ms, so the third row (i = 2) takes
                // 240 ms.
                ObjectAnimator.ofPropertyValuesHolder(this.itemLayout, slide).setDuration((i * 20) + 200).start();
                this.itemContainer.addView(this.itemLayout);
            }
            this.expandLayout.addView(this.itemContainer);
            // The layout transition goes on the decor view, while the list itself is a separate
            // window added below.
            this.decorContainer.setLayoutTransition(this.layoutTransition);
            ObjectAnimator.ofPropertyValuesHolder(this.expandLayout, fadeIn).setDuration(200L).start();
            this.windowManager.addView(this.expandLayout, layoutParams);
            this.window.setStatusBarColor(this.backgroundColor);
            this.window.setNavigationBarColor(this.backgroundColor);
            WwUtil.applySystemUiFlags(this.expandLayout);
            // Records that the voice/video icon was showing, so collapseExpandLayout can bring it
            // back.
            if (this.iconLayout.isVoiceOrVideo() && this.iconLayout.isVoiceIconVisible()) {
                this.needRestoreFloat = true;
            }
        }
    }

    /**
     * Handles a tap on the web icon: it expands the list on the stored window and hides the icon,
     * unless clickEnabled is false.
     */
    @Override
    public void onClick(View v) {
        if (clickEnabled) {
            showExpandLayout(this.window);
            this.iconLayout.hideWebIcon();
        }
    }

    /**
     * Refreshes the icon only when the app is initialized, the top activity is not a VoIP call,
     * and the user is logged in with the gesture password passed. A visible emergency layout is
     * told the app is in the foreground either way.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        this.inForeground = true;
        Activity activity = this.activityHelper.getTopActivity();
        if (WwUtil.isInitialized && !this.voipManager.isVoipCallActivity(activity) && this.accountManager.isCurrentProfileLogin() && this.accountManager.isGesturePwdPassed_GesturePasswordManager()) {
            refreshIfForeground();
        }
        if (this.emergencyLayout.isShowing()) {
            this.emergencyLayout.onAppForeground();
        }
    }

    /**
     * Going to the background collapses any open list and hides the web icon before telling a
     * visible emergency layout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        this.inForeground = false;
        collapseExpandLayout();
        hideFloatIcons();
        if (this.emergencyLayout.isShowing()) {
            this.emergencyLayout.onAppBackground();
        }
    }

    /**
     * Holds the row index, URL, id and type captured when the row was built; the index must match
     * the key used in itemViews.
     */
    public class WebIconClickListener implements View.OnClickListener {
        public long id;
        public int position;
        public int type;
        public String url;

        public WebIconClickListener(int position, String url, long id, int type) {
            this.position = position;
            this.url = url;
            this.id = id;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // An ImageView here is the delete button, since the row itself is a RelativeLayout.
            if (v instanceof ImageView) {
                RelativeLayout item = itemViews.get(Integer.valueOf(this.position));
                // Slides the row a full screen width toward its own side over 500 ms, starting
                // from its current translation.
                ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX", item.getTranslationX(), isRightSide ? screenWidth : -screenWidth);
                animator.setDuration(500L);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Removing the last row also restores the bar colors and removes the
                        // window. It shows the voice/video icon again if needed, swallowing any
                        // failure, and marks the layout as having no float window.
                        itemContainer.removeView(item);
                        if (itemContainer.getChildCount() <= 0) {
                            restoreWindowColors();
                            FloatExpandItemLayout.layoutInitialized = false;
                            try {
                                windowManager.removeView(expandLayout);
                                if (iconLayout.isVoiceOrVideo()) {
                                    iconLayout.showVoiceIcon();
                                }
                            } catch (Throwable th) {
                            }
                            expandLayout = null;
                            iconLayout.setHasFloatWindow(false);
                        }
                        // floatInfos was already shortened when the click happened, so this sees
                        // the list without the deleted entry.
                        if (floatInfos.size() <= 0) {
                            iconLayout.dismissWebIcon();
                        } else {
                            iconLayout.updateWindowLayout();
                        }
                        // Drops the fragment, saves the shortened list and deletes the cached icon
                        // only once the animation has ended.
                        webFragmentManager.removeWebFragment_JsWebFragmentManager(WebIconClickListener.this.url, true);
                        saveFloatInfos(appContext, new ArrayList(floatInfos));
                        deleteFile(getCachePath(WebIconClickListener.this.url));
                    }
                });
                animator.start();
                // The entry leaves the list and the icon layout at once, before the slide
                // finishes, so the list is already correct during the animation.
                FloatWindowData data = findFloatInfo(this.url);
                iconLayout.setForceUpdate(true);
                iconLayout.setRemoveView(data);
                floatInfos.remove(data);
                return;
            }
            // A tap on the row restores the bar colors, opens the page with the captured id, type
            // and URL, and then closes the expanded window.
            restoreWindowColors();
            webFragmentManager.startWebActivityForFloatWindow_JsWebActivity(this.id, this.type, this.url, appContext);
            windowManager.removeView(expandLayout);
            expandLayout = null;
            FloatExpandItemLayout.layoutInitialized = false;
        }
    }

}
