/*
 * Thin host activity for CustomerServiceWelcomeMessageListFragment. It supplies the list layout,
 * hides the inherited top bar and places a new fragment into the container with a replace
 * transaction.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.wework.common.controller.CommonActivity;

import androidx.fragment.app.FragmentTransaction;
import unnamed.IdRes6;
import unnamed.ResourceIds13;

public class CustomerServiceWelcomeMessageListActivity extends CommonActivity {

    private CustomerServiceWelcomeMessageListFragment mCurrFragment;

    private Param mParam;

    /**
     * Carries no data: writeToParcel writes nothing and the Parcel constructor reads nothing, so
     * the two stay matched.
     */
    public static class Param implements Parcelable {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        public Param() {
        }

        public Param(Parcel source) {

        }

        public static final Parcelable.Creator<Param> CREATOR = new Parcelable.Creator<Param>() {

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

    @Override
    public int baseContentLayout() {
        return ResourceIds13.customerservice_welcomemsg_list;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        // The cast throws if getParam returns a Parcelable of any other type; a null passes
        // through unchanged.
        mParam = (Param) getParam();
    }

    @Override
    public void initView() {
        super.initView();

        initTopBar();

        addListFragment();
    }

    private void initTopBar() {
        // GONE removes the common top bar from the layout entirely, leaving the whole screen to
        // the fragment container.
        getTopBar().setVisibility(View.GONE);
    }

    private void addListFragment() {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        mCurrFragment = new CustomerServiceWelcomeMessageListFragment();
        // replace removes any fragment already in the container before adding the new one, so
        // repeated calls do not stack lists.
        trans.replace(IdRes6.fragment_container, mCurrFragment);
        trans.commit();
    }


    @Override
    public String logTag() {
        return "CustomerServiceWelcomeMessageListActivity";
    }
}
