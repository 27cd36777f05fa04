// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. A request's answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {
    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
