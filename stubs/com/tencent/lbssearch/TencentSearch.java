// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. The client: every request (reverse geocoding, geocoding, place
// search, suggestions) answers onFailure on the main thread, as a request to an unreachable server does.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Address2GeoParam;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

public class TencentSearch {
    /** The status a failed request reports: no response came. */
    public static final int STATUS_NO_RESPONSE = -1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, HttpResponseListener listener) {
        fail("geo2address", listener);
    }

    public void address2geo(Address2GeoParam param, HttpResponseListener listener) {
        fail("address2geo", listener);
    }

    public void search(SearchParam param, HttpResponseListener listener) {
        fail("search", listener);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener listener) {
        fail("suggestion", listener);
    }

    private void fail(final String request, final HttpResponseListener listener) {
        if (listener == null) {
            return;
        }
        final Exception error = new java.io.IOException("map search service unreachable: " + request);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(STATUS_NO_RESPONSE, error.getMessage(), error);
            }
        });
    }
}
