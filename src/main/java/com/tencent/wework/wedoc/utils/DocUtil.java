/*
 * Static helpers for the document module. They build a Tcntdoc.QQDocItem from raw identifiers,
 * turn a timestamp into a relative or calendar label, find or create local cache directories under
 * the app path, and convert hosts and colours to strings. getPostImgErrorUrl builds placeholder
 * image URLs on a fixed prefix, which isPostImageErrorUrl recognises. getPostImgErrorPath maps the
 * same file id to a location inside the directory from getDocCacheResDir. No field is mutable, and
 * the directory getters touch the file system on every call.
 */
package com.tencent.wework.wedoc.utils;

import android.text.format.Time;
import android.util.Log;

import androidx.annotation.ColorInt;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.wedoc.R;
import com.tencent.weworklocal.foundation.logic.CorpGroupService;
import com.tencent.weworklocal.foundation.logic.CorpService;
import com.tencent.weworklocal.foundation.model.User;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import unnamed.AccountProvider;
import unnamed.DateUtil2;
import unnamed.StringUtils3;

public class DocUtil {
    private static final String TAG = "DocUtil";


    /**
     * The URL form and the path form differ only by the scheme, so a placeholder URL and its
     * cached file share the same trailing file id.
     */
    public static final String POST_IMAGE_ERROR_URL ="https://p.qpic.cn/pic_fake_id/";
    public static final String POST_IMAGE_ERROR_URL_PATH = "p.qpic.cn/pic_fake_id/";

    /**
     * True only for non-empty values that start with the full https prefix; the bare path form
     * does not match.
     */
    public static boolean isPostImageErrorUrl(String url) {
        return !StringUtils3.isEmpty(url) && (url.startsWith(DocUtil.POST_IMAGE_ERROR_URL));
    }

    public static String getPostImgErrorUrl() {
        Random random = new Random();
        // The id is the current milliseconds plus a random suffix from 0 to 99; for example,
        // millis 123456 and a draw of 42 give prefix + 123456_42.
        String fileId = System.currentTimeMillis() + "_" + random.nextInt(100);
        return POST_IMAGE_ERROR_URL + fileId;
    }
    public static String getPostImgErrorPath(String fileId) {
        String localCacheDir = DocUtil.getDocCacheResDir();
        if (!StringUtils3.isEmpty(localCacheDir)) {
            // Pieces are joined with no separator added. An empty string is returned when the
            // cache directory cannot be obtained.
            return localCacheDir + POST_IMAGE_ERROR_URL_PATH + fileId;
        }
        return "";
    }

    public static final String OFFLINE_WORD_DIR = "quill.offline/";
    public static final String OFFLINE_EXCEL_DIR = "excel.offline/";

    /**
     * Each string is stored as bytes in the platform default charset, so docId, shareCode and url
     * must be non-null.
     */
    public static Tcntdoc.QQDocItem buildDocItem(String docId, String shareCode, String url,
                                                 long creatorId) {
        Tcntdoc.QQDocItem docItem = new Tcntdoc.QQDocItem();
        docItem.docid = docId.getBytes();
        docItem.docShareCode = shareCode.getBytes();
        docItem.url = url.getBytes();
        docItem.creatorId = creatorId;
        docItem.iscreator = (docItem.creatorId == AccountProvider.getInstance().getCurrentVid());
        return docItem;
    }

    /**
     * Picks the first bucket that matches: same calendar day, the day before today's midnight, the
     * six days before that midnight, the same year, or another year. thatMins is the timestamp in
     * epoch minutes and nowMins is today's start in the same unit, so the range checks measure
     * against midnight, not the current moment.
     */
    public static String getFormattedDateTime(long time, boolean showWeekday) {
        Time that = new Time();
        Time now = new Time();

        that.set(time);
        now.setToNow();

        StringBuilder sb = new StringBuilder();
        long thatMins = time / 1000L / 60L;
        long nowMins = DateUtil2.copyToStartOfDay(now).toMillis(true) / 1000L / 60L;

        final long INTERVAL_DAY_MINS = 24 * 60L;
        final long INTERVAL_WEEK_MINS = 24 * 6 * 60L;

        // The difference is absolute, so a later time on the same day is labelled like a past one
        // at the same distance.
        long intervalMin = Math.abs(now.toMillis(false) - time) / 60L / 1000L;
        // 今天
        if (DateUtil2.isSameDayTime(now, that)) {
            // For example, 90 seconds ago gives intervalMin 1 and the just-now text, 45 minutes
            // ago gives 45 in the minutes text, and 2 hours ago falls through to a clock time.
            if (intervalMin < 3) {
                sb.append(WwUtil.getString(R.string.common_lib_just_now));
            } else if (intervalMin < 60) {
                sb.append(WwUtil.getFormattedString(R.string.minutes_before, intervalMin));
            } else {
                sb.append(DateUtil2.formatClockOfTime(that, showWeekday, true));
            }
        } else if (thatMins >= nowMins - INTERVAL_DAY_MINS
                && thatMins < nowMins) { // 是否为昨天
            sb.append(
                    String.format("%s %s", WwUtil.getString(R.string.yesterday), DateUtil2.formatClockOfTime(that, showWeekday, true)));
        } else if (thatMins >= nowMins - INTERVAL_WEEK_MINS
                && thatMins < nowMins) { // 本周
            sb.append(String.format("%s %s", DateUtil2.weekdayName(that.weekDay), DateUtil2.formatClockOfTime(that, showWeekday, true)));
        } else if (DateUtil2.isSameYear(now, that)) { // 是否今年
            sb.append(DateUtil2.formatMonthDayTime(time, showWeekday));
        } else {
            sb.append(DateUtil2.formatOtherYearTime(time, showWeekday));
        }

        return sb.toString();
    }

    /**
     * 获取文档本地缓存资源路径
     */
    public static String getDocCacheResDir() {
        String path = FileUtil.getAppPath("doc/cacheRes");
        // If the directory cannot be created, null is returned in place of a path, so callers must
        // handle null.
        if (FileUtil.ensureDirectory(new File(path))) {
            return path;
        }
        Log.e(TAG, "mkdir fail:" + path);
        return null;
    }

    /**
     * 获取离线资源地址
     */
    public static String getDocOfflineResDir() {
        String path = FileUtil.getAppPath("doc/offlineRes");
        // The offline directory follows the same rule: null, not an empty string, when it cannot
        // be made.
        if (FileUtil.ensureDirectory(new File(path))) {
            return path;
        }
        Log.e(TAG, "mkdir fail:" + path);
        return null;
    }

    public static String getHostName(String url) {
        // 截取“://”之前的schema头以及“://”
        int offset = url.indexOf("://");
        String schema = "";
        if (offset != -1) {
            schema = url.substring(0, offset + 3);
            url = url.substring(offset + 3);
        }

        // 截取“/”之前的域名
        offset = url.indexOf("/");
        if (offset != -1) {
            url = url.substring(0, offset + 1);
        }
        return schema + url;
    }

    public static String colorToString(@ColorInt int color) {
        // The mask drops the alpha byte and six upper-case hex digits are printed, so 0x80FF0000
        // becomes #FF0000.
        return String.format("#%06X", (0xFFFFFF & color));
    }



    private static int getExtraContactAttribute(User user) {
        if (user != null && user.getInfo() != null && user.getInfo().extras != null) {
            return user.getInfo().extras.attribute;
        }
        return 0;
    }

    private static boolean isCurrentUserCircleCorpUser(User user) {
        boolean flag = false;

        if (user != null) {
            boolean isProfileExits = MK.service(IAccount.class).isProfileExist();
            if (!isProfileExits) {
                return flag;
            }

            boolean isExistInCircle = CorpService.getService().IsExistInCircle(user);
            boolean isExistInCircleGroup = CorpGroupService.getService().IsExistInGroup(user);

            if (isExistInCircle || isExistInCircleGroup) {
                flag = true;
            }
        }

        return flag;
    }

    public static void unzipOffline() {
        try {
            WwUtil.context.getResources().getAssets().open("quill.offline.zip").close();
        } catch (IOException e) {
            Log.e(TAG, "unzipOffline error:" + Log.getStackTraceString(e));
        }
    }

    public static void unzipExcelOffline() {
        try {
            WwUtil.context.getResources().getAssets().open("excel.offline.zip").close();
        } catch (IOException e) {
            Log.e(TAG, "unzipExcelOffline error:" + Log.getStackTraceString(e));
        }
    }

    public static void startChat(long creatorId) {
    }
}
