/*
 * Builds and binds the rows of a tag list drawn as rounded cards: tags, group titles, folders,
 * group names and blank header spacers. onCreateViewHolder picks a layout from the view type and
 * wraps it in TagViewHolder, whose init registers the view ids that type needs. setData then
 * styles each row from the item's type and from its neighbours, since prev and next decide
 * dividers, corner rounding and margins, so binding must pass the real adjacent items. Rows are
 * recycled, so the tag branch sets each property it varies on every path instead of relying on
 * layout defaults.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.RoundRectDrawable
import com.tencent.wework.msg.views.getView

class TagListAdapter : ItemAdapter2() {


    /**
     * Inflating with attachToRoot false lets the parent supply layout params without attaching the
     * row; each holder also receives this adapter and the view type, and its init uses that type
     * to choose which views to install.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {

        // view types: 0 tag, 1 group title, 2 folder, 3 group name, 4 header
        val vh = when (viewType) {
            0 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.item_tag, parent, false
                    ), this, viewType
                )
            }
            // Header rows reuse the group-title layout; setData later empties and collapses its
            // text so only the header container's height remains.
            4 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.item_tag_group, parent, false
                    ), this, viewType
                )
            }
            1 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.item_tag_group, parent, false
                    ), this, viewType
                )
            }
            2 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.item_tag_folder, parent, false
                    ), this, viewType
                )
            }
            3 -> {
                TagViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        ResourceIds.item_tag_group_name, parent, false
                    ), this, viewType
                )
            }
            else -> {
                null
            }
        }
        // Any viewType outside 0 to 4 leaves vh null and makes this throw, so the adapter must
        // only report those five types.
        return vh ?: throw UninitializedPropertyAccessException("lateinit property vh has not been initialized")
    }

        class TagViewHolder(view: View?, adapter: ItemAdapter2?, type: Int) :
            BaseViewHolder4(view, adapter, type) {

            /**
             * Installs, per view type, the view ids that setData reads through getView for that
             * type; a type outside 0 to 4 installs nothing.
             */
            init {
                when (type) {
                    0 -> {
                        installView(R.id.tag_name)
                        installView(R.id.num)
                        installView(R.id.divider)
                        installView(R.id.tag_layout)
                        installView(R.id.tag_extra)
                        installView(R.id.tag_more)
                    }
                    4 -> {
                        installView(R.id.tag_header_layout)
                        installView(R.id.tag_group)
                    }
                    1 -> {
                        installView(R.id.tag_group)
                    }
                    2 -> {
                        installView(R.id.tag_folder_layout)
                        installView(R.id.tag_folder)
                    }
                    3 -> {
                        installView(R.id.tag_grp_name)
                        installView(R.id.tag_grp_name_layout)
                    }
                }
            }

            /**
             * Branches on the item's own type rather than the holder's, and each branch binds only
             * when the item is the matching class, otherwise the row keeps whatever it showed from
             * its last bind. prev and next are the neighbouring items, null at either end of the
             * list.
             */
            override fun setData(prev: ListItem<*>?, data: ListItem<*>?, next: ListItem<*>?) {
                when (data?.type) {
                    0 -> {
                        if (data is CustomerTagEntry) {
                            getView<TextView>(R.id.tag_name).text = data.item.mTagName

                            // The cast requires the tag name's parent to give margin layout
                            // params; the 5dp left margin is reapplied on every bind.
                            val param =
                                getView<TextView>(R.id.tag_name).layoutParams as ViewGroup.MarginLayoutParams
                            param.leftMargin = WwUtil.dip2px(5f)

                            // Only a positive index is shown: index 3 shows "3", while 0 or a
                            // negative value shows an empty label so a recycled row loses its old
                            // number.
                            if (data.index > 0) {
                                getView<TextView>(R.id.num).text = data.index.toString()
                            } else {
                                getView<TextView>(R.id.num).text = ""
                            }


                            //line
                            val hasNext = next is CustomerTagEntry

                            // hasNext is true only when the next item is another tag, so a
                            // following title, folder or the end of the list all end the group and
                            // hide the divider.
                            if (!hasNext) {
                                getView<View>(R.id.divider).visibility = View.GONE
                            } else {
                                getView<View>(R.id.divider).visibility = View.VISIBLE
                            }


                            // last tag: round the bottom corners
                            if (!hasNext) {
                                // The group's last tag gets 5dp bottom corners; any other tag gets
                                // a square background in the else branch, which also replaces a
                                // rounded one left by a recycled row.
                                val drawableBg = RoundRectDrawable.newBuilder().apply {
                                    setBottomRadius(WwUtil.dip2pxFloat(5f))
                                    setFillColors(
                                        WwUtil.getColor(ColorRes.tag_item_bg)
                                    )
                                }.build()

                                getView<RelativeLayout>(R.id.tag_layout).background =
                                    drawableBg
                            } else {
                                getView<RelativeLayout>(R.id.tag_layout).background =
                                    RoundRectDrawable.newBuilder().apply {
                                        setRadius(0f)
                                        setFillColors(
                                            WwUtil.getColor(ColorRes.tag_item_bg)
                                        )
                                    }.build()
                            }

                            // The more icon is rebuilt and tinted with the tag_more_tint color on
                            // each bind.
                            val drawableMore =
                                WwUtil.getTintedDrawable(R.drawable.icon_more, WwUtil.getColor(ColorRes.tag_more_tint))
                            getView<ImageView>(R.id.tag_more).setImageDrawable(drawableMore)

                            // margins by position in the group
                            if (prev == null) {
                                // First item of the whole list gets 10dp side margins and no
                                // bottom margin. Since this branch and the next run before the
                                // title check, a tag at the first or last list position never gets
                                // its top corners rounded below.
                                val layoutParams =
                                    getView<RelativeLayout>(R.id.tag_layout).layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(WwUtil.dip2px(10f), 0, WwUtil.dip2px(10f), 0)
                                getView<RelativeLayout>(R.id.tag_layout).layoutParams = layoutParams
                            } else if (next == null) {
                                // Last item of the whole list keeps the 10dp sides and adds a 20dp
                                // bottom margin under the card.
                                val layoutParams =
                                    getView<RelativeLayout>(R.id.tag_layout).layoutParams as ViewGroup.MarginLayoutParams
                                layoutParams.setMargins(
                                    WwUtil.dip2px(10f),
                                    0,
                                    WwUtil.dip2px(10f),
                                    WwUtil.dip2px(20f)
                                )
                                getView<RelativeLayout>(R.id.tag_layout).layoutParams = layoutParams
                            } else {
                                // Middle rows keep 10dp side margins and no vertical margin; the
                                // params object set here is the same one that setMargins then
                                // changes.
                                val layoutParams =
                                    getView<RelativeLayout>(R.id.tag_layout).layoutParams as ViewGroup.MarginLayoutParams
                                getView<RelativeLayout>(R.id.tag_layout).layoutParams = layoutParams
                                layoutParams.setMargins(WwUtil.dip2px(10f), 0, WwUtil.dip2px(10f), 0)

                                // A tag that comes right after a group title starts the card, so
                                // its top corners are rounded and its bottom stays square unless
                                // it is also the last tag.
                                if (prev is TitledItem5) {
                                    // Example: title, tag, tag gives the first tag 5dp top corners
                                    // and a square bottom, as hasNext is true; title, tag, folder
                                    // makes hasNext false, so all four corners are 5dp. This
                                    // replaces the background chosen above.
                                    val drawableBg = RoundRectDrawable.newBuilder().apply {
                                        setRadius(WwUtil.dip2pxFloat(5f))
                                        setBottomRadius(if (hasNext) 0f else WwUtil.dip2pxFloat(5f))
                                        setFillColors(
                                            WwUtil.getColor(ColorRes.tag_item_bg)
                                        )
                                    }.build()

                                    getView<RelativeLayout>(R.id.tag_layout).background =
                                        drawableBg
                                }
                            }

                            // Insets the tag row's content 5dp from both sides of the card on
                            // every bind.
                            getView<RelativeLayout>(R.id.tag_layout).setPadding(
                                WwUtil.dip2px(5f),
                                0,
                                WwUtil.dip2px(5f),
                                0
                            )

                        }
                    }
                    2 -> {
                        // Folder rows are standalone cards whatever their neighbours: fully
                        // rounded at 5dp, 48dp high, with 20dp margins above and below and 10dp at
                        // the sides.
                        if (data is TitledModel) {
                            getView<CommonItemView>(R.id.tag_folder).setTitle(data.title)
                            getView<CommonItemView>(R.id.tag_folder).setTitleColor(
                                WwUtil.getColor(ColorRes.tag_folder_title)
                            )
                            getView<CommonItemView>(R.id.tag_folder).setRightIconType(1)
                            getView<CommonItemView>(R.id.tag_folder).setTopDividerVisible(false)
                            getView<CommonItemView>(R.id.tag_folder).setBottomDividerVisible(false)
                            getView<CommonItemView>(R.id.tag_folder).setTitleLeftMargin(5f)

                            // The cast requires the folder container's parent to give margin
                            // layout params; margins and height are written back together so both
                            // take effect on one assignment.
                            val layoutParams =
                                getView<RelativeLayout>(R.id.tag_folder_layout).layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.setMargins(
                                WwUtil.dip2px(10f),
                                WwUtil.dip2px(20f),
                                WwUtil.dip2px(10f),
                                WwUtil.dip2px(20f)
                            )
                            layoutParams.height = WwUtil.dip2px(48f)
                            getView<RelativeLayout>(R.id.tag_folder_layout).layoutParams = layoutParams

                            val drawable = RoundRectDrawable.newBuilder().apply {
                                setRadius(WwUtil.dip2pxFloat(5f))
                                setFillColors(WwUtil.getColor(ColorRes.tag_item_bg))
                            }.build()
                            getView<RelativeLayout>(R.id.tag_folder_layout).background = drawable
                            getView<RelativeLayout>(R.id.tag_folder_layout).setPadding(
                                WwUtil.dip2px(5f),
                                0,
                                WwUtil.dip2px(5f),
                                0
                            )
                        }
                    }
                    3 -> {
                        // Group-name rows round only the top corners and keep the bottom square,
                        // with the bottom divider inset by 5dp and 10dp; no neighbour is consulted
                        // here.
                        if (data is TitledItem6) {
                            getView<CommonItemView>(R.id.tag_grp_name).setTitle(data.title)
                            getView<CommonItemView>(R.id.tag_grp_name).setTitleColor(
                                WwUtil.getColor(ColorRes.tag_grp_name_title)
                            )
                            getView<CommonItemView>(R.id.tag_grp_name).setRightIconType(0)
                            getView<CommonItemView>(R.id.tag_grp_name).setTopDividerVisible(false)
                            getView<CommonItemView>(R.id.tag_grp_name).setTitleLeftMargin(
                                5f
                            )
                            getView<CommonItemView>(R.id.tag_grp_name).setBottomDividerMargin(
                                WwUtil.dip2px(5f), WwUtil.dip2px(10f)
                            )
                            val radiusDrawable = RoundRectDrawable.newBuilder().apply {
                                setRadius(WwUtil.dip2pxFloat(5f))
                                setBottomRadius(0f)
                                setFillColors(WwUtil.getColor(ColorRes.tag_item_bg))
                            }.build()
                            getView<RelativeLayout>(R.id.tag_grp_name_layout).background = radiusDrawable

                            // Same 5dp side padding as tag rows, so the name lines up with the
                            // tags under it.
                            getView<RelativeLayout>(R.id.tag_grp_name_layout).setPadding(
                                WwUtil.dip2px(5f),
                                0,
                                WwUtil.dip2px(5f),
                                0
                            )
                        }

                    }

                    // Group titles only set their text; spacing and look come from the inflated
                    // item_tag_group layout.
                    1 -> {
                        if (data is TitledItem5) {
                            getView<TextView>(R.id.tag_group).text = data.title
                        }
                    }
                    // Header rows are blank spacers: the shared title text is cleared and its
                    // height forced to 0, then the header container takes data.height as its
                    // height in pixels, unchanged.
                    4 -> {
                        if (data is ItemHeightHolder) {
                            getView<TextView>(R.id.tag_group).text = ""
                            ViewUtil.setHeightOnly(getView<TextView>(R.id.tag_group), 0)

                            val parent = getView<ViewGroup>(R.id.tag_header_layout)
                            val layoutParams = parent.layoutParams as ViewGroup.MarginLayoutParams
                            layoutParams.height = data.height
                            parent.layoutParams = layoutParams
                        }
                    }

                }

            }

        }


}
