package com.tencent.wxfun.impl.android

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wxfun.api.ITreeRefreshListener
import com.tencent.wxfun.business.BusinessTreeListener
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.data.FunViewData
import com.tencent.wxfun.platform.view.BaseFunView
import com.tencent.wxfun.provider.DSLTreeFreshHelper
import com.tencent.wxfun.provider.DSLTreeParams

/**
 * The view that shows a card's tree. A plain stand-in for the card engine's renderer: templates
 * are not laid out; each top-level value of the card data is one node, shown as one line of
 * text, and found again by its key. A long press goes to the tree listener as a long-press
 * action; a refresh asks the refresh listener for fresh data.
 */
class FunView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val root = BaseFunView()
    private val nodes = LinkedHashMap<String, BaseFunView>()
    private var treeListener: BusinessTreeListener? = null
    private var refreshKey: String? = null
    private var refreshListener: ITreeRefreshListener? = null
    private var params: DSLTreeParams? = null

    init {
        orientation = VERTICAL
        setOnLongClickListener {
            val listener = treeListener
            listener?.onActionClicked(BusinessTreeListener.OnClickType.LONG_PRESSED, JSONObject(), root)
            listener != null
        }
    }

    /** Builds the tree of [params]: one line and one node per top-level value of its data. */
    fun bindDSLToView(params: DSLTreeParams) {
        this.params = params
        removeAllViews()
        nodes.clear()
        minimumHeight = params.emptyHeight
        val data = try {
            org.json.JSONObject(params.data)
        } catch (e: org.json.JSONException) {
            null
        } ?: return
        val keys = data.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = data.opt(key)
            if (value is org.json.JSONObject || value is org.json.JSONArray) {
                continue
            }
            val node = BaseFunView()
            node.parentNode = root
            nodes[key] = node
            addView(TextView(context).apply { text = value.toString() })
        }
    }

    fun setTreeListener(listener: BusinessTreeListener) {
        treeListener = listener
    }

    fun removeTreeListener() {
        treeListener = null
    }

    /** The tree is refreshed under [key]: [listener] is asked for fresh data by [refresh]. */
    fun setTreeRefreshParams(key: String, listener: ITreeRefreshListener) {
        refreshKey = key
        refreshListener = listener
        DSLTreeFreshHelper.register(key, this)
    }

    /** Builds the tree again from new card data, under the same key and empty height. */
    fun rebind(data: String) {
        val old = params
        val key = old?.dslKey ?: refreshKey ?: ""
        val emptyHeight = old?.emptyHeight ?: 0
        bindDSLToView(object : DSLTreeParams(key, data) {
            override fun getEmptyHeight(): Int = emptyHeight
        })
    }

    /** Asks the refresh listener for the tree's fresh data; [action] holds cmd_id and data. */
    fun refresh(action: JSONObject?) {
        if (refreshKey != null) {
            refreshListener?.refresh(action)
        }
    }

    /** Shows [data] on the node [nodeKey] and tells the tree's observers. */
    fun updateNode(nodeKey: String, data: FunViewData) {
        val index = nodes.keys.indexOf(nodeKey)
        if (index < 0) {
            return
        }
        (getChildAt(index) as? TextView)?.text = data.showText ?: data.data
        params?.let { FunViewDataObserverHandler.notifyDataChanged(it.dslKey, nodeKey, data) }
    }

    fun findViewByNodeKey(nodeKey: String): BaseFunView? = nodes[nodeKey]

    /** Lays the tree out again, as after the view comes back into a window. */
    fun requestViewLayout() {
        requestLayout()
        invalidate()
    }
}
