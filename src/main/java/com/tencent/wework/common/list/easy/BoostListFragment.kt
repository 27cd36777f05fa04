/*
 * A list fragment base whose data comes only from two abstract methods, fetchData and
 * loadMoreData2. A lazily built EasyViewModel wraps an anonymous EasyRepository that forwards
 * refresh and load-more requests to those methods. The request parameter is read lazily from the
 * hosting activity's intent under the key "type". The Launcher builds that intent for
 * BaseContentActivity.
 */
package com.tencent.wework.common.list.easy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import kotlin.reflect.KClass
import unnamed.EasyRepository

abstract class BoostListFragment<PARAM : Parcelable, DATA : Any> : EasyListFragment<PARAM, DATA>() {

    companion object Launcher {
        /**
         * Builds an intent that shows [fragment] inside [BaseContentActivity] with [param] as its argument.
         */
        fun <PARAM : Parcelable, DATA : Any, T : BoostListFragment<PARAM, DATA>> createIntent(
            context: Activity,
            param: PARAM,
            fragment: KClass<T>
        ): Intent {

            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("type", param)
            // The fragment class name goes in "fragment_class" alongside the parameter under
            // "type", the key paramLazy reads back.
            intent.putExtra("fragment_class", fragment.java.name)
            return intent
        }
    }

    /**
     * Runs on first access, after construction, so typeKey is already set. It throws if the
     * fragment is not attached to an activity or the intent lacks the extra.
     */
    private val paramLazy: Lazy<PARAM> = lazy {
        activity!!.intent.getParcelableExtra<PARAM>(typeKey)!!
    }

    val param: PARAM by paramLazy

    val typeKey = "type"

    /**
     * Gives the nested anonymous view model and repository a reference to this fragment, so they
     * can call its abstract methods.
     */
    private val self = this

    /**
     * The repository is created on first use. Refresh requests go to fetchData and load-more
     * requests go to loadMoreData2, with the callbacks passed straight through.
     */
    private val viewModelLazy = lazy {
        object : EasyViewModel<PARAM, DATA>() {
            override fun initEaysRepository(): EasyRepository<PARAM, DATA> {
                return object : EasyRepository<PARAM, DATA>() {
                    override fun requestData(
                        param: PARAM,
                        callback: CallBackFun<DATA>,
                        errorCallback: ErrorCallBackFun
                    ) {
                        self.fetchData(param, callback, errorCallback)
                    }

                    override fun loadMoreData(
                        param: PARAM?,
                        loadMoreParam: Any?,
                        callback: CallBackFun<DATA>,
                        errorCallback: ErrorCallBackFun
                    ) {
                        self.loadMoreData2(param, loadMoreParam, callback, errorCallback)
                    }
                }
            }
        }
    }

    val simpleViewModel: EasyViewModel<PARAM, DATA> by viewModelLazy

    open val backgroundColor: Int?
        get() = null

    /**
     * Final, so every subclass uses the delegating view model rather than supplying its own.
     */
    final override fun initViewModel(): EasyViewModel<PARAM, DATA> {
        return simpleViewModel
    }

    override fun refreshParam(): PARAM {
        return param
    }

    /**
     * Returns null unless a subclass overrides it, so no load-more parameter is supplied by
     * default.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): PARAM? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A null backgroundColor leaves the view's background as the base class set it.
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            backgroundColor?.let {
                setBackgroundColor(it)
            }
        }
    }

    /**
     * Results must come back through callback or errorCallback.
     */
    abstract fun fetchData(param: PARAM, callback: CallBackFun<DATA>, errorCallback: ErrorCallBackFun)

    abstract fun loadMoreData2(
        param: PARAM?,
        loadMoreParam: Any?,
        callback: CallBackFun<DATA>,
        errorCallback: ErrorCallBackFun
    )

}
