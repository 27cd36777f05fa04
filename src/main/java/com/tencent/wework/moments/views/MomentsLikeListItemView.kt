/*
 * Shows a row with a left icon and a grid of rounded user avatars, eight per row, inside this
 * RelativeLayout. Each constructor runs initView, which inflates the children and then wires the
 * RecyclerView with a GridLayoutManager, the ImageListAdapter and a spacing decoration. All child
 * lookups go through findViewCached. Callers push users through setImageList, which wraps each in
 * an ImageItem2. The view holders then bind each avatar and, when momentDetailFromScene is 1, open
 * a contact detail screen on tap.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.model.User
import java.util.HashMap
import unnamed.AdapterListener
import unnamed.BaseViewHolder4
import unnamed.ContactDefaultImgId2
import unnamed.ContactNavigator
import unnamed.ItemAdapter2
import unnamed.LayoutIds9
import unnamed.ListItem
import unnamed.UserManagerProvider
import unnamed.ViewIds9

class MomentsLikeListItemView : RelativeLayout, AdapterListener {

    /**
     * Created lazily on the first lookup; maps view ids to children so repeated lookups skip
     * findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null
    lateinit var imageGridLayoutManager: GridLayoutManager
    lateinit var imageListAdapter: ImageListAdapter

    /**
     * Read by ImageViewHolder.setData at bind time, so a change only affects avatars bound
     * afterwards.
     */
    var momentDetailFromScene = 1

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun initView() {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.gravity = Gravity.CENTER_VERTICAL
        // The layout must be inflated before initRecyclerView runs, because its lookups need the
        // inflated children.
        View.inflate(context, LayoutIds9.moments_msgs_item, this)

        initRecyclerView()
    }

    fun initRecyclerView() {
        // Eight spans; SpacingItemDecoration is given the same count, and its column math only
        // matches the grid while the two agree.
        imageGridLayoutManager = GridLayoutManager(context, 8)
        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).layoutManager = imageGridLayoutManager
        imageListAdapter = ImageListAdapter()
        imageListAdapter.setListener(this)
        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).adapter = imageListAdapter

        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView?)?.addItemDecoration(SpacingItemDecoration(8))
    }

    fun setImageList(currentUserList: MutableList<User>) {
        // An empty list only hides the grid; the adapter keeps the items it was last given.
        if (currentUserList.size > 0) {
            (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).visibility = VISIBLE

            val imageItemList = mutableListOf<ListItem<*>>()
            currentUserList.forEach { user ->
                imageItemList.add(ImageItem2(user))
            }
            imageListAdapter.bindData(imageItemList)

            // Full refresh on every call, because the whole item list is replaced.
            imageListAdapter.notifyDataSetChanged()
        } else {
            (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).visibility = GONE
        }
    }

    fun setLeftIcon(res:Int, visible:Int) {
        (findViewCached(ViewIds9.left_icon) as ImageView).setImageResource(res)
        (findViewCached(ViewIds9.left_icon) as ImageView).visibility = visible
    }

    /**
     * Caches each lookup by id; a null result is stored too, but because the cached value is null
     * the next call searches again.
     */
    fun findViewCached(id: Int):View? {
        var v:View?
        if (viewCache == null) {
            viewCache = HashMap()
        }
        v = viewCache!![id]
        if (v == null) {
            v = findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    /**
     * Both callbacks do nothing; avatar taps are handled by the click listener installed in
     * ImageViewHolder.setData.
     */
    override fun onItemClick(position: Int, itemViewType: View?, itemData: View?) {
    }

    override fun onItemLongClick(position: Int, itemViewType: View?, itemData: View?): Boolean {
        return false
    }

    class ImageItem2(userItem: User) : ListItem<User>() {
        init {
            this.type = 1
            this.data = userItem
        }

        override fun getData(): User {
            return data as User
        }
    }

    class SpacingItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        private val horizontalSpacing = WwUtil.x(5.0f)  // 设置水平间距
        private val verticalSpacing = WwUtil.x(5.0f)  // 设置垂直间距

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)  // 获取当前项的位置
            // Each item gets left = h*column/spanCount and right = h - h*(column+1)/spanCount,
            // using integer division. For h = 40 and 8 spans, column 0 gets 0 and 35, and column 7
            // gets 35 and 0. Any column c and c+1 add up to exactly 40 between them, so every gap
            // is equal.
            val column = position % spanCount  // 获取当前列

            // 为每项添加水平左右间距
            outRect.left = horizontalSpacing * column / spanCount
            outRect.right = horizontalSpacing - (horizontalSpacing * (column + 1) / spanCount)

            // 为第一行以外的项添加顶部间距
            if (position >= spanCount) {
                // Positions below spanCount form the first row and get no top offset, so vertical
                // space appears only between rows.
                outRect.top = verticalSpacing  // 添加顶部垂直间距
            }
        }
    }

    inner class ImageListAdapter: ItemAdapter2() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
            val v = PhotoImageView(parent.context)
            v.apply {
                layoutParams = RelativeLayout.LayoutParams(WwUtil.x(36.0f), WwUtil.x(36.0f))
                setRoundedCornerMode(true, WwUtil.x(3.0f).toFloat())
            }
            return ImageViewHolder(v, this, viewType)
        }

        override fun onBindViewHolder(holder: BaseViewHolder4, position: Int) {
            super.onBindViewHolder(holder, position)
        }

        inner class ImageViewHolder(itemView: View, adapter: ItemAdapter2, viewType: Int) : BaseViewHolder4(itemView, adapter, viewType) {
            override fun setData(previousItem: ListItem<*>?, item: ListItem<*>?, nextItem: ListItem<*>?) {
                // A null item returns early and leaves the recycled view as it was.
                val v = item ?: return
                val vh = itemView as PhotoImageView
                // The cast relies on setImageList adding only ImageItem2 items.
                val d = v as ImageItem2

                vh.setContact(d.getData().headUrl, ContactDefaultImgId2.headImageSmall)

                if (momentDetailFromScene == 1) {
                    vh.setOnClickListener {
                        val data = d.getData()
                        val intent = ContactNavigator.get().obtainIntent_ContactDetailActivity(context, data, -1, UserManagerProvider.getUserManager().getUserSceneType(data))
                        // The intent builder may return null, in which case the tap does nothing.
                        intent?.let {
                            intent.putExtra(
                                ContactNavigator.get().contactDetailActivity_EXTRA_KEY_ADD_FRIEND_TYPE,
                                FriendAddType(175)
                            )
                            WwUtil.w3(context, intent)
                        }
                    }
                }
            }
        }
    }
}
