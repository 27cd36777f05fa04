// Stand-in for the maker's browser base library (org.wwchromium.base), which no registry serves:
// a callback that receives one result.
package org.wwchromium.base;

public interface Callback<T> {
    void onResult(T result);
}
