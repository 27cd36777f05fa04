package com.tencent.wework.customerservice.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.controller.CommonLocalH5Activity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WwWebView;
import com.tencent.wework.common.web.IJsonData;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetBehaviorDataDetail2Callback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseStringUtil;
import unnamed.ConfigManager2;
import unnamed.ContactNavigator;
import unnamed.DateUtil2;
import unnamed.DateUtil3;
import unnamed.DrawableRes7;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.EnterpriseMgrProvider;
import unnamed.IdRes6;
import unnamed.JsBridge2;
import unnamed.Logger3;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.Template;
import unnamed.ThreadUtil;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;

/**
 * Each filter change edits mReqCache in place and reloads, so the request sent always reflects the
 * latest sort, date and member choices together.
 */
public class CustomerServiceBehaviorDataMemberAnalysisActivity extends CustomerServiceBehaviorDataAnalysisBaseActivity implements View.OnClickListener {

    /**
     * mFilterInfo travels inside every JSON reply so the page can show the active sort, type, date
     * and member selection.
     */
    private String mFilterDateStr;
    private String mFilterMemberStr;
    private OrientationEventListener mOrEventListener;
    /**
     * Last orientation bucket seen by the sensor listener: 0, 90, 180 or -90 degrees; read by
     * applyPortraitMode.
     */
    private int mOrientation = 0;
    private FilterInfo mFilterInfo;
    /**
     * mType, mSort and mDate remember the previous filter so recordFilterChange reports only real
     * changes; their starting values match the page's first state of "chatNum", "down" and
     * yesterday.
     */
    private String mType = "chatNum";
    private String mSort = "down";
    private String mDate = TIME_MODEL_YESTERDAY;
    private Param mParam;
    /**
     * mNext is the offset the server returned for the following page and mTotal is the total row
     * count; loadMore compares them to decide whether another request is needed.
     */
    private int mNext, mTotal;
    /**
     * mUsers and mDepartments are filled by the lookup callbacks and read by toContentJson by row
     * index, so they only apply when their length matches the row count.
     */
    private User[] mUsers;
    private Department[] mDepartments;
    private WwWebView mWebView;
    private FrameLayout mLoadView;
    /**
     * The single mutable request shared by every load; filters, date range and paging offset are
     * all written here before loadData reads it.
     */
    private GetBehaviorDataDetailReq mReqCache;
    /**
     * Becomes true once the page reports it has loaded; it decides whether the load view and
     * progress bar may be hidden or shown.
     */
    private boolean firstWebRender = false;
    private ProgressBar mLoading;

    /**
     * Date keywords the page sends in the "date" query parameter; any other value leaves the
     * request's time range untouched.
     */
    private static final String TIME_30_DAYS = "month";
    private static final String TIME_7_DAYS = "week";
    private static final String TIME_MODEL_YESTERDAY = "yesterday";

    /**
     * URL prefix and function names the page uses to call native code; each name below is a key in
     * createSchemeFuncMap.
     */
    private static final String SCHEME_PREFIX = "wxwork://jump?";
    private static final String SCHEME_FUNC_SORT_OR_DATE_FILTER = "member_analysis_record_filter";
    private static final String SCHEME_FUNC_FILTER_MEMBER = "member_analysis_record_filter_partyPicker";
    private static final String SCHEME_FUNC_FILTER_DATE_PICKER = "member_analysis_record_filter_datePicker";
    private static final String SCHEME_FUNC_LOAD_MORE = "member_analysis_record_loadmore";
    private static final String SCHEME_FUNC_CUSTOMER_DETAIL = "member_analysis_record_memberInfo";
    private static final String SCHEME_FUNC_CHANGE_ORINTATION = "member_analysis_record_portrait";

    /**
     * The query parameter that carries the function name in a jump URL, paired with the prefix
     * from getSchemeUrlPrefix.
     */
    @Override
    public String getSchemeParamName() {
        return "target";
    }

    @Override
    public String getSchemeUrlPrefix() {
        return SCHEME_PREFIX;
    }

    /**
     * Builds a new map on each call from function name to handler; each handler drops the web view
     * and passes only the raw URL on when it needs query parameters.
     */
    @Override
    public Map<String, CommonLocalH5Activity.SchemeHandler> createSchemeFuncMap() {
        Map<String, CommonLocalH5Activity.SchemeHandler> schemeFunc = new HashMap<>();
        schemeFunc.put(SCHEME_FUNC_SORT_OR_DATE_FILTER, (webView, scheme) -> handleSortFilter(webView, scheme));
        schemeFunc.put(SCHEME_FUNC_FILTER_MEMBER, (webView, scheme) -> handlePartyPicker(webView, scheme));
        schemeFunc.put(SCHEME_FUNC_FILTER_DATE_PICKER, (webView, scheme) -> handleDatePicker(webView, scheme));
        schemeFunc.put(SCHEME_FUNC_LOAD_MORE, (webView, scheme) -> handleLoadMore(webView, scheme));
        schemeFunc.put(SCHEME_FUNC_CUSTOMER_DETAIL, (webView, scheme) -> handleMemberInfo(webView, scheme));
        schemeFunc.put(SCHEME_FUNC_CHANGE_ORINTATION, (webView, scheme) -> handlePortrait(webView, scheme));
        return schemeFunc;
    }

    private void handleSortFilter(WebView webView, String scheme) {
        applySortFilter(scheme);
    }

    private void handlePartyPicker(WebView webView, String scheme) {
        showMemberSelector();
    }

    private void handleDatePicker(WebView webView, String scheme) {
        showDatePicker();
    }

    private void handleLoadMore(WebView webView, String scheme) {
        loadMore();
    }

    private void handleMemberInfo(WebView webView, String scheme) {
        openMemberDetail(scheme);
    }

    private void handlePortrait(WebView webView, String scheme) {
        applyPortraitMode(scheme);
    }

    /**
     * The bundled HTML template, which processHtml edits before it is shown.
     */
    @Override
    public String getHtmlFilePath() {
        return Template.MEMBER_ANALYSIS_PAGE;
    }

    /**
     * The load view can fade out only after this flag is set, so a page that finishes early still
     * clears the cover here.
     */
    @Override
    public void onPageLoaded() {
        firstWebRender = true;
        fadeOutLoadView();
    }

    /**
     * Sets up the back button and a second button whose label depends on whether the corporation
     * is in the education industry; clicks are dispatched by the id the top bar reports.
     */
    private void initTopBarView_2() {

        getTopBar().setButton(1, DrawableRes7.actionbar_white_back_icon, 0);
        final String cancel = BaseStringUtil.getString(StringRes8.cancel);

        // 教育版显示筛选成员按钮
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            getTopBar().setButton(2, 0,
                    WwUtil.getString(StringRes8.orginaize_selector));
        } else {
            getTopBar().setButton(2, 0,
                    cancel);
        }


        getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View topBarView, int id) {
                switch (id) {
                    // Id 8 opens the member selector and id 1 closes the screen; other ids are
                    // ignored.
                    case 8:
                        CustomerServiceBehaviorDataMemberAnalysisActivity.this.showMemberSelector();
                        break;
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }


    /**
     * Starts the screen with request code 0.
     */
    public static void start2(Context ctx, Param mParam) {
        startWithRequestCode(ctx, 0, mParam);
    }

    public static void startWithRequestCode(Context ctx, int requestCode, Param mParam) {
        // A null Param is replaced by an empty one, so the screen always receives a Param; its
        // useReq is false by default.
        if (null == mParam) {
            mParam = new Param();
        }

        WwUtil.startActivityForResult(ctx, requestCode,
                CommonActivity.obtainIntent(ctx, CustomerServiceBehaviorDataMemberAnalysisActivity.class,
                        mParam));
    }

    /**
     * Buckets the raw device angle into four quarters without changing the requested orientation;
     * applyPortraitMode reads the stored bucket later.
     */
    public final void startOrientationListener() {
        mOrEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int rotation) {
                Logger3.debug(CommonActivity.TAG, "当前屏幕手持角度方法:" + rotation + "°");
                // OrientationEventListener reports -1 when the device lies flat; -1 matches no
                // branch, so it is recorded as 0.
                int orientation = 0;
                // Boundaries work like this: 45 stays upright, 46 to 135 gives 90, 136 to 225
                // gives 180, 226 to 315 gives -90, and 316 upward gives 0 again.
                if (((rotation >= 0) && (rotation <= 45)) || (rotation > 315)) {
                    // 正向
                    orientation = 0;
                } else if ((rotation > 45) && (rotation <= 135)) {
                    // 向右旋转
                    orientation = 90;
                } else if ((rotation > 135) && (rotation <= 225)) {
                    // 翻转
                    orientation = 180;
                } else if ((rotation > 225) && (rotation <= 315)) {
                    // 向左旋转
                    orientation = -90;
                }

                // The field is written only when the bucket changes, so a stream of small angle
                // changes does no work.
                if (orientation == mOrientation) {
                    return;
                }
                mOrientation = orientation;
            }
        };
        // The listener is enabled in onStart and disabled in onStop, so it runs only while the
        // screen is visible.
        mOrEventListener.enable();
    }

    /**
     * Safe to call before startOrientationListener has ever run, because of the null check.
     */
    public final void stopOrientationListener() {
        if (mOrEventListener != null) {
            mOrEventListener.disable();
        }
    }

    /**
     * Adds the loading layout to the foreground container, which covers the web view until the
     * page renders.
     */
    @Override
    public void onBindForegroundContainer(ViewGroup foregroundWebviewContainer) {
        LayoutInflater.from(this).inflate(ResourceIds13.behavior_data_member_analysis_load, foregroundWebviewContainer, true);
    }

    /**
     * Replaces the member filter in the shared request with the chosen user and department ids,
     * then reloads from the first page.
     */
    @Override
    public void onMembersSelected(List<? extends IContactItem> userList, List<? extends IContactItem> departList, List<Long> uin, List<Long> uPartId) {
        mReqCache.vids = WwUtil.toLongArray(uin);
        mReqCache.partIds = WwUtil.toLongArray(uPartId);
        // Choosing no users and no departments means no member filter, so the request asks for
        // every member.
        mReqCache.selectAll = (userList.size() <= 0 && departList.size() <= 0);
        // Offset 0 restarts paging, so a new filter never continues from the previous result's
        // page.
        mReqCache.start = 0;
        mFilterInfo.partyName = getSelectedMembersText();
        mFilterInfo.partyNameHiglight = getSelectedMembersFlag();

        // Counts one member filter action for statistics before the reload starts.
        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_MEMBER_FILTER_MEMBER, 1);

        loadData("reload", mFilterInfo, new ICommonStringCallback() {
            @Override
            public void onResult(int errCode, String result) {
                evaluateJsCallback(result);
            }
        });
    }

    /**
     * Initial load: resets the filter shown to the page to the launch date string and the default
     * "chatNum" descending sort, then reloads with the current mReqCache.
     */
    @Override
    public void loadData(ICommonStringCallback callback) {
        mFilterInfo.date = mParam.dateStr;
        mFilterInfo.type = "chatNum";
        mFilterInfo.sort = "down";
        mFilterInfo.partyName = getSelectedMembersText();
        mFilterInfo.partyNameHiglight = getSelectedMembersFlag();

        loadData("reload", mFilterInfo, new ICommonStringCallback() {
            @Override
            public void onResult(int errCode, String result) {
                callback.onResult(errCode, result);
            }
        });
    }

    /**
     * Order matters: initReqCache must run before the useReq check, so a request passed in from
     * the caller replaces the default one instead of being overwritten.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // getParam returns the Param put into the intent by startWithRequestCode.
        mParam = (Param) getParam();

        initReqCache();

        mFilterInfo = new FilterInfo();

        mUserList = mParam.userList;
        mDepartList = mParam.departList;
        mStartTime = mParam.startTime;
        mEndTime = mParam.endTime;
        mDate = mParam.dateStr;
        // A request passed in from the caller keeps its group, members and time range, but paging
        // and ordering are reset to the same defaults initReqCache uses.
        if (mParam.useReq) {
            mReqCache = mParam.req;
            mReqCache.start = 0;
            mReqCache.orderBy = 6;
            mReqCache.orderAsc = false;
        }
    }

    /**
     * Builds the default request: all members, yesterday's time range, first page, order code 6
     * descending.
     */
    public final void initReqCache() {
        mReqCache = new GetBehaviorDataDetailReq();
        // Enterprise admins query with the corporation id as group; everyone else uses the default
        // owner admin group id from the engine.
        if (MK.service(IAccount.class).isCurrentUserEnterpriseAdmin()) {
            mReqCache.groupId = MK.service(IAccount.class).getCorpId();
        } else {
            mReqCache.groupId = EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId();
        }
        // Empty id arrays together with selectAll true mean no member filter.
        mReqCache.vids = new long[]{};
        mReqCache.partIds = new long[]{};
        mReqCache.selectAll = true;
        // Timestamps are whole seconds in int: yesterday runs from midnight minus 86400 up to one
        // second before today's midnight, for example 1,000,000 − 86,400 = 913,600 through 999,999
        // when midnight is 1,000,000.
        int beginTs = (int) (DateUtil2.todayMidnightMillis() / 1000 - 86400);
        int endTs = (int) (DateUtil2.todayMidnightMillis() / 1000) - 1;
        mReqCache.beginTs = beginTs;
        mReqCache.endTs = endTs;
        mReqCache.start = 0;
        mReqCache.orderBy = 6;
        mReqCache.orderAsc = false;
    }

    /**
     * Finds the web view, the load cover and its progress bar; these fields are used by
     * evaluateJsCallback and the loading helpers.
     */
    @Override
    public void bindView() {
        super.bindView();
        mWebView = (WwWebView) findViewById(IdRes6.behavior_data_activity_webview);
        mLoadView = (FrameLayout) findViewById(IdRes6.common_load_view);
        mLoading = (ProgressBar) findViewById(IdRes6.common_load_progress_bar);
    }

    @Override
    public void initView() {
        super.initView();

        initTopBarView_2();

        // The foreground container is hidden at once; the load view below acts as the visible
        // cover.
        hideWebviewForegroundContainer();

        if (mLoadView != null) {
            ViewUtil.setVisible(mLoadView, true);
            // After 3000 ms the cover is hidden, but only if the page has already rendered;
            // otherwise onPageLoaded fades it later.
            ThreadUtil.postDelayed(() -> {
                hideLoadView();
            }, 3000);
        }

        // After 500 ms the progress bar appears only if the page has still not rendered, so fast
        // loads never flash a spinner.
        ThreadUtil.postDelayed(() -> {
            showLoading();
        }, 500);

    }

    /**
     * Hides the cover at once, with no animation, when the page has rendered.
     */
    private void hideLoadView() {
        if (firstWebRender)
            ViewUtil.setVisible(mLoadView, false);
    }

    /**
     * Animates the cover's alpha to 0 and marks it invisible when the animation ends; it does
     * nothing before the first render.
     */
    public final void fadeOutLoadView() {
        if (!firstWebRender) {
            return;
        }
        if (mLoadView != null) {
            mLoadView.animate()
                    .alpha(0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            ViewUtil.setVisible(mLoadView, false);
                        }
                    })
                    .start();
        }
    }

    /**
     * Closing the date picker reloads with whatever request and filter are current, so the page is
     * refreshed even when the range did not change.
     */
    @Override
    public void onDatePickerDismissed() {
        loadData("reload", mFilterInfo, new ICommonStringCallback() {
            @Override
            public void onResult(int errCode, String result) {
                evaluateJsCallback(result);
            }
        });
    }

    /**
     * Turns the confirmed range into the date label shown by the page and into second-based
     * timestamps for the request, then reloads from the first page.
     */
    @Override
    public void onDateRangeConfirmed(long startMillis, long endMillis) {

        // The start gets the short "M.d" pattern only when it falls in the current year; otherwise
        // it uses the "yy.M.d" pattern.
        String start = DateUtil3.format(DateUtil2.isThisYear(startMillis) ? "M.d" : "yy.M.d", startMillis);
        // The end uses "M.d" only when both ends fall in the current year, so a range crossing
        // years shows years on both sides.
        String end = DateUtil3.format(DateUtil2.isThisYear(startMillis) && DateUtil2.isThisYear(endMillis) ? "M.d" : "yy.M.d", endMillis);
        mFilterInfo.date = start + '-' + end;
        mDate = start + '-' + end;

        // Milliseconds are divided by 1000 to match the int seconds used by initReqCache and
        // daysAgoTimestamp.
        mReqCache.beginTs = (int) (startMillis / 1000);
        mReqCache.endTs = (int) (endMillis / 1000);
        mReqCache.start = 0;

        SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_MEMBER_FILTER_DATE, 1);

        loadData("reload", mFilterInfo, new ICommonStringCallback() {
            @Override
            public void onResult(int errCode, String result) {
                evaluateJsCallback(result);
            }
        });
    }

    /**
     * After the base class resets the picker, orientation goes back to following the sensor.
     */
    @Override
    public void resetDatePickState() {
        super.resetDatePickState();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Orientation tracking runs only between onStart and onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        startOrientationListener();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopOrientationListener();
    }

    @Override
    public String logTag() {
        return "CustomerServiceBehaviorDataMemberAnalysisActivity";
    }

    /**
     * Sends mReqCache as it stands; filterInfo and type are only carried through the callback
     * chain into the JSON reply. type is "reload" for fresh results and "lordmore" for extra
     * pages.
     */
    public final void loadData(final String type, FilterInfo filterInfo, ICommonStringCallback callback) {
        Logger3.log(CommonActivity.TAG, "loadData", mReqCache.toString(), type);
        EnterpriseCustomerManageEngine.getInstance().getBehaviorDataDetail(mReqCache.groupId, mReqCache.vids, mReqCache.partIds,
                mReqCache.selectAll, mReqCache.beginTs, mReqCache.endTs, mReqCache.start, mReqCache.orderBy, mReqCache.orderAsc,
                new BehaviorDataLoadCallback(CustomerServiceBehaviorDataMemberAnalysisActivity.this, filterInfo, type, callback));
    }

    /**
     * Reads the "vid" query parameter and opens that member's contact detail; a missing or
     * non-numeric vid makes parseLong throw, and the catch leaves the screen as it is.
     */
    public final void openMemberDetail(String scheme) {
        Uri uri = Uri.parse(scheme);
        try {
            String vid = uri.getQueryParameter("vid");
            long _vid = Long.parseLong(vid);
            ContactNavigator.getInstance().startContactDetailActivity(this, 4, 0, _vid);
        } catch (Exception e) {
        }
    }

    /**
     * Delegates to the base picker; the result comes back through onDateRangeConfirmed or
     * onDatePickerDismissed.
     */
    public final void showDatePicker() {
        super.showDatePicker();
    }

    /**
     * Seconds at today's midnight minus the given number of days; the long constants keep the
     * multiplication from overflowing int, since 30 × 86400 × 1000 = 2,592,000,000 is above
     * 2,147,483,647.
     */
    public final int daysAgoTimestamp(int days) {
        return (int) ((DateUtil2.todayMidnightMillis() - days * 86400L * 1000L) / 1000L);
    }

    /**
     * Applies the sort type, direction and date keyword from a page URL to the request and filter
     * info, reloads from the first page, then resets the base class start date.
     */
    public final void applySortFilter(String scheme) {
        Uri uri = Uri.parse(scheme);
        try {
            String level1 = uri.getQueryParameter("type");
            String level2 = uri.getQueryParameter("sort");
            // Only the exact value "up" gives ascending order; "down", null or anything else gives
            // descending.
            boolean direction = "up".equals(level2);
            String time = uri.getQueryParameter("date");
            recordFilterChange(level1, level2, time);
            // Statistics are recorded first, because recordFilterChange compares against the
            // previous values before it overwrites them.
            mReqCache.orderBy = sortTypeToOrder(level1);
            mReqCache.orderAsc = direction;
            mReqCache.start = 0;

            // Each keyword covers whole days up to one second before today's midnight; for "week"
            // the range starts 7 × 86400 seconds before midnight.
            if (TIME_MODEL_YESTERDAY.equals(time)) {
                mReqCache.beginTs = daysAgoTimestamp(1);
                mReqCache.endTs = (int) (DateUtil2.todayMidnightMillis() / 1000) - 1;
            } else if (TIME_7_DAYS.equals(time)) {
                mReqCache.beginTs = daysAgoTimestamp(7);
                mReqCache.endTs = (int) (DateUtil2.todayMidnightMillis() / 1000) - 1;
            } else if (TIME_30_DAYS.equals(time)) {
                mReqCache.beginTs = daysAgoTimestamp(30);
                mReqCache.endTs = (int) (DateUtil2.todayMidnightMillis() / 1000) - 1;
            }

            mFilterInfo.sort = level2;
            mFilterInfo.type = level1;
            mFilterInfo.date = time;

            loadData("reload", mFilterInfo, new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, String result) {
                    evaluateJsCallback(result);
                }
            });

            resetStartDate();

        } catch (Exception e) {
        }

    }

    /**
     * "portrait=true" locks portrait; any other value, or a missing one, gives orientation back to
     * the sensor.
     */
    public final void applyPortraitMode(String scheme) {
        Uri uri = Uri.parse(scheme);
        String portrait = uri.getQueryParameter("portrait");
        if ("true".equals(portrait)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // The bucket comes from the sensor listener, so it is 0 until the listener has seen a
            // change.
            if (mOrientation == 90 || mOrientation == -90) {
                // 当前为左右横屏时，先切换到 landscape，再切换到 sensor
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // The sensor mode is requested 500 ms later on the thread helper, after the
                // landscape request has been made.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CustomerServiceBehaviorDataMemberAnalysisActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }, 500);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    /**
     * Maps the page's sort type name to the numeric order code sent in the request, for example
     * "replyPer" gives 3 and "hongbao_money" gives 9.
     */
    public final int sortTypeToOrder(String type) {
        if ("chatNum".equals(type)) {
            return 1;
        } else if ("sendMsgNum".equals(type)) {
            return 2;
        } else if ("replyPer".equals(type)) {
            return 3;
        } else if ("firstReplyTime".equals(type)) {
            return 4;
        } else if ("feedbackNum".equals(type)) {
            return 5;
        } else if ("applyContactNum".equals(type)) {
            return 6;
        } else if ("customerIncr".equals(type)) {
            return 7;
        } else if ("hongbao_cnt".equals(type)) {
            return 8;
        } else if ("hongbao_money".equals(type)) {
            return 9;
        }

        // Unknown or null types fall back to code 1, the same code as "chatNum".
        return 1;
    }

    /**
     * Reports a sort statistic only when the type or direction differs from the last call, and a
     * date statistic when the date keyword differs; then it stores all three.
     */
    public final void recordFilterChange(String type, String sort, String date) {
        // 打点 start
        if (!mType.equals(type) || !mSort.equals(sort)) {
            // Only seven of the nine sort types have a statistics item; the two hongbao types
            // report nothing here.
            if ("chatNum".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_SORT_TOTAL_CHATS, 1);
            } else if ("sendMsgNum".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_SORT_MESSAGE_SENT, 1);
            } else if ("replyPer".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_SORT_CHATS_REPLIED, 1);
            } else if ("firstReplyTime".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_SORT_AVG_TIME_TO_1ST_REPLY, 1);
            } else if ("feedbackNum".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTIC_SORT_NEGATIVE_FEEDBACK, 1);
            } else if ("applyContactNum".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTIC_SORT_APPLY, 1);
            } else if ("customerIncr".equals(type)) {
                SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTIC_SORT_NEW_CUSTOMER, 1);
            }
        }
        if (!TextUtils.equals(mDate, date)) {
            SS.reportCount(SS.EmCountReportItem.BEHAVIOR_STATISTICS_MEMBER_FILTER_DATE, 1);
        }
        // 打点 end
        mType = type;
        // mDate is also written by initData and onDateRangeConfirmed, so a date label set there is
        // compared against the next keyword from the page.
        mSort = sort;
        mDate = date;
    }

    /**
     * Fetches the page after the last one returned, or tells the page right away that there is
     * nothing more.
     */
    public final void loadMore() {
        // When the server offset has reached the total, an empty list is sent under type
        // "lordmore"; before any load both are 0, so the reply is empty too.
        if (mNext >= mTotal) {

            String result = toContentJson(new WwCustomer.BehaviorDataVidItemList(), mFilterInfo, "lordmore");
            evaluateJsCallback(result);
            return;
        }
        // Example: with mNext 20 and mTotal 45 the next request starts at row 20.
        mReqCache.start = mNext;
        loadData("lordmore", mFilterInfo, new ICommonStringCallback() {
            @Override
            public void onResult(int errCode, String result) {
                evaluateJsCallback(result);
            }
        });
    }

    /**
     * The JSON text is inserted as the raw argument of a JavaScript call on the page; an empty
     * string gives a call with no argument.
     */
    public final void evaluateJsCallback(String json) {
        String callback = "javascript:JSAPI.upDataForClient(" + json + ")";
        Logger3.info(CommonActivity.TAG, "js callback", callback);
        JsBridge2.getInstance().executeJavaScript(mWebView, callback, null);
    }

    /**
     * Fills two placeholders in the template before it is loaded: an industry style number and a
     * hongbao on/off flag.
     */
    @Override
    public StringBuilder processHtml(StringBuilder html) {
        // Style is 1 for education, 2 for government, 3 for education and training, and 0
        // otherwise, checked in that order.
        int style = 0;
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            style = 1;
        } else if (EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()) {
            style = 2;
        } else if (EnterpriseMgrProvider.getInstance().isCurrentCorpEduTrainIndustry()) {
            style = 3;
        } else {
            style = 0;
        }

        String versionStyleTag = "$version$";
        // Only the first occurrence of each placeholder is replaced, since indexOf runs once.
        int versionStyleIndex = html.indexOf(versionStyleTag);
        if (versionStyleIndex != -1) {
            html.replace(versionStyleIndex, versionStyleIndex + versionStyleTag.length(), String.valueOf(style));
        }

        // The corporation config option is read as text and parsed; a missing or non-numeric value
        // is logged and counts as 0.
        String stringHongbaoEnable = ConfigManager2.getInstance().getCorpConfigOption("enable_wwwx_hongbao");
        int hongbaoEnable = 0;
        try {
            hongbaoEnable = Integer.parseInt(stringHongbaoEnable);
        } catch (Exception e) {
            Logger3.error(CommonActivity.TAG, "extraReplaceContent", e.getMessage());
        }
        boolean hasHongbaoFlag = false;
        // The flag is "1" only when the corporation info enables hongbao and the config option is
        // exactly 1.
        if (EnterpriseMgrProvider.getInstance().getCurrentCorpInfo().bEnableWwwxHongbao && hongbaoEnable == 1) {
            hasHongbaoFlag = true;
        }
        String hongbaoFlat = "$hongbaoflat$";

        int hongbaoFlatIndex = html.indexOf(hongbaoFlat);
        if (hongbaoFlatIndex != -1) {
            html.replace(hongbaoFlatIndex, hongbaoFlatIndex + hongbaoFlat.length(), hasHongbaoFlag ? "1" : "0");
        }

        return html;
    }

    /**
     * Second step of a load: receives the users for the row vids, keeps the full array for
     * toContentJson, and then asks for departments.
     */
    private class UserLoadCallback implements IGetUserByIdCallback {
        private final WwCustomer.BehaviorDataVidItemList vidList;
        private BehaviorDataLoadCallback loadCallback;

        public UserLoadCallback(BehaviorDataLoadCallback callback, WwCustomer.BehaviorDataVidItemList vidList) {
            this.loadCallback = callback;
            this.vidList = vidList;
        }

        /**
         * mUsers holds every returned user, including those filtered out below, so row indexes
         * stay aligned with the behaviour rows.
         */
        @Override
        public void onResult(int i, User[] users) {
            mUsers = users;
            List<User> result = new ArrayList<>();
            // Only users with a native handle above 0 are sent to the department lookup.
            for (User u : users) {
                if (u.getNativeHandle() > 0) {
                    result.add(u);
                }
            }
            User[] fetchUsers = new User[result.size()];
            result.toArray(fetchUsers);
            // The department step reaches the original load callback, and through it the filter
            // info, type and caller callback, through this callback.
            DepartmentService.getDepartmentService().GetUsersDepartments(fetchUsers, new DepartmentLoadCallback(this));
        }
    }

    /**
     * Last step of a load: reduces each user's departments to one and builds the JSON reply.
     */
    private class DepartmentLoadCallback implements IGetUsersDepartmentsCallback {

        private UserLoadCallback userLoadCallback;

        public DepartmentLoadCallback(UserLoadCallback userLoadCallback) {
            this.userLoadCallback = userLoadCallback;
        }

        /**
         * The outer array has one entry per looked-up user; each entry can be null or empty.
         */
        @Override
        public void onResult(int code, long[] id, Department[][] departments) {
            Department[] data = new Department[departments.length];
            int len = departments.length;
            // Each user's first department is kept; users with no departments get null, which
            // toContentJson turns into an empty party text.
            for (int i = 0; i < len; i++) {
                if (departments[i] != null && departments[i].length > 0) {
                    data[i] = departments[i][0];
                } else {
                    data[i] = null;
                }
            }
            mDepartments = data;
            // The reply is always passed on with code 0, because errors are handled earlier in
            // BehaviorDataLoadCallback.
            String result = buildContentData(userLoadCallback.loadCallback.activity, userLoadCallback.vidList, userLoadCallback.loadCallback.info, userLoadCallback.loadCallback.type);
            if (userLoadCallback.loadCallback.callback != null) {
                userLoadCallback.loadCallback.callback.onResult(0, result);
            }
        }
    }

    /**
     * First step of a load: receives the behaviour rows and paging numbers from the engine and
     * decides whether user lookups are needed.
     */
    private class BehaviorDataLoadCallback implements IGetBehaviorDataDetail2Callback {

        private final CustomerServiceBehaviorDataMemberAnalysisActivity activity;
        private final FilterInfo info;
        private final String type;
        private final ICommonStringCallback callback;

        public BehaviorDataLoadCallback(CustomerServiceBehaviorDataMemberAnalysisActivity param, FilterInfo filterInfo, String type, ICommonStringCallback callback) {
            activity = param;
            info = filterInfo;
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, WwCustomer.BehaviorDataVidItemList behaviorDataVidItemList, int next, int total) {
            // Paging numbers are stored only on success, so a failed page leaves mNext and mTotal
            // as they were.
            if (errCode == 0) {
                mNext = next;
                mTotal = total;
                List<Long> vidList = new ArrayList<>();
                // A vid is collected for each row, in row order, so the users come back aligned
                // with the rows.
                for (WwCustomer.BehaviorDataVidItem item : behaviorDataVidItemList.items) {
                    vidList.add(item.vid);
                }
                // With no rows there is nothing to look up, so the JSON is built at once; no rows
                // reach the builder's loop, so old mUsers and mDepartments are not read.
                if (vidList.size() > 0)
                    UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(vidList),
                            new UserSceneType(4, 0L),
                            new UserLoadCallback(this, behaviorDataVidItemList));
                else {
                    String result = buildContentData(activity, behaviorDataVidItemList, info, type);
                    if (callback != null) {
                        callback.onResult(0, result);
                    }
                }
            } else {
                // On failure the pending progress runnable is removed, progress is dismissed, an
                // empty list is still sent with code 0 so the page can update, and a toast reports
                // incomplete data.
                ThreadUtil.removeCallbacks(mLoadingRunnable);
                activity.dismissProgress();
                String result = buildContentData(activity, new WwCustomer.BehaviorDataVidItemList(), info, type);
                if (callback != null) {
                    callback.onResult(0, result);
                }
                ToastUtil2.showToast(WwUtil.getString(StringRes8.incomplete_data), 0);
            }
        }
    }

    /**
     * Builds the reply through the given activity instance, which here is always this activity.
     */
    private String buildContentData(CustomerServiceBehaviorDataMemberAnalysisActivity callback, WwCustomer.BehaviorDataVidItemList itemList, FilterInfo info, String type) {
        return callback.toContentJson(itemList, info, type);
    }

    /**
     * Joins each behaviour row with its member name and department text by row index and
     * serialises the list, filter info and type with Gson.
     */
    public final String toContentJson(WwCustomer.BehaviorDataVidItemList itemList, FilterInfo info, String type) {
        // A null list gives an empty string, which evaluateJsCallback still sends to the page.
        if (itemList == null) {
            return "";
        }
        List<ListData> listDatas = new ArrayList<>();
        int i = 0;
        // i counts every row, skipped ones included, so it keeps matching the index into mUsers
        // and mDepartments.
        for (WwCustomer.BehaviorDataVidItem item : itemList.items) {
            // Rows without data are left out of the reply, but i still moves past them.
            if (item == null || item.data == null) {
                ++i;
                continue;
            }
            ListData listData = new ListData();
            // Names are used only when the user array has exactly one entry per row; otherwise
            // memberName stays null.
            if (mUsers != null && mUsers.length == itemList.items.length) {
                listData.memberName = mUsers[i].getDisplayName();
            }
            // The same length check guards departments; on a mismatch every row gets empty party
            // text.
            if (mDepartments != null && mDepartments.length == itemList.items.length) {
                if (mDepartments[i] != null && mDepartments[i].getInfo() != null) {
                    listData.partyInfo = ContactNavigator.getInstance().getDepartmentDisplayName(mDepartments[i]);
                } else {
                    listData.partyInfo = "";
                }
            } else {
                listData.partyInfo = "";
            }
            // The vid is sent as a string, and openMemberDetail parses it back to a long when the
            // page asks for a member's details.
            listData.vid = String.valueOf(item.vid);
            listData.chatNum = item.data.chatCnt;
            listData.sendMsgNum = item.data.messageCnt;
            listData.replyPer = item.data.applyProportion;
            listData.firstReplyTime = item.data.applyMinute;
            listData.feedbackNum = item.data.negativeFeedback;
            listData.applyContactNum = item.data.applyContactCnt;
            listData.customerIncr = item.data.customerIncr;
            listData.hongbao_cnt = item.data.hongbaoCnt;
            listData.hongbao_money = item.data.hongbaoMoney;
            listDatas.add(listData);
            ++i;
        }
        ListData[] datas = new ListData[listDatas.size()];
        listDatas.toArray(datas);
        ContentData data = new ContentData();
        data.listdata = datas;
        data.filterInfo = info;
        data.type = type;
        // Field names of ContentData, ListData and FilterInfo become the JSON keys that the page
        // reads.
        return new Gson().toJson(data);
    }

    /**
     * Shows a progress dialog with an empty message; the failure path of a load removes it from
     * the thread queue and dismisses any progress.
     */
    private Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            showProgress("");
        }
    };

    /**
     * Shows the progress bar only while the page has not yet rendered.
     */
    private void showLoading() {
        ViewUtil.setVisible(mLoading, !firstWebRender);
    }

    /**
     * Launch arguments, carried in the intent as a Parcelable.
     */
    public static class Param implements Parcelable {
        public List<IContactItem> userList;
        public List<IContactItem> departList;
        public String dateStr;
        public long startTime;
        public long endTime;
        /**
         * When useReq is true, initData uses req in place of the default request.
         */
        public boolean useReq = false;
        public GetBehaviorDataDetailReq req = new GetBehaviorDataDetailReq();

        public Param() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fields are written in a fixed order: flag, request, user list, department list, date
         * string, start, end; the Parcel constructor must read them in the same order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeByte(this.useReq ? (byte) 1 : 0);
            parcel.writeParcelable(this.req, i);

            ContactNavigator.getInstance().writeTypedList_ContactItem(this.userList, parcel);

            ContactNavigator.getInstance().writeTypedList_ContactItem(this.departList, parcel);

            parcel.writeString(this.dateStr);
            parcel.writeLong(this.startTime);
            parcel.writeLong(this.endTime);
        }

        /**
         * Reads fields in the order writeToParcel wrote them; the lists start empty and are filled
         * by the contact navigator.
         */
        public Param(Parcel parcel) {
            this.useReq = parcel.readByte() != 0;
            this.req = parcel.readParcelable(GetBehaviorDataDetailReq.class.getClassLoader());

            this.userList = new ArrayList<>();
            ContactNavigator.getInstance().readTypedList_ContactItem(this.userList, parcel);

            this.departList = new ArrayList<>();
            ContactNavigator.getInstance().readTypedList_ContactItem(this.departList, parcel);

            this.dateStr = parcel.readString();
            this.startTime = parcel.readLong();
            this.endTime = parcel.readLong();
        }

        /**
         * Required by Parcelable so the intent can rebuild Param.
         */
        public static final Creator<Param> CREATOR = new Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {
                return new Param(source);
            }

            @Override
            public Param[] newArray(int size) {
                return new Param[size];
            }
        };
    }

    /**
     * Top-level JSON reply: the rows, the current filter, and "reload" or "lordmore" so the page
     * knows whether to replace or append.
     */
    public class ContentData implements IJsonData {
        public ListData[] listdata;
        public FilterInfo filterInfo;
        public String type;
    }

    /**
     * One row per member; the field names are the same strings sortTypeToOrder accepts, so a sort
     * type names both a column and an order code.
     */
    public class ListData implements IJsonData {
        public double replyPer;
        public long hongbao_money;
        public int hongbao_cnt;
        public int customerIncr, applyContactNum, feedbackNum, firstReplyTime, sendMsgNum, chatNum;
        public String partyInfo, memberName, vid;
    }

    /**
     * Filter state echoed back to the page; partyName and partyNameHiglight come from the base
     * class member selection.
     */
    public class FilterInfo implements IJsonData {
        public String sort, type, date, partyName, partyNameHiglight;
    }

    /**
     * Arguments of a getBehaviorDataDetail call, kept in one object so they can be logged,
     * parceled and changed one filter at a time.
     */
    public static class GetBehaviorDataDetailReq implements Parcelable {
        public long groupId;
        public long[] vids;
        public long[] partIds;
        public boolean selectAll;
        /**
         * beginTs and endTs are Unix times in whole seconds, stored as int.
         */
        public int beginTs;
        public int endTs;
        /**
         * start is the row offset for paging; orderBy is a code from sortTypeToOrder, and orderAsc
         * true means ascending.
         */
        public int start;
        public int orderBy;
        public boolean orderAsc;

        public GetBehaviorDataDetailReq() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by loadData's log line; the arrays are printed element by element through
         * Arrays.toString.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("GetBehaviorDataDetailReq{");
            sb.append("groupId=").append(groupId);
            sb.append(", vids=").append(Arrays.toString(vids));
            sb.append(", partIds=").append(Arrays.toString(partIds));
            sb.append(", selectAll=").append(selectAll);
            sb.append(", beginTs=").append(beginTs);
            sb.append(", endTs=").append(endTs);
            sb.append(", start=").append(start);
            sb.append(", orderBy=").append(orderBy);
            sb.append(", orderAsc=").append(orderAsc);
            sb.append('}');
            return sb.toString();
        }

        /**
         * The booleans are written as single bytes, 1 or 0; the order must match the Parcel
         * constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.groupId);
            dest.writeLongArray(this.vids);
            dest.writeLongArray(this.partIds);
            dest.writeByte(this.selectAll ? (byte) 1 : (byte) 0);
            dest.writeInt(this.beginTs);
            dest.writeInt(this.endTs);
            dest.writeInt(this.start);
            dest.writeInt(this.orderBy);
            dest.writeByte(this.orderAsc ? (byte) 1 : (byte) 0);
        }

        /**
         * Reads fields back in the order writeToParcel wrote them; any nonzero byte counts as
         * true.
         */
        public GetBehaviorDataDetailReq(Parcel in) {
            this.groupId = in.readLong();
            this.vids = in.createLongArray();
            this.partIds = in.createLongArray();
            this.selectAll = in.readByte() != 0;
            this.beginTs = in.readInt();
            this.endTs = in.readInt();
            this.start = in.readInt();
            this.orderBy = in.readInt();
            this.orderAsc = in.readByte() != 0;
        }

        public static final Parcelable.Creator<GetBehaviorDataDetailReq> CREATOR = new Parcelable.Creator<GetBehaviorDataDetailReq>() {
            @Override
            public GetBehaviorDataDetailReq createFromParcel(Parcel source) {
                return new GetBehaviorDataDetailReq(source);
            }

            @Override
            public GetBehaviorDataDetailReq[] newArray(int size) {
                return new GetBehaviorDataDetailReq[size];
            }
        };
    }
}
