/*
 * Search screen launched through createIntent with parcelable Params and an optional serialized
 * ExternalContactSearchHandler. initData restores both from the intent and falls back to default
 * Params. initView hands fromPage and the callback to an ExternalContactSearchFragment, which uses
 * the callback for filtering and clicks.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import com.tencent.wework.common.intent.PendingMethod;

import unnamed.ExternalContactSearchHandler;
import unnamed.CallbackSerializer;
import unnamed.IdRes9;

public class ExternalContactSearchActivity extends CommonSearchActivity {
    /**
     * Default instance so mParams is non-null even before initData replaces it.
     */
    private Params mParams = new Params();
    public ExternalContactSearchHandler intentCallback = null;

    /**
     * params must be non-null because its showPopAnimation is read directly.
     */
    public static Intent createIntent(Context context, Params params, ExternalContactSearchHandler callback) {
        Intent intent = new Intent(context, ExternalContactSearchActivity.class);
        intent.putExtra("extra_key_intent_data_params", params);
        // The callback extra is written only when a callback is given.
        if (callback != null) {
            intent.putExtra("extra_key_intent_callback", CallbackSerializer.serialize(callback));
        }
        // The animation flag travels both inside Params and as its own popupAnimation extra.
        intent.putExtra("popupAnimation", params.showPopAnimation);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        if (getIntent() != null) {
            // getParcelableExtra returns null when the extra is absent. The check below then
            // restores the defaults.
            this.mParams = (Params) getIntent().getParcelableExtra("extra_key_intent_data_params");
            this.intentCallback = (ExternalContactSearchHandler) PendingMethod.restoreFromIntent(getIntent(), "extra_key_intent_callback");
        }
        if (this.mParams == null) {
            this.mParams = new Params();
        }
    }

    @Override
    public void initView() {
        ExternalContactSearchFragment externalContactSearchFragment = new ExternalContactSearchFragment();
        externalContactSearchFragment.setFragmentContainer(IdRes9.fragment_container);
        externalContactSearchFragment.setFromPage(this.mParams.fromPage);
        // The callback can be null, in which case the fragment uses its default filtering and
        // clicks.
        externalContactSearchFragment.setCallback(this.intentCallback);
        addFragment(externalContactSearchFragment, IdRes9.fragment_container);
    }

    /**
     * Parcelable launch options. writeToParcel and the Parcel constructor must keep the same field
     * order: the int first, then one byte.
     */
    public static class Params implements Parcelable {
        public static final Parcelable.Creator<Params> CREATOR = new Parcelable.Creator<Params>() {
            @Override
            public Params createFromParcel(Parcel parcel) {
                return new Params(parcel);
            }

            @Override
            public Params[] newArray(int i) {
                return new Params[i];
            }
        };
        public int fromPage = 0;
        public boolean showPopAnimation = false;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.fromPage);
            // Stored as 1 or 0. The reader treats any non-zero byte as true.
            parcel.writeByte(this.showPopAnimation ? (byte) 1 : 0);
        }

        public Params() {
        }

        public Params(Parcel parcel) {
            this.fromPage = parcel.readInt();
            this.showPopAnimation = parcel.readByte() != 0;
        }
    }
}
