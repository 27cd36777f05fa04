// Stand-in for the maker's performance monitor SDK (com.tencent.rmonitor), which no registry serves: the base
// type of the listeners that its plugins tell of what they found. No monitor runs here.
package com.tencent.rmonitor.base.plugin.listener;

public interface IBaseListener {
}
