/*
 * Shows a customer's archived history as a vertical list of mark views, one per archive entry
 * whose followVid is positive, each headed by the entry's date and its follower's display name.
 * initView sets up the top bar, starts an asynchronous lookup of follower names, then builds the
 * views at once with empty names. When the lookup succeeds it fills mFollowerList and rebuilds the
 * whole list on the UI thread, so names appear on the second pass. Param carries the customer
 * relation info into the screen through a Parcel. The name at position i of mFollowerList goes on
 * the i-th built view.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.views.CustomerHistoryMarkView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelHelper;
import unnamed.StringUtil;
import unnamed.DateUtil3;
import unnamed.BaseStringUtil;
import unnamed.Logger3;
import unnamed.ThreadUtil;
import unnamed.DrawableRes14;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.StringRes13;
import unnamed.UserManagerProvider;

public class CustomerHistoryActivity extends CommonActivity {
    private ViewGroup mCustomerMainLayout;
    /**
     * Set from getParam in initData; both isDataInvalid and the builders read it without a null
     * check, so initData must run first.
     */
    private Param mParam;
    /**
     * Shared between loadFollowerNames, whose callback appends to it, and buildMarkViews, which
     * reads it by view index.
     */
    private ArrayList<String> mFollowerList;

    @Override
    public int baseContentLayout() {
        return LayoutRes11.customer_history_layout;
    }

    @Override
    public void bindView() {
        super.bindView();
        this.mCustomerMainLayout = (ViewGroup) findViewById(IdRes9.customer_main_layout);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mParam = (Param) getParam();
        mFollowerList = new ArrayList<>();
    }

    public final void initTopBar() {
        // Slot 1 gets a drawable and no text; slot 2 gets only the title string.
        getTopBar().setButton(1, DrawableRes14.top_bar_left_icon, 0);

        int strId = StringRes13.customer_history_title;
        getTopBar().setButton(2, 0, BaseStringUtil.getString(strId));
    }

    @Override
    public void initView() {
        super.initView();
        this.initTopBar();
        this.loadFollowerNames();
        this.buildMarkViews();
    }

    /**
     * Clears and rebuilds every mark view from scratch, so it can be called again after names
     * arrive without duplicating rows.
     */
    public final void buildMarkViews() {
        if (this.isDataInvalid()) {
            return;
        }

        // After this clear, exactly one child is added per shown entry, which keeps index equal to
        // the child position read back below.
        this.mCustomerMainLayout.removeAllViews();

        int index = 0;

        for (final WwCustomer.CustomerTagInfo info : mParam.customerRelationInfo.archiveTagList.items) {
            if (info == null ||
                    info.followVid <= 0) {
                continue;
            }
            final CustomerHistoryMarkView markView = new CustomerHistoryMarkView(this);

            final String remark = StringUtil.fromBytes(info.customerRemark);
            final String describe = StringUtil.fromBytes(info.customerDesc);
            final String avatar = StringUtil.fromBytes(info.remarkUrl);

            final ArrayList<String> phoneNumberList = new ArrayList<>();
            // Null or empty phone entries are dropped, so a tag with no usable numbers binds an
            // empty list.
            if (info.mobiles != null &&
                    info.mobiles.length > 0) {
                for (byte[] bytes : info.mobiles) {
                    if (bytes != null &&
                            bytes.length != 0) {
                        phoneNumberList.add(StringUtil.fromBytes(bytes));
                    }
                }
            }

            markView.bindData(remark,
                              phoneNumberList,
                              describe,
                              avatar, "", true);
            markView.setBackground(WwUtil.getDrawable(DrawableRes14.history_mark_background));

            // tagTime is in seconds and the formatter takes milliseconds, e.g. a tagTime of 60
            // becomes 60000.
            final long time = info.tagTime * 1000L;
            // Before names arrive, or when fewer names than views came back, the bounds check
            // gives an empty name instead of throwing.
            markView.setHeaderTexts(DateUtil3.formatTime("yyyy-MM-dd", time), index < mFollowerList.size() ? mFollowerList.get(index) : "");

            this.mCustomerMainLayout.addView(markView);

            // Because the container was cleared and index counts only added views, this is the
            // view just added.
            final View view = mCustomerMainLayout.getChildAt(index);

            if (view != null) {
                final ViewGroup.LayoutParams lp = view.getLayoutParams();
                if (lp != null) {
                    // The cast requires the container to hand out LinearLayout params; each row
                    // then gets a 10 dp gap below it.
                    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
                    params.bottomMargin = WwUtil.dip2px(10);
                    view.setLayoutParams(params);
                }
            }

            index++;
        }
    }

    /**
     * True when the relation info, its archive tag list, or the item array is null, or the array
     * has no items; a warning is logged each time.
     */
    public final boolean isDataInvalid() {
        boolean isInvalid = false;

        final WwCustomer.CustomerRelationInfo customerRelationInfo = mParam.customerRelationInfo;

        if (customerRelationInfo == null ||
                customerRelationInfo.archiveTagList == null ||
                customerRelationInfo.archiveTagList.items == null ||
                customerRelationInfo.archiveTagList.items.length == 0) {
            Logger3.warn(TAG, "data error");
            isInvalid = true;
        }

        return isInvalid;
    }

    @Override
    public String logTag() {
        return "CustomerHistoryActivity";
    }

    /**
     * Collects the follower ids of the entries buildMarkViews will show, in the same order, and
     * requests their users in one call.
     */
    public final void loadFollowerNames() {
        if (this.isDataInvalid()) {
            return;
        }

        final int count = this.mParam.customerRelationInfo.archiveTagList.items.length;

        final List<Long> followerIds = new ArrayList<>();

        for (int k = 0; k < count; k++) {
            if (this.mParam.customerRelationInfo.archiveTagList.items[k] != null &&
                    this.mParam.customerRelationInfo.archiveTagList.items[k].followVid > 0) {
                followerIds.add(this.mParam.customerRelationInfo.archiveTagList.items[k].followVid);
            }
        }

        // With no positive ids there is nothing to look up, and mFollowerList keeps whatever it
        // held.
        if (followerIds.size() == 0) {
            return;
        }

        // Cleared before the request so the callback's appends start at position 0.
        this.mFollowerList.clear();

        long[] ids = new long[followerIds.size()];
        for (int i = 0; i < followerIds.size(); i++) {
            ids[i] = followerIds.get(i);
        }

        UserManagerProvider.getUserManager().getUserByIdWithScene(ids,
                                                                  4,
                                                                  0,
                                                                  new IGetUserByIdCallback() {
                                                                      @Override
                                                                      public void onResult(int errorCode, User[] users) {
                                                                          // On an error code or an empty result nothing is
                                                                          // added and no rebuild happens, so the headers keep
                                                                          // empty names.
                                                                          if (errorCode != 0) {

                                                                              Logger3.error(TAG, "getUserByIdWithScene errorCode: ", errorCode);

                                                                              return;
                                                                          }

                                                                          if (users == null ||
                                                                                  users.length == 0) {
                                                                              Logger3.error(TAG, "getUserByIdWithScene users is null ");

                                                                              return;
                                                                          }

                                                                          for (User user : users) {
                                                                              // Null users keep an empty name so positions stay
                                                                              // aligned, and names keep the order of the returned array.
                                                                              mFollowerList.add(user != null ? user.getDisplayName() : "");
                                                                          }

                                                                          // The rebuild touches views, so it is posted to the
                                                                          // UI thread rather than run on the callback's
                                                                          // thread.
                                                                          ThreadUtil.runOnUiThread(new Runnable() {
                                                                              @Override
                                                                              public void run() {
                                                                                  buildMarkViews();
                                                                              }
                                                                          });
                                                                      }
                                                                  });
    }

    /**
     * Parcel payload holding one relation-info message; writeToParcel and the Parcel constructor
     * must write and read it in the same order.
     */
    public static class Param implements Parcelable {
        public WwCustomer.CustomerRelationInfo customerRelationInfo;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelHelper.writeMessage(dest, customerRelationInfo);
        }

        public Param() {
        }

        public Param(Parcel in) {
            customerRelationInfo = ParcelHelper.readMessage(in, WwCustomer.CustomerRelationInfo.class);
        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {
            @Override
            public Param createFromParcel(Parcel source) {return new Param(source);}

            @Override
            public Param[] newArray(int size) {return new Param[size];}
        };

        @Override
        public int describeContents() {
            // No file descriptors are carried, so no content flags are reported.
            return 0;
        }
    }
}
