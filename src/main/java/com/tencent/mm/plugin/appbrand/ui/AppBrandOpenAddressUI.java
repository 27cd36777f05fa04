/*
 * Screen that lists the user's receipt addresses with a search mode in the top bar. On each resume
 * it either requests the addresses, if address access was already granted, or first shows a dialog
 * whose confirm button records the grant and then requests. A successful response is bound to the
 * adapter, which rebinds rows and, through the data observer, shows or hides the empty view, and
 * is copied into a static cache. That cache is bound when the list is set up, so a later instance
 * of the screen can show the last result before its own request completes.
 */
package com.tencent.mm.plugin.appbrand.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.luggage.login.ReceiptAddressQuery;
import com.tencent.mm.protocal.protobuf.RcptInfoNode;
import com.tencent.mm.protocal.protobuf.RcptInfoQueryResponse;
import com.tencent.mm.vending.pipeline.PipeableTerminal;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.AppConfig;
import unnamed.DialogUtil;
import unnamed.Drawables;
import unnamed.Layouts;
import unnamed.Logger;
import unnamed.Strings;
import unnamed.ViewIds;

public class AppBrandOpenAddressUI extends SuperActivity {
    private final static String TAG = "AppBrandOpenAddressUI";

    private RecyclerView listView;
    private EmptyViewStub emptyView;
    private TopBarView topBarView;

    /**
     * Static, so it outlives any one activity instance; it is replaced, never modified in place,
     * after each successful request.
     */
    private static ArrayList<RcptInfoNode> simpleCache = new ArrayList();

    /**
     * Created with the activity object, so it exists before initView wires it to the list.
     */
    private AppBrandOpenAddressListAdapter listAdapter = new AppBrandOpenAddressListAdapter();

    private void bindViews() {
        topBarView = (TopBarView) findViewById(ViewIds.top_bar);
        listView = (RecyclerView)findViewById(ViewIds.address_list);
        emptyView = (EmptyViewStub)findViewById(ViewIds.empty_view);
    }

    @Override
    public void initView() {
        // The layout must be set before bindViews, or the lookups find nothing.
        setContentView(Layouts.appbrand_open_address_ui);
        bindViews();
        initTopBarView();
        initListView();
    }

    private void initListView() {
        if (listView == null) {
            return;
        }
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        listView.setAdapter(listAdapter);
        // Registered before bindData so the first notifyDataSetChanged already updates the empty
        // view, for example showing it when the cache holds no addresses.
        listAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                updateEmptyView();
            }
        });
        listAdapter.bindData(simpleCache);
    }

    private void initTopBarView() {
        if  (topBarView == null) {
            return;
        }
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View button, int id) {
                switch (id) {
                    // left button: leave search mode or close the page
                    case 1:
                        if (topBarView.isSearchMode()) {
                            updateSearchMode(false);
                        } else {
                            WwUtil.hideSoftInput(button);
                            finish();
                        }
                        break;
                    // search button
                    case 8:
                        if (!topBarView.isSearchMode()) {
                            updateSearchMode(true);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // Puts the bar into its normal state at start, which is where the back icon and the right
        // text button get set.
        updateSearchMode(false);
    }

    private void updateSearchMode(boolean isSearchMode) {
        if (topBarView == null) {
            return;
        }
        if (isSearchMode) {
            // The text watcher is passed on so each edit in the search field drives filterData.
            topBarView.setSearchMode(searchCallback);
            // Entering search snapshots the current list as the starting search results.
            listAdapter.changeSearchMode(true);
        } else {
            topBarView.setNoneSearchMode();
            topBarView.setButton(1, Drawables.top_bar_back_icon, 0);
            topBarView.setButton(2, 0, WwUtil.getString(Strings.address_top_bar_right_text));
            // Leaving search makes the adapter show the full list again; the old search list stays
            // stored but unused.
            listAdapter.changeSearchMode(false);
        }
    }

    /**
     * An instance field initialized with the activity, so it already exists when initTopBarView
     * first calls updateSearchMode.
     */
    public final TextWatcher searchCallback = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit rebuilds the search list from the full list, so results never depend on
            // the previous query.
            listAdapter.filterData(s.toString());
        }
    };

    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // Reads the list the adapter is currently showing, so in search mode an empty search
        // result also shows the empty view.
        if (listAdapter.isEmpty()) {
            emptyView.show();
        } else {
            emptyView.hide();
        }
    }

    private void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, an authorized user gets a fresh request each time the
        // screen returns to the foreground.
        if (AppConfig.ADDRESS_AUTHORIZED.get()) {
            doRequestData();
            return;
        }
        // The dialog has no negative action here, and until it is confirmed it appears again on
        // every resume.
        DialogUtil.showDialog(this, WwUtil.getString(Strings.address_auth_dialog_title), WwUtil.getString(Strings.address_auth_dialog_message), WwUtil.getString(Strings.dialog_confirm), null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The grant is stored before requesting so later resumes go straight to
                // doRequestData.
                AppConfig.ADDRESS_AUTHORIZED.set(true);
                doRequestData();
            }
        });
    }

    private void doRequestData() {
        ReceiptAddressQuery.sync().onTerminate(new PipeableTerminal.Terminate<RcptInfoQueryResponse>() {
            @Override
            public void onTerminate(RcptInfoQueryResponse response) {
                try {
                    // A null response or a missing rcptinfolist throws here and is handled by the
                    // catch as a failure.
                    LinkedList<RcptInfoNode> nodeList = response.rcptinfolist.rcptinfolist;
                    // A null node list is turned into an empty one so the adapter always gets a
                    // list and the empty view can show.
                    onRequestDataDone(nodeList != null ? nodeList : new LinkedList<RcptInfoNode>());
                    // The cache is written only after binding succeeds, so an exception while
                    // binding leaves the previous cache in place.
                    if (nodeList == null) {
                        simpleCache = new ArrayList<>();
                    } else {
                        // A copy is cached while the adapter keeps the response's list itself.
                        simpleCache = new ArrayList(nodeList);
                    }
                } catch (Exception e) {
                    onRequestDataFail();
                }
            }
        }).onInterrupt(new PipeableTerminal.Interrupt() {
            @Override
            public void onInterrupt(Object obj) {
                // An interrupted request is logged with its reason and treated like a failed one.
                Logger.info(TAG, "onInterrupt, reason:", obj);
                onRequestDataFail();
            }
        });
    }

    private void onRequestDataFail() {
    }

    private void onRequestDataDone(LinkedList<RcptInfoNode> data) {
        // Binding triggers notifyDataSetChanged, which rebinds rows with the listener set next and
        // updates the empty view.
        listAdapter.bindData(data);
        listAdapter.setOnItemClickListner(new AppBrandOpenAddressListAdapter.IOnItemClickListner() {
            @Override
            public void onItemClick(AppBrandOpenAddressListVH target, RcptInfoNode rcptInfo) {
                onSelectDone(rcptInfo);
            }
        });
        updateViews();
    }

    private void onSelectDone(RcptInfoNode node) {
        // A click on a row whose holder has no item yet is ignored.
        if (node == null) {
            return;
        }
        new Intent();
        finish();
    }
}
