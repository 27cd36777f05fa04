/*
 * A full-screen calendar schedule search panel: a mask, a loading/empty view, a result list and
 * finally a search bar are stacked in one FrameLayout, with the bar added last so it draws on top.
 * Each text change lowercases the key and submits a task to the runner; a non-empty key makes
 * loadSearchData feed the key to a cursor that startSearch builds on a background thread, while an
 * empty key hides the list and empty view. The cursor's refresh hook calls updateContent, which
 * shows either the no-result tips or the list, then scrolls to the first schedule not earlier than
 * now. The searching flag gates both text handling and updateEmptyView, and every read of the
 * cursor blocks on searchFuture.
 */
package com.tencent.qqmail.calendar.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.qqmail.calendar.data.ScheduleSearchCursor;
import com.tencent.qqmail.calendar.model.QMCalendarManager;
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.ui.QMSearchBar;
import com.tencent.qqmail.view.QMContentLoadingView;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import unnamed.CalStatsReporter;
import unnamed.ColorRes18;
import unnamed.DimenRes13;
import unnamed.LayoutIds15;
import unnamed.ScheduleSearchAdapter;
import unnamed.SearchKeyUtil;
import unnamed.SearchTaskRunner;
import unnamed.StringResourceIds;
import unnamed.StringUtil2;
import unnamed.ThreadUtil2;

public class CalendarSearchView extends FrameLayout {
    public ListView listView;
    public ScheduleSearchAdapter adapter;
    public QMContentLoadingView emptyView;
    public Runnable cancelCallback;
    public Future<ScheduleSearchCursor> searchFuture;
    /**
     * Receives one task per text change; each task reads searchKey when it executes, not when it
     * was submitted.
     */
    public SearchTaskRunner taskRunner = new SearchTaskRunner();
    public String searchKey = "";
    public QMSearchBar searchBar;
    public boolean searching = false;
    public View maskView;
    public Context context;

    public CalendarSearchView(@NonNull Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP
        ));
        this.context = context;
        initMaskView();
        initLoadingView();
        initListView();
        initSearchBar();
        // Set only after the bar exists, so any text change fired during construction is ignored
        // by the text watcher's guard.
        searching = true;
    }

    public View getMaskView() {
        return maskView;
    }

    /**
     * Scans items in order and returns the index of the first one whose start time is not before
     * now; if every item is earlier, the last index is returned. Example: start times of now-2h,
     * now-1h, now+1h give 2, and three items all in the past also give 2. The caller must ensure
     * count > 0, because the log line reads the item at the returned index.
     */
    public final int findMiddlePosition(ScheduleSearchCursor dataSource) {
        long current = System.currentTimeMillis();
        int count = dataSource.getCount();

        int middle = 0;

        for (int i = 0; i < count; ++i) {
            long startTime = dataSource.getItem(i).getStartTime();
            if (startTime - current < 0) {
                middle = i;
                continue;
            }

            middle = i;
            break;
        }

        QMLog.log(Log.VERBOSE, "CalendarSearchView", "middle time " + dataSource.getItem(middle).getStartTime());

        return middle;
    }

    /**
     * Returns false when no input method service is available, otherwise the result of hiding the
     * keyboard attached to the edit field's window.
     */
    public final boolean hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) WwUtil.appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return false;
        }
        return imm.hideSoftInputFromWindow(searchBar.editView.getWindowToken(), 0);
    }

    public final void initLoadingView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP
        );
        // The top margin offsets this view by the same amount as the mask.
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(DimenRes13.search_content_margin_top), 0, 0);
        emptyView = new QMContentLoadingView(getContext());
        emptyView.setLayoutParams(layoutParams);
        emptyView.setVisibility(GONE);
        // Starts hidden; showEmptyState makes it visible with the no-result tips.
        emptyView.reset();
        addView(emptyView);
    }

    public final void initMaskView() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP
        );
        layoutParams.setMargins(0, getResources().getDimensionPixelSize(DimenRes13.search_content_margin_top), 0, 0);
        // Inflated without a parent, so the params set after addView replace the default ones.
        maskView = View.inflate(context, LayoutIds15.search_mask, null);
        addView(maskView);
        maskView.setLayoutParams(layoutParams);
    }

    public final void initListView() {
        listView = new ListView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.TOP
        );
        layoutParams.setMargins(0,
                getContext().getResources().getDimensionPixelSize(DimenRes13.search_list_margin_top),
                0, 0);
        addView(listView, layoutParams);

        listView.setBackgroundColor(WwUtil.getColor(ColorRes18.search_list_background));
        listView.setDivider(new ColorDrawable(getResources().getColor(ColorRes18.search_list_divider)));
        listView.setFadingEdgeLength(0);
        // Kept invisible until showResults binds data and shows it.
        listView.setVisibility(INVISIBLE);
    }

    public final void initSearchBar() {
        searchBar = new QMSearchBar(getContext());
        searchBar.setStateSearch();
        searchBar.setBtnRight();
        searchBar.getBtnRight().setText(getContext().getString(StringResourceIds.search_cancel));
        searchBar.getBtnRight().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点取消
                if (cancelCallback != null) {
                    cancelCallback.run();
                }
            }
        });

        searchBar.editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hides the keyboard on done, go or a plain enter; returning false leaves default
                // editor handling in place.
                if ((i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_NULL
                        || i == EditorInfo.IME_ACTION_GO)) {
                    hideSoftInput();
                }
                return false;
            }
        });

        searchBar.editView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // 保护
                if (!searching) {
                    return;
                }

                // Captures whether the previous key was valid, so the report below fires only when
                // a valid key turns invalid, for example when the field is cleared.
                boolean isSearching = SearchKeyUtil.isValidKey(searchKey);

                // Lowercased with the default locale before being stored and searched.
                searchKey = charSequence.toString().toLowerCase(Locale.getDefault());

                if (isSearching && !SearchKeyUtil.isValidKey(searchKey)) {
                    CalStatsReporter.reportSearch();
                }

                taskRunner.submit(new SearchTaskRunner.SearchTask(getContext()) {
                    @Override
                    public void execute() {

                        // 若查询字符不为空则查询
                        if (!StringUtil2.isEmpty(searchKey)) {
                            // Passes no callback; results reach the UI through the cursor's
                            // onRefresh hook set in startSearch.
                            loadSearchData(null);
                        } else {
                            // The view changes are posted to the main thread rather than applied
                            // inside the task.
                            ThreadUtil2.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    listView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.GONE);
                                }
                            });
                        }

                        // Runs after either branch; it only acts while searching and the key is
                        // empty.
                        updateEmptyView();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        LayoutParams lp = new LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.TOP
        );

        addView(searchBar, lp);

        // Focus goes to the edit field so typing can start at once.
        searchBar.editView.requestFocus();
    }

    /**
     * Lazily starts the background search on first use, then sets the current key and refreshes.
     * getSearchDataSource blocks on the future, so the first call waits until the cursor has been
     * built.
     */
    public final void loadSearchData(QMRefreshCallback callback) {
        // 保护
        if (getSearchDataSource() == null) {
            startSearch();
        }
        getSearchDataSource().setSearchKey(searchKey);
        getSearchDataSource().refresh(false, callback);
    }

    public void setCancelCallback(Runnable runnable) {
        cancelCallback = runnable;
    }

    /**
     * Replaces the emptyView reference with the given view; its touch listener consumes every
     * touch so none reach views beneath it.
     */
    public void setListEmptyView(QMContentLoadingView view) {
        emptyView = view;
        emptyView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // do nothing
                return true;
            }
        });
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Turning searching off hides the list; turning it on shows nothing by itself.
     */
    public void setSearch(boolean searching) {
        this.searching = searching;
        if (!searching) {
            listView.setVisibility(GONE);
        }
    }

    /**
     * Chooses the empty state when there is no cursor yet or it has zero rows, otherwise the
     * result list.
     */
    public final void updateContent() {
        if (getSearchDataSource() == null || getSearchDataSource().getCount() == 0) {
            showEmptyState();
        } else {
            showResults();
        }
    }

    /**
     * Any failure while reading the cursor is logged rather than thrown.
     */
    public final void scrollToCurrentTime() {
        try {
            ScheduleSearchCursor dataSource = getSearchDataSource();
            if (dataSource != null && dataSource.getCount() > 0) {
                // 顶部索引
                int middlePosition = findMiddlePosition(dataSource);
                // The selection is posted so it is applied on the list's message queue, after the
                // adapter change made in showResults.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelectionFromTop(middlePosition, 0);
                    }
                });
            }
        } catch (Exception e) {
            QMLog.log(Log.ERROR, "CalendarSearchView", Log.getStackTraceString(e));
        }
    }

    public final void startSearch() {
        // Builds and refreshes the cursor off the calling thread; the future stores it for every
        // later getSearchDataSource call.
        searchFuture = ThreadUtil2.submit(new Callable<ScheduleSearchCursor>() {
            @Override
            public ScheduleSearchCursor call() {
                ScheduleSearchCursor cursor = QMCalendarManager.getInstance().searchSchedules(searchKey);
                cursor.refresh(true, null);
                // Hooks cursor refreshes to updateContent so the list or empty state follows the
                // data.
                cursor.setOnRefresh(new Runnable() {
                    @Override
                    public void run() {
                        updateContent();

                    }
                });
                cursor.setContext(context);
                return cursor;
            }
        });
    }

    public final void showEmptyState() {
        listView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        emptyView.showTips(StringResourceIds.search_no_result);
    }

    public final void showResults() {
        // 显示查询结果
        if (adapter == null) {
            // Created once and bound to the cursor; later refreshes only notify it.
            adapter = new ScheduleSearchAdapter(context, getSearchDataSource());
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        listView.setVisibility(VISIBLE);
        emptyView.hide();

        // 滚动到前置事件
        scrollToCurrentTime();
    }

    /**
     * Only clears the empty view; a non-empty key leaves it as updateContent set it.
     */
    public final void updateEmptyView() {
        // 若已经不处于搜索状态
        if (!searching) {
            return;
        }

        if (StringUtil2.isEmpty(searchKey)) {
            emptyView.setVisibility(GONE);
        }
    }

    /**
     * Blocks until the search future finishes; returns null before startSearch has run, and logs
     * and returns null if get throws.
     */
    private ScheduleSearchCursor getSearchDataSource() {
        try {
            return searchFuture == null ? null : searchFuture.get();

        } catch (Exception e) {
            QMLog.log(Log.ERROR, "CalendarSearchView", "getSearchScheduleSource failed. " + e.toString());
        }
        return null;
    }
}
