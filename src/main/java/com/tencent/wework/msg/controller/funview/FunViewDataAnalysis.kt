package com.tencent.wework.msg.controller.funview

/**
 * All state lives in the companion, so every instance shares the same counts.
 */
class FunViewDataAnalysis {

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FunViewDataAnalysis()
        }
        private var currentPage: String = ""
        private var loadCounts = HashMap<String, Int>() //记录加载次数
        private var visitedKeys = HashSet<String>() //记录当前页面已计数过的key
    }

    //同一页面内每个key只计数一次
    fun recordLoad(page: String, key: String, templateUrl: String) {
        // Calls with any empty argument are ignored.
        if (page.isEmpty() || key.isEmpty() || templateUrl.isEmpty()) return
        // Switching pages clears visitedKeys. For example, page A with key k twice adds 1, then
        // page B with k adds 1 more.
        if (page != currentPage) {
            visitedKeys.clear()
            currentPage = page
        }
        if (!visitedKeys.contains(key)) {
            visitedKeys.add(key)
            loadCounts[templateUrl] = (loadCounts[templateUrl] ?: 0).plus(1)
        }
    }

    fun resetLoadCounts() {
        for (mutableMapEntry in loadCounts) {
            mutableMapEntry.value
        }
        loadCounts.clear()
    }
}
