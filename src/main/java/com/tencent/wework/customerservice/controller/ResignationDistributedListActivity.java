/*
 * Hosts one of two resignation-inheritance list fragments in a container, chosen by the pageType
 * of a parcelled Params passed in the intent. initData reads Params and falls back to a default
 * instance with pageType 0 when the intent or extra is missing, and initView then creates the
 * fragment, forwards all intent extras to it as arguments and adds it.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceAllResignedMemberFragment;
import com.tencent.wework.customerservice.resignationInheritance.controller.ResignationInheritanceDistributionRecordFragment;

import unnamed.Logger3;
import unnamed.IdRes6;
import unnamed.ResourceIds13;

public class ResignationDistributedListActivity extends SuperActivity {
    private static final String TAG = "ResignationDistributedListActivity";
    /**
     * Starts with pageType 0; initData replaces it with the intent extra when one is present.
     */
    private Params mParams = new Params();

    public static Intent createLaunchIntent(final Activity activity,
                                            final Params params) {
        // The params extra is put unconditionally, so a null params yields an intent whose extra
        // initData reads back as null and replaces with defaults.
        Intent intent = new Intent(activity, ResignationDistributedListActivity.class);
        intent.putExtra("extra_key_intent_data_params", params);
        return intent;
    }

    /** The form the customer service API calls. */
    public static Intent obtainIntent(final Activity activity, final Params params) {
        return createLaunchIntent(activity, params);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);

        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra("extra_key_intent_data_params");
        }

        // Covers a missing intent or extra, so initView can read pageType without a null check.
        if (mParams == null) {
            mParams = new Params();
        }
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        super.initLayout(layoutInflater);

        setContentView(ResourceIds13.resignation_distributed_list_activity);
        return null;
    }

    @Override
    public void initView() {
        Fragment fragment = null;
        // pageType 0 shows the distribution list (the resigned members whose customers wait to be
        // distributed) and 1 the distributed list (the distribution records). Any other value logs
        // a warning and adds no fragment.
        switch (mParams.pageType) {
            case 0:
                fragment = new ResignationInheritanceAllResignedMemberFragment();
                break;
            case 1:
                fragment = new ResignationInheritanceDistributionRecordFragment();
                break;
            default:
                Logger3.warn(TAG, "initView", "invalid pageType.", mParams.pageType);
                return;
        }

        // The fragment receives the whole extras bundle, including the parcelled Params, as its
        // arguments.
        if (getIntent() != null) {
            fragment.setArguments(getIntent().getExtras());
        }

        addFragment(fragment, IdRes6.fragment_container);
    }

    /**
     * 用于传递的参数
     */
    public static class Params implements Parcelable {

        @Override
        public void writeToParcel(Parcel out, int i) {
            // Only pageType is parcelled; the Parcel constructor reads that single int back.
            out.writeInt(pageType);
        }

        public Params(){
        }

        public Params(final Parcel in) {
            pageType = in.readInt();
        }

        public static final Creator<Params> CREATOR = new Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel in) {
                return new Params(in);
            }

            @Override
            public Params[] newArray(int size) {
                return new Params[size];
            }
        };

        public int pageType = 0;

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
