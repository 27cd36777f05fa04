/*
 * Gathers the shared state and checks behind the moments feature. It keeps a department table
 * keyed by remote id and an in-memory emoji bitmap cache backed by files. Its trial and disabled
 * checks show a dialog and return false when the caller should stop. Service-group changes and the
 * trial flag are forwarded to the timeline service, and results are logged before they reach the
 * caller's callback. One instance is created by the nested holder class and shared through
 * getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.util.LongSparseArray;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.foundation.logic.WxTimelineService;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Department;

import java.io.File;
import java.util.HashMap;

public class MomentsManagerEngine {
    /**
     * Filled by addDepartments; a later department with the same remote id replaces the earlier
     * one.
     */
    public LongSparseArray<Department> departments;
    /**
     * Memory cache keyed by photo id; nothing in this class evicts entries.
     */
    public HashMap<String, Bitmap> bitmapCache;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, on the first getInstance call; Java class
         * initialisation runs this once.
         */
        public static MomentsManagerEngine sInstance = new MomentsManagerEngine();

        public static MomentsManagerEngine getInstance() {
            return sInstance;
        }
    }

    public static MomentsManagerEngine getInstance() {
        return SingletonHolder.getInstance();
    }

    public MomentsManagerEngine() {
        departments = new LongSparseArray<>();
        bitmapCache = new HashMap<>();
    }

    public void operateServiceGroup(Activity context,
                                    final int funcType,
                                    final WwCustomer.ServiceGroupData group,
                                    final long serviceId,
                                    final boolean yesOrNo,
                                    int singleOrMultiNum,
                                    final CustomerServiceToolService.IServiceGroupDataCallback callback) {
        // A null group returns at once, and the callback is never called.
        if (group == null) {
            return;
        }
        com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService()
                .OperateServiceGroup(funcType, group, serviceId, yesOrNo, singleOrMultiNum,
                        new WxTimelineService.IServiceGroupDataCallback() {
                            @Override
                            public void onResult(int statusCode, String errorMessage, WwCustomer.ServiceGroupData data) {
                                // The result is logged with the group id and the request values
                                // before it is forwarded; with a null callback, only the log
                                // happens.
                                Logger2.log("MomentsManagerEngine",
                                        "OperateServiceGroup()",
                                        statusCode,
                                        group.groupId,
                                        funcType,
                                        serviceId,
                                        yesOrNo);
                                if (callback != null) {
                                    callback.onResult(statusCode, errorMessage, data);
                                }
                            }
                        });
    }

    public boolean checkNotTrial(final Context context) {
        // In trial mode an alert is shown, and false tells the caller not to go on.
        if (isTrial()) {
            BaseDialogUtil.showAlert(
                    context,
                    "",
                    WwUtil.getString(StringIds6.moments_trial_tip),
                    WwUtil.getString(StringIds6.confirm),
                    null);
            return false;
        }
        return true;
    }

    public boolean checkNotDisabled(final Context context) {
        if (isMomentDisabled()) {
            BaseDialogUtil.showConfirm(
                    context,
                    "",
                    BaseStringUtil.getString(StringIds6.moments_disabled_tip),
                    WwUtil.getString(StringIds6.view_rules),
                    WwUtil.getString(StringIds6.cancel),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button opens the rules page; the other button just
                            // closes the dialog.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                JsWebLauncher.launch(context, "", "https://admin.example/customer/sns/alert_rule", 0);
                            }
                        }
                    }
            );

            return false;
        }

        return true;
    }

    public Department getDepartment(final long departmentId) {
        return departments.get(departmentId);
    }

    public String getDepartmentName(final long departmentId) {
        Department department = departments.get(departmentId);
        // An unknown id, or a department without info, yields an empty name instead of null.
        if (department == null || department.getInfo() == null) {
            return "";
        } else {
            return ContactNavigator.get().getDepartmentDisplayName(department);
        }
    }

    public Bitmap getEmojiBitmap(String photoId) {
        // A cache hit returns the stored bitmap. On a miss the file is decoded, and only a
        // non-null result is cached, so a failed decode is tried again on the next call.
        if (bitmapCache.get(photoId) != null) {
            return bitmapCache.get(photoId);
        }

        Bitmap bm = ImageUtils.decodeBitmap(getEmojiPath(photoId), 1920.0F, null);
        if (bm != null) {
            bitmapCache.put(photoId, bm);
        }
        return bm;
    }

    public final String getCacheDir() {
        return new StringBuilder()
                .append(MessageImageCache.getImageCacheFilePath("cache_dir_moment_emoji"))
                .append(File.separator)
                .toString();
    }

    public String getEmojiPath(String photoId) {
        // The path is the cache directory, then photoId, then .jpg; saveEmojiBitmap writes to the
        // same path.
        return new StringBuilder()
                .append(getCacheDir()).append(photoId)
                .append(".jpg")
                .toString();
    }

    public boolean isTrial() {
        return com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService().IsTrial();
    }

    public boolean isMomentDisabled() {
        Corpinfo.CorpConfig config = EnterpriseMgrProvider
                .get().getCurrentCorpInfo();
        // A missing corp config counts as not disabled; only a status of 1 disables the feature.
        boolean disabled = config != null
                && config.timelineUsingStatus == 1;
        Logger2.d("MomentsManagerEngine", "isMomentDisable", disabled);
        return disabled;
    }

    public boolean isSelfRuleGroupOwner2() {
        // Because of short-circuit evaluation, the timeline service is asked only when an account
        // profile exists.
        boolean charger = MK.service(IAccount.class).isProfileExist()
                && com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService().IsRuleGroupCharger();
        Logger2.log("MomentsManagerEngine",
                "isSelfRuleGroupOwner()",
                charger);
        return charger;
    }

    public void setTrial(boolean trial) {
        Logger2.d("MomentsManagerEngine", "setBetaMoment", trial);
        com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService().SetIsTrial(trial);
    }

    public void showMessage(Context context, int rawStringResId) {
        BaseDialogUtil.showAlert(
                context,
                "",
                BaseStringUtil.getString(StringIds6.moments_message_format, rawStringResId),
                WwUtil.getString(StringIds6.confirm),
                null);
    }

    public void addDepartments(Department[] departments) {
        for (Department item : departments) {
            this.departments.put(item.getRemoteId(), item);
        }
    }

    public void saveEmojiBitmap(final Bitmap bm, final String photoId) {
        // The bitmap is kept both in memory and on disk, so a later memory miss can still decode
        // it from the file.
        bitmapCache.put(photoId, bm);
        FileUtil.saveBitmap(bm, getEmojiPath(photoId));

    }
}
