/*
 * Shows share entries grouped by scene: an optional row of scene tabs above a horizontal list of
 * share types for the current scene, plus a close view. Either setData overload stores the
 * SceneConfig list, the callback and the starting scene, then calls initView. initView wires the
 * close view, sets up the list, builds one tab per scene (or hides the tab row when there is a
 * single scene) and calls refreshScene. refreshScene resolves currScene to a config, falling back
 * to the first one, installs a fresh ShareItemAdapter and marks the matching tab as selected.
 * Tapping an entry reports the scene and type through ProgressCallback2, and currScene is exposed
 * read-only as sceneLiveData.
 */
package com.tencent.wework.common.views.share

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.DrawableRes9
import unnamed.LayoutIds10
import unnamed.ProgressCallback
import unnamed.ProgressCallback2
import unnamed.ResIds5
import unnamed.SceneConfig
import unnamed.ShareIconTextHelper
import unnamed.ViewUtil

/**
 * 基础分享面板
 *
 * 包含 切换 [场景] 和对应 [分享渠道] 选择项
 *
 */
class BaseShareView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // Every constructor only inflates the layout and sets the background; the data arrives
        // later through setData.
        setupLayout()
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setupLayout()
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        setupLayout()
    }

    /**
     * Only setData assigns this, and it rejects empty lists, so once set it holds at least one
     * config.
     */
    private var shareItems: List<SceneConfig>? = null
    private var callBack: ProgressCallback2? = null
    /**
     * Applied to each item's image_background view when ShareItemAdapter creates that view.
     */
    private var imageBackground: Drawable? = null
    private var viewCache: HashMap<Int, View?>? = null

    // 是否支持单类型场景，默认支持
    private var singleType: Boolean = true
    /**
     * Starts at -1, which matches no config unless one uses that scene, so refreshScene then falls
     * back to the first config.
     */
    private val currScene = MutableLiveData<Int>(-1)

    val sceneLiveData: LiveData<Int>
        get() = currScene

    /**
     * Must be called after setData, because refreshScene dereferences shareItems. The rebuilt
     * adapter applies the drawable to the item views it creates.
     */
    fun setImageBackground(drawable: Drawable) {
        imageBackground = drawable
        refreshScene()
    }

    fun setTitle(text: String) {
        // An empty title hides the title view and leaves the list's margin unchanged.
        if (text.isEmpty()) {
            (findViewCached(ResIds5.title) as ConfigurableTextView).visibility = View.GONE
            return
        }

        (findViewCached(ResIds5.title) as ConfigurableTextView).text = text
        (findViewCached(ResIds5.title) as ConfigurableTextView).visibility = View.VISIBLE

        //调整和动态适应 分享列表 顶部边距
        (findViewCached(ResIds5.share_type_list) as RecyclerView).apply {
            // goneTopMargin takes effect only while the view that the list's top is constrained to
            // is GONE; in that case it gives a 52dp margin.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.goneTopMargin = WwUtil.dip2px(52f)
            layoutParams = params
        }

    }

    /**
     * A scene with no matching config falls back to the first config, and currScene is then
     * overwritten with that config's scene.
     */
    fun setScene(scene: Int) {
        currScene.value = scene
        refreshScene()
    }

    private fun setupLayout() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds10.share_view_layout, this, true)
        background = WwUtil.getDrawable(DrawableRes9.shareBackground)
    }

    /**
     * Public, but it reads the state that setData stores; with no items it returns before touching
     * any view.
     */
    fun initView() {
        val items = shareItems ?: return
        if (items.isEmpty()) return

        findViewCached(ResIds5.share_close).let { text ->
            text as ConfigurableTextView
            text.setOnClickListener {
                callBack?.onCancel()
            }
        }

        findViewCached(ResIds5.share_type_list).let { v ->
            v as RecyclerView
            v.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        // singleType is true when setData received exactly one config, so a single scene shows no
        // tabs.
        if (singleType) {
            // 单类型shared不需要显示 tab
            findViewCached(ResIds5.share_scene_list)?.let { v ->
                v as LinearLayout
                ViewUtil.setGone(v)
            }
        } else {
            //初始化 场景Tab
            findViewCached(ResIds5.share_scene_list).let { v ->
                v as LinearLayout
                v.removeAllViews()
            }

            // Tabs are added in shareItems order, so each tab's child index equals its config
            // index. refreshScene relies on this when it marks the selected tab.
            for (i in 0 until (shareItems?.size!!)) {
                val tab = LayoutInflater.from(context).inflate(
                    LayoutIds10.scene_item_layout,
                    findViewCached(ResIds5.share_scene_list) as LinearLayout,
                    false
                )
                tab.findViewById<TextView>(ResIds5.scene_text).text = shareItems!![i].title
                // A width of 0 with weight 1 splits the row evenly among the tabs.
                val params = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                findViewCached(ResIds5.share_scene_list)?.let { v ->
                    v as LinearLayout
                    v.addView(tab, params)
                }

                // Each listener captures its own i, so a tap switches to that tab's scene.
                tab.setOnClickListener {
                    currScene.value = shareItems!![i].scene
                    refreshScene()
                }
            }
        }
        refreshScene()
    }

    /**
     * Picks the first config whose scene equals currScene. For example, with scenes [1, 3] and
     * currScene 3, the index is 1. With currScene -1 nothing matches, so index 0 is used and
     * currScene becomes 1.
     */
    private fun refreshScene() {
        val scene = currScene.value ?: -1

        var config: SceneConfig? = null
        var index = 0
        val size = shareItems?.size ?: 0
        for (i in 0 until size) {
            if (shareItems!![i].scene == scene) {
                config = shareItems!![i]
                index = i
                break
            }
        }

        if (config == null) {
            // Needs a non-empty shareItems, which setData guarantees when it stores the list.
            config = shareItems!![0]
            // On fallback, config.scene is stored so that sceneLiveData matches the shown item.
            currScene.value = config.scene
            index = 0
        }

        findViewCached(ResIds5.share_type_list).let { v ->
            v as RecyclerView
            // A new adapter on every refresh rebinds all items for the chosen config.
            v.adapter = ShareItemAdapter(config, callBack, imageBackground)
        }

        findViewCached(ResIds5.share_scene_list).let { v ->
            v as LinearLayout
            v.let {
                // Marks as selected only the tab whose child index equals the config's index.
                for (i in 0 until it.childCount) {
                    it.getChildAt(i).isSelected = index == i
                }
            }
        }
    }

    private class ShareItemAdapter(
        val item: SceneConfig,
        val callBack: ProgressCallback2?,
        val background: Drawable?
    ) : RecyclerView.Adapter<ShareItemHolder>() {

        override fun getItemCount(): Int {
            return item.types.size
        }

        override fun onBindViewHolder(holder: ShareItemHolder, position: Int) {
            val type = item.types[position]
            holder.titleView?.text = ShareIconTextHelper.getShareTitle(type)
            holder.iconView?.setImageDrawable(ShareIconTextHelper.getShareIcon(type))
            // Reports the config's scene together with the tapped type; if callBack is null, the
            // tap does nothing.
            holder.getView().setOnClickListener {
                callBack?.onProgress(item.scene, type)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds10.share_item_layout,
                parent,
                false
            )

            // 设置背景
            background?.let {
                val v = view.findViewById<View>(ResIds5.image_background)
                v.background = it
            }

            // The icon and title views are looked up once here, so binding only sets their
            // content.
            return ShareItemHolder(view).apply {
                this.iconView = view.findViewById(ResIds5.share_item_icon)
                this.titleView = view.findViewById(ResIds5.share_item_title)
            }
        }
    }

    private class ShareItemHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        var iconView: ImageView? = null
        var titleView: TextView? = null

        fun getView(): View {
            return view
        }
    }

    /**
     * Same memoising lookup as in the grid view: a stored non-null view is returned, while a
     * stored null reads as a miss, so that id is searched again.
     */
    fun findViewCached(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var cachedView: View?
        if (viewCache!![viewId] == null) {
            cachedView = this.findViewById(viewId)
            viewCache!![viewId] = cachedView
        } else {
            cachedView = viewCache!![viewId]!!
        }
        return cachedView
    }

    /**
     * @param types  分享类型列表
     *
     * 单类型传入
     */
    fun setData(
        types: IntArray,
        callBack: ProgressCallback,
        scene: Int = -1
    ) {
        // An empty array returns before any state changes.
        if (types.isEmpty()) {
            return
        }
        // Puts all the types in one config with scene 1. With the default scene of -1,
        // refreshScene falls back to this config and currScene becomes 1.
        val shareConfig = SceneConfig(
            scene = 1,
            title = "",
            types = types
        )
        // The wrapper drops the scene: a tap on type 2 arrives as onProgress(1, 2) and is
        // forwarded as onProgress(2).
        val wrapper = CallBackWrapper(callBack)
        setData(arrayListOf(shareConfig), wrapper, scene)
    }

    private class CallBackWrapper(private val callBack: ProgressCallback) : ProgressCallback2 {
        override fun onProgress(scene: Int, progress: Int) {
            callBack.onProgress(progress)
        }

        override fun onCancel() {
            callBack.onCancel()
        }

    }

    /**
     *  多类型 分享数据
     * [items] -- 分享数据列表
     * [callBack] -- 点击回调
     * [scene] -- 默认显示的场景，不传则默认显示第一个
     */
    fun setData(
        items: List<SceneConfig>,
        callBack: ProgressCallback2,
        scene: Int = -1
    ) {
        // An empty list returns before any state changes, which keeps shareItems either null or
        // non-empty.
        if (items.isEmpty()) {
            return
        }

        // All four fields are set before initView runs, because it reads each of them.
        this.shareItems = items
        this.singleType = items.size == 1
        // Passing -1, the default, selects the first config through refreshScene's fallback.
        this.currScene.value = scene
        this.callBack = callBack
        initView()
    }

}
