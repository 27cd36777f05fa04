/*
 * Builds a list fragment whose real content view can be deferred. When lazy init is on and the
 * page is not visible, onCreateView returns an empty placeholder and keeps the inflater and saved
 * state. createActualViewAndDoInit later builds the real view inside that placeholder. It runs
 * when the page becomes selected, through the subscription made in onCreate, or after mTimeDelay
 * seconds once the main queue is idle. On both the eager and lazy paths, mLazyLifecycle emits
 * ON_CREATE_VIEW and then ON_VIEW_CREATED, and onDestroyView resets the state so a recreated view
 * can defer again.
 */
package com.tencent.wework.common.list.easy

import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.google.common.base.Suppliers
import io.reactivex.internal.functions.Functions
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import unnamed.Logger3
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import unnamed.PageStateHolder
import unnamed.RxUtil
import unnamed.ThreadUtil

/**
 * fragment継承可能、加載遅延をサポートする
 */
abstract class LazyInitSupportedEasyFragment<REQUEST, DATA : Any> @JvmOverloads constructor(
    /**
     * ページの選択状態を保持する
     */
    private val selectableDelegate: PageStateHolder = PageStateHolder()
) : EasyListFragment<REQUEST, DATA>() {

    private val TAG = "LazyInitSupportedEasyFragment"

    /**
     * 実際のviewを生成するときのイベント
     */
    val ON_CREATE_VIEW = 0x01
    val ON_VIEW_CREATED = 0x02

    private var mInflater: LayoutInflater? = null
    private var mSavedInstanceState: Bundle? = null

    var mInitialized: Boolean = false

    /**
     * useLazyInit is called once, on the first get; later changes to what it would return are
     * ignored.
     */
    val mUseLazyInit = Suppliers.memoize { this.useLazyInit() }
    private var mSelectDisposable: Disposable? = null
    private var mTimeDisposable: Disposable? = null
    private val mLazyLifecycle: PublishSubject<Int> = PublishSubject.create()

    /**
     * ページ遅延読み込みフラグ[mUseLazyInit]が true の場合、選択されていない場合の遅延時間（秒）
     */
    var mTimeDelay: Long = 8

    /**
     * The subject does not replay, so a subscriber only sees events emitted after it subscribes.
     */
    open fun getLazyLifecycle(): Observable<Int>? {
        return mLazyLifecycle
    }

    /**
     * 遅延初期化を使用するかどうかを返す。
     *
     * @return 遅延初期化を使用する場合は true を返します。
     */
    open fun useLazyInit(): Boolean {
        return false
    }

    /**
     * MessageQueue を使用して操作を遅延させます
     */
    private val mLoadActualHandler = MessageQueue.IdleHandler {
        Logger3.info(TAG, "idle do init")
        manualDoInit()
        // Returning false removes the handler after one run.
        false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSelectDisposable = observePageSelectChanged()
                .subscribe({ isSelect ->
                    Logger3.debug(TAG, "isSelect", isSelect)
                    if (isSelect) {
                        if (mUseLazyInit.get()) {
                            Logger3.info(TAG, "select do init")
                            // After the first successful init, repeated selections do nothing here
                            // because createActualViewAndDoInit checks mInitialized.
                            createActualViewAndDoInit()
                        }
                        onPageSelect()
                    } else {
                        onPageUnSelect()
                    }
                }, Functions.emptyConsumer())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger3.debug(TAG, "onCreateView mUseLazyInit.get()", mUseLazyInit.get(), selectableDelegate.isPageVisible())
        // Eager path: lazy init is off or the page is already visible, so the real view is built
        // now.
        return if (!mUseLazyInit.get() || selectableDelegate.isPageVisible()) {
            mLazyLifecycle.onNext(ON_CREATE_VIEW)
            super.onCreateView(inflater, container, savedInstanceState)
        } else {
            mInflater = inflater
            mSavedInstanceState = savedInstanceState
            // The placeholder becomes the fragment's view and is later the parent that receives
            // the real content.
            createSimplePlaceHolderView(inflater, container, savedInstanceState)
        }
    }

    open fun createSimplePlaceHolderView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return FrameLayout(inflater.context)
    }

    open fun doCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mUseLazyInit.get()) {
            // On the lazy path the real view is made here instead of by super.onCreateView, so
            // subclasses using lazy init must override this.
            throw IllegalStateException("要支持lazy必须重写此方法")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    open fun doInitAfterViewCreated(view: View, savedInstanceState: Bundle?) {

    }

    open fun createActualViewAndDoInit() {
        val parentView = view as? ViewGroup
        // Skips when inflater is null (eager path taken or view destroyed), the view is missing or
        // not a ViewGroup, init already ran, or the lifecycle is below CREATED.
        if (mInflater == null || parentView == null || mInitialized || !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            Logger3.warn("LazyInitFragment", javaClass.name + " cannotInit : " + (mInflater != null) + ", " + (parentView != null) + ", " + (!mInitialized) + ", " + lifecycle.currentState)
            return
        }
        // Set before building so a nested or later call returns early.
        mInitialized = true

        mLazyLifecycle.onNext(ON_CREATE_VIEW)
        val actualContentView = doCreateView(mInflater!!, parentView, mSavedInstanceState)
        parentView.addView(actualContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // Throws if doCreateView returned null.
        doInitAfterViewCreated(actualContentView!!, mSavedInstanceState)
        mLazyLifecycle.onNext(ON_VIEW_CREATED)
        Logger3.info(TAG, "DoInit end")
    }

    open fun manualDoInit() {
        if (mUseLazyInit.get()) {
            createActualViewAndDoInit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger3.debug(TAG, "onViewCreated mUseLazyInit.get()", mUseLazyInit.get(), selectableDelegate.isPageVisible())
        // Only the eager path calls super.onViewCreated and emits ON_VIEW_CREATED here; the lazy
        // path emits it from createActualViewAndDoInit.
        if (mUseLazyInit.get() && !selectableDelegate.isPageVisible()) {
            // mTimeDelay is read now, so with the default 8 the idle handler is queued 8 seconds
            // after view creation; a later change only affects the next view.
            mTimeDisposable = Observable.timer(mTimeDelay, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Logger3.info(TAG, "idle load")
                        ThreadUtil.runOnMainThread {
                            // The handler runs manualDoInit once the queue has no pending work; if
                            // the page was selected first, that call returns early.
                            Looper.myQueue().addIdleHandler(mLoadActualHandler)
                        }
                    }
        } else {
            super.onViewCreated(view, savedInstanceState)
            mLazyLifecycle.onNext(ON_VIEW_CREATED)
        }
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: Exception) {
            Logger3.error(TAG, e.printStackTrace())
        }
        mInitialized = false
        // Removing the pending handler and timer keeps init from running against a destroyed view.
        Looper.myQueue().removeIdleHandler(mLoadActualHandler)
        // Clearing mInflater and mInitialized lets the next view go through the lazy path again.
        mInflater = null
        RxUtil.dispose(mTimeDisposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection subscription spans onCreate to onDestroy, unlike the per-view timer.
        RxUtil.dispose(mSelectDisposable)
    }

    fun setSelectState(selected: Boolean) {
        selectableDelegate.setPageState(selected)
    }

    open fun isPageSelect(): Boolean {
        return selectableDelegate.isPageVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Forwarding the hint drives observePageSelectChanged and thus lazy init on selection.
        selectableDelegate.setPageState(isVisibleToUser)
    }

    open fun observePageSelect(): Observable<Boolean> {
        return selectableDelegate.observePageState()
    }

    open fun observePageSelectChanged(): Observable<Boolean> {
        return selectableDelegate.observePageStateChanges()
    }

    open fun onPageSelect() {}

    /**
     * ページから離れました
     */
    open fun onPageUnSelect() {}
}
