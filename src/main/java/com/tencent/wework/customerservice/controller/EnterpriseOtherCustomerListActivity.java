/*
 * Opens the customer list of a single member, reusing AllEnterpriseCustomerListActivity with a
 * fragment of its own. The member travels as a Params parcel under the "param" extra: createIntent
 * writes it and initData reads it back into mParams. The fragment then uses mParams for its titles
 * and for opening the member's contact details.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.User;

public class EnterpriseOtherCustomerListActivity extends AllEnterpriseCustomerListActivity {
    /**
     * Null when the launching intent carries no "param" extra. The fragment reads mParams.user
     * directly, so start this screen through createIntent with a user set.
     */
    public Params mParams;

    @Override
    public EnterpriseCustomerListBaseFragment createFragment() {
        final AllEnterpriseCustomerListFragment allEnterpriseCustomerListFragment = new EnterpriseOtherCustomerListFragment();
        // Seeds the fragment with the service's statistics range info before it is attached.
        allEnterpriseCustomerListFragment.setInitKfMemInfo(CustomerServiceToolService.getService().GetStatisticsRangeInfo());
        return allEnterpriseCustomerListFragment;
    }

    public static Intent createIntent(final Context context, final Params params) {
        final Intent intent = new Intent(context, EnterpriseOtherCustomerListActivity.class);
        intent.putExtra("param", params);
        return intent;
    }

    @Override
    public void initData(final Context context, final AttributeSet set) {
        super.initData(context, set);
        if (this.getIntent() != null) {
            this.mParams = (Params) this.getIntent().getParcelableExtra("param");
        }
    }

    /**
     * Parcelable wrapper around the one User whose customers are listed.
     */
    public static class Params implements Parcelable {
        public User user;
        public static final Creator<Params> CREATOR;

        static {
            CREATOR = new Creator<Params>() {
                @Override
                public Params createFromParcel(final Parcel parcel) {
                    return new Params(parcel);
                }

                @Override
                public Params[] newArray(final int n) {
                    return new Params[n];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int n) {
            // The user is the only value written. The parcel constructor must read it back in the
            // same order with a matching class loader.
            parcel.writeParcelable(this.user, n);
        }

        public Params() {
        }

        public Params(final Parcel parcel) {
            // User's own class loader is given so the nested parcelable can be rebuilt.
            this.user = (User) parcel.readParcelable(User.class.getClassLoader());
        }
    }

}
