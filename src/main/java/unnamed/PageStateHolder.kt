package unnamed

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * 页面状态管理类
 * 使用 BehaviorSubject 来缓存和管理页面可见状态
 */
class PageStateHolder {

    /**
     * Starts as visible, so subscribers get true even before any setPageState call.
     */
    private val pageStateSubject = BehaviorSubject.createDefault(true)

    /**
     * 设置页面可见状态
     * @param isVisible 页面是否可见
     */
    fun setPageState(isVisible: Boolean) {
        pageStateSubject.onNext(isVisible)
    }

    /**
     * 获取当前页面状态
     * @return 当前页面是否可见
     */
    fun isPageVisible(): Boolean {
        return pageStateSubject.value ?: true
    }

    /**
     * 获取页面状态 Observable
     * 只有状态发生变化时才会发射新值
     * @return Observable<Boolean>
     */
    fun observePageState(): Observable<Boolean> {
        return pageStateSubject
            .hide()
            .distinctUntilChanged()
    }

    /**
     * 获取页面状态变化的 Observable（跳过初始值）
     * @return Observable<Boolean>
     */
    fun observePageStateChanges(): Observable<Boolean> {
        // skip(1) drops the value replayed on subscribe. If subscribed while visible,
        // setPageState(true) emits nothing and setPageState(false) emits false.
        return pageStateSubject
            .hide()
            .distinctUntilChanged()
            .skip(1)
    }
}
