// Stand-in for the maker's map search SDK (com.tencent.lbssearch), a client of its map web service, which no
// registry serves and this machine can't reach. The base of every response body.
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
