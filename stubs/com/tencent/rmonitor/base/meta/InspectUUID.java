// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves: the
// identity of an object that the memory-leak monitor watches. No monitor runs here.
package com.tencent.rmonitor.base.meta;

public class InspectUUID {
}
