// Stand-in for the mini-program host's background-fetch data resolver (com.tencent.mm.plugin.appbrand), a host that is
// not rebuilt: called members only; the project names only the type.
package com.tencent.mm.plugin.appbrand.backgroundfetch;

public interface IBackgroundFetchDataContentResolver {
}
