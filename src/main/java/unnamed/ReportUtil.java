/*
 * Holds static page-tracking state and forwards reports. Id-based reports take the multiple or the
 * single path depending on the extra data and the id, and keyed counts are passed on unchanged.
 * reportPage serializes the current and previous page with both extras into a PageReportItem. The
 * setters only store values, and reportPage reads whatever they last stored, so they must run
 * before it.
 */
package unnamed;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

public class ReportUtil {
    /**
     * Post-incremented in reportPage, so the first page report gets sequence 0.
     */
    public static int reportSeq;

    public static String curPage;   // 当前页面
    public static String refPage;   // 上一个页面
    public static String extra;    // 额外信息
    public static int pageState;   // 页面状态, 0 while a page is in the foreground

    public static void setPageState(int state) {
        pageState = state;
    }

    public static void report(int reportId, String extra, String extraData) {
        // The multiple path is taken for comma-separated data or ids starting with 8: 80000763
        // with "a" goes multiple, 71 with "a,b" multiple, 71 with "a" single.
        if (hasMultipleParts(extraData) || isSpecialCode(reportId)) {
            ReportUtils.reportMultiple(reportId, extra, extraData);
        } else {
            ReportUtils.reportSingle(reportId, extra, extraData);
        }
    }

    /** A keyed count with no report id, as the statistics' own keyed report takes it. */
    public static void report(String key, int count) {
        com.tencent.wework.statistics.SS.report(key, count);
    }

    public static boolean hasMultipleParts(String message) {
        if (message != null) {
            // Java's split drops trailing empty strings, so "a," counts as one part and ",a" as
            // two; null gives false.
            String[] extras = message.split(",");
            return extras != null && extras.length > 1;
        }
        return false;
    }

    public static boolean isSpecialCode(int code) {
        // Decided on the decimal text: ids starting with 8 are true, those starting with 7 and
        // negatives false.
        String prefix = String.valueOf(code);
        if (prefix.startsWith("7")) {
            return false;
        }
        return prefix.startsWith("8");
    }

    public static String extraData;    // 额外信息

    public static String TAG = "ReportUtil";

    /**
     * 上报页面
     * @param pageId 页面id
     */
    public static void reportPage(int pageId) {
        try {
            // Skips only when both pages are empty; a single missing page is sent as an empty
            // string.
            if (TextUtils.isEmpty(curPage) && TextUtils.isEmpty(refPage)) {
                Logger3.error(TAG, "reportPage mCurPage and mCurPage is null");
                return;
            }

            PageReportItem reportItem = new PageReportItem();
            reportItem.seq = reportSeq++;
            reportItem.time = System.currentTimeMillis();
            reportItem.pageId = pageId;
            reportItem.curPage = null == curPage ? "" : curPage;
            reportItem.refPage = null == refPage ? "" : refPage;
            // getBytes uses the platform default charset.
            reportItem.extra = null == extra ? new byte[]{} : extra.getBytes();
            reportItem.extraData = null == extraData ? new byte[]{} : extraData.getBytes();

            ReportUtils.reportBytes(80000763, MessageNano.toByteArray(reportItem));

            Logger3.info(TAG, "reportPage: ", pageId, reportItem.curPage, reportItem.refPage);

        } catch (Throwable e) {
            // Any failure, serialization included, is logged and swallowed.
            Logger3.error(TAG, "reportPage page err", e.getMessage());
        }
    }

    /**
     * 设置当前页面
     * @param curPage 当前页面
     */
    public static void setCurPage(String curPage) {
        ReportUtil.curPage = curPage;
    }

    /**
     * 设置上一个页面
     * @param refPage 上一个页面
     */
    public static void setRefPage(String refPage) {
        ReportUtil.refPage = refPage;
    }

    /**
     * 设置额外数据
     * @param extra 额外信息
     */
    public static void setExtra(String extra) {
        ReportUtil.extra = extra;
    }

    public static void setExtraData(String extra_data) {
        ReportUtil.extraData = extra_data;
    }
}
