/*
 * Shows one product picture album and the corporate users tied to it, as a list fragment with an
 * album cell, a count title and one cell per user. initData reads the album parameter from the
 * hosting activity's intent, and refreshParam turns its picId and type into the list request.
 * createCells builds cells from each loaded CorpUserList, with users sorted by pinyin. Users who
 * may edit get a top-bar menu that opens the edit screen or deletes the album. When the edit
 * screen returns, onActivityResult swaps in the updated album data and reloads the list.
 */
package com.tencent.wework.customerservice.controller

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.foundation.callback.ICommonStringCallback
import com.tencent.wework.foundation.logic.ProductAlbumService
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ColorRes9
import unnamed.CorpUserList
import unnamed.DateUtil3
import unnamed.DrawableRes7
import unnamed.EasyItemViewModel
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.ProductAlbumCorpDetailReq
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

/**
 * List fragment whose request is a ProductAlbumCorpDetailReq and whose loaded result is a
 * CorpUserList; param must be set in initData before any other method reads it.
 */
class CustomerServiceProductAlbumCorpDetailFragment : EasyListFragment<ProductAlbumCorpDetailReq, CorpUserList>() {

    companion object {
        const val TAG = "CustomerServiceProductAlbumCorpDetailFragment"
    }

    /**
     * Album and scene passed in by the hosting activity; onActivityResult replaces its data after
     * an edit, and every later request, cell and permission check reads the new value.
     */
    private lateinit var param: ProductAlbumDetailActivity.Param

    override fun initData() {
        try {
            // The cast fails with an exception when the extra is absent or of another type; that
            // exception is caught and logged here.
            param = activity?.intent?.getParcelableExtra("Extra_Key_Param") as ProductAlbumDetailActivity.Param
        } catch (e: Exception) {
            Logger3.error(TAG, "Pb parse error", e)
        }
        // A picId of zero or less is treated as no album, so the activity is closed.
        if (param.data.picId <= 0L) {
            Logger3.error(TAG, "data null")
            activity?.finish()
        }
        super.initData()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(StringRes8.EDIT))
        if (isEditable()) {
            // The menu button is added only for users who pass isEditable, so the listener's 128
            // branch can only fire for them.
            topBarView.setButton(128, DrawableRes7.icon_head_menu, 0)
        }
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, btn: Int) {
                // Button id 1 triggers back navigation; id 128, the menu button added above, opens
                // the edit and delete action list.
                when (btn) {
                    1 ->
                        activity?.onBackPressed()
                    128 -> {
                        showMoreDialog()
                    }
                }
            }

        })
    }

    override fun initView(view: View) {
        super.initView(view)
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorRes9.list_background))
        setupEmptyView()
    }

    override fun initViewModel(): EasyViewModel<ProductAlbumCorpDetailReq, CorpUserList> {
        return ViewModelProviders.of(this).get(EasyItemViewModel::class.java)
    }

    /**
     * Cell order is the album cell first, then, only when users exist, a title with the user count
     * followed by one UserCell per user.
     */
    override fun createCells(corpUserList: CorpUserList, isLoadMore: Boolean): MutableList<BaseCell<*>> {
        val cellList = ArrayList<BaseCell<*>>()
        cellList.add(AlbumDetailCell(param.data))
        // The cast does not copy, so when the loaded list is present, sorting reorders
        // corpUserList.userList itself and the loop below adds users in pinyin order.
        var userList: MutableList<User> = (corpUserList?.userList ?: mutableListOf()) as MutableList<User>
        Collections.sort(userList, UserPinyinComparator())
        if (corpUserList != null && !corpUserList.userList.isEmpty()) {
            val title = WwUtil.getString(StringRes8.corp_user_list_title, corpUserList.userList.size)
            cellList.add(TitleCell(title))
            corpUserList.userList.forEach {
                cellList.add(UserCell(it))
            }
        }
        return cellList
    }

    private fun setupEmptyView() {
        emptyCell.configure {
            setDescText(WwUtil.getString(StringRes8.corp_user_list_empty))
        }
    }

    /**
     * Enterprise admins and album-service admins may edit any album; anyone else only when the
     * album's createVid equals the current account's vid.
     */
    private fun isEditable(): Boolean {
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin ||
                ProductAlbumService.getService().IsAdmin()) {
            return true
        }
        if (param.data.createVid == AccountProvider.get().getVid()) {
            return true
        }
        return false
    }

    /**
     * Deletion runs only on the positive button; a non-zero error code shows a toast with the code
     * and message, and success closes the activity.
     */
    private fun confirmDelete() {
        BaseDialogUtil.showMessageDialog(activity!!, "",
                getString(StringRes8.ALBUM_DELETE_CONFIRM_MSG),
                getString(StringRes8.ALBUM_CONFIRM_DELETE),
                getString(StringRes8.CANCEL),
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // The delete call takes a list, so the single current album is wrapped in
                        // a new one-element list.
                        ProductAlbumService.getService().deleteAlbum(ArrayList<ProductAlbum.ProductPictureAlbumDetail>().apply {
                            add(param.data)
                        }, object : ICommonStringCallback {
                            override fun onResult(errCode: Int, msg: String?) {
                                if (errCode != 0) {
                                    ToastUtil2.show("deleteAlbum " + errCode + msg)
                                } else {
                                    activity?.finish()
                                }
                            }
                        })
                    }
                })
    }

    /**
     * Request code 100 is the value onActivityResult checks for, so the edited album can come back
     * into this screen.
     */
    private fun startEditAlbum() {
        val editParam = ProductAlbumCreateAndEditActivity.Param()
        editParam.data = param.data
        editParam.scene = param.scene
        WwUtil.startActivityForResult(activity!!, 100, ProductAlbumCreateAndEditActivity.createIntent(activity!!, editParam))
    }

    /**
     * Built from the current param on each refresh, so a reload after an edit asks for the updated
     * album's picId and type.
     */
    override fun refreshParam(): ProductAlbumCorpDetailReq {
        return ProductAlbumCorpDetailReq(param.data.picId, param.data.type)
    }

    /**
     * Header cell showing the album's description, price, last change time and the name of whoever
     * made that change.
     */
    inner class AlbumDetailCell(data: ProductAlbum.ProductPictureAlbumDetail) : BaseCell<ProductAlbum.ProductPictureAlbumDetail>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.layout_album_detail_cell, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            val fileList = data.item?.files?.toList()
            // Only the first file is picked out; an absent or empty file list gives null.
            val picInfoItem = if (!fileList.isNullOrEmpty()) fileList.first() else null
            view.findViewById<ConfigurableTextView>(IdRes6.desc).text = data.item?.decription.toUtf8String()

            // The price row shows only for a positive price; for example 12.5 becomes "￥12.50"
            // through the two-decimal format, while a zero or missing price hides the row.
            if ((data.item?.price?.compareTo(0) ?: 0) > 0) {
                view.findViewById<ConfigurableTextView>(IdRes6.price).text = "￥" + String.format("%.2f", data.item?.price)
                ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.price), true)
            } else {
                ViewUtil.setVisibleOrGone(view.findViewById(IdRes6.price), false)
            }

            // When both an update time and an updater vid are set, the cell shows the update time
            // and updater; otherwise it falls back to the creation time and creator. Times are
            // multiplied by 1000, from seconds to the milliseconds DateUtil3.format is given here.
            if (data.updateTime > 0 && data.updateVid > 0) {
                view.findViewById<ConfigurableTextView>(IdRes6.bottom_text1).text = DateUtil3.format(WwUtil.getString(StringRes8.album_time_format), data.updateTime * 1000L)
                // The name is fetched asynchronously and the callback writes it into bottom_text2
                // of this same item view when the lookup returns.
                UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(data.updateVid),
                        UserSceneType(4, 0L), UpdaterNameCallback(view))
            } else {
                view.findViewById<ConfigurableTextView>(IdRes6.bottom_text1).text = DateUtil3.format(WwUtil.getString(StringRes8.album_time_format), data.createTime * 1000L)
                UserManagerProvider.getUserManager().getUserByIdWithScene(longArrayOf(data.createVid),
                        UserSceneType(4, 0L), CreatorNameCallback(view))
            }
            view.findViewById<RelativeLayout>(IdRes6.album_info_layout).setOnClickListener { openAlbumDetail() }
        }

        private fun openAlbumDetail() {
            WwUtil.startActivity(activity!!, ProductAlbumDetailActivity.createIntent(activity!!, param))
        }

        /**
         * Writes "updated by" with the first returned user's name; on a non-zero error or empty
         * result the text is left as it was.
         */
        inner class UpdaterNameCallback(val view: View) : IGetUserByIdCallback {
            override fun onResult(errCode: Int, userList: Array<out User>?) {
                if (errCode == 0 && !WwUtil.isEmpty(userList)) {
                    view.findViewById<ConfigurableTextView>(IdRes6.bottom_text2).text = WwUtil.getString(StringRes8.album_updated_by, userList!![0].displayName)
                }
            }
        }

        /**
         * Same as the updater callback, but with the "created by" string.
         */
        inner class CreatorNameCallback(val view: View) : IGetUserByIdCallback {
            override fun onResult(errCode: Int, userList: Array<out User>?) {
                if (errCode == 0 && !WwUtil.isEmpty(userList)) {
                    view.findViewById<ConfigurableTextView>(IdRes6.bottom_text2).text = WwUtil.getString(StringRes8.album_created_by, userList!![0].displayName)
                }
            }
        }
    }

    inner class TitleCell(data: String) : BaseCell<String>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.layout_album_user_title_cell, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            val view = holder.itemView
            view.findViewById<ConfigurableTextView>(IdRes6.title_text).text = data
        }

    }

    /**
     * One row per user: display name and avatar, with a default avatar drawable passed along, an
     * empty subtitle and no right indicator icon.
     */
    inner class UserCell(data: User) : BaseCell<User>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(ContactListItemView(this@CustomerServiceProductAlbumCorpDetailFragment.context))
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            (holder.itemView as? ContactListItemView)?.apply {
                setTitle(data.displayName)
                setPhotoImage(data.headUrl, DrawableRes7.icon_default_single_avatar)
                setSubTitle("")
                setRightIndicatorIcon(0)
            }
        }
    }

    /**
     * Orders users by the uppercased pinyin of their display name.
     */
    class UserPinyinComparator : Comparator<User> {

        // 拼音为空的排在最后，字母开头的排在非字母开头的前面
        override fun compare(lhs: User, rhs: User): Int {
            val aPinyin = getUserPinyin(lhs)
            val bPinyin = getUserPinyin(rhs)
            // A blank pinyin sorts after a non-blank one, and two blanks count as equal, so users
            // without pinyin end up at the tail.
            if (StringUtils3.isBlankString(aPinyin) && !(StringUtils3.isBlankString(bPinyin)))
                return 1

            if (!StringUtils3.isBlankString(aPinyin) && StringUtils3.isBlankString(bPinyin))
                return -1

            if (StringUtils3.isBlankString(aPinyin) && StringUtils3.isBlankString(bPinyin))
                return 0

            // Both strings are non-blank here; the space fallback is a non-letter, so it would
            // sort after letters.
            val charA = if (aPinyin!!.isNotEmpty()) aPinyin[0] else ' '
            val charB = if (bPinyin!!.isNotEmpty()) bPinyin[0] else ' '

            // A letter start comes before any other start, for example "ZHANG" before "1A"; when
            // both starts are of the same kind, plain string order decides, so "LI" comes before
            // "WANG".
            if (isLetter(charA) && !isLetter(charB))
                return -1

            if (!isLetter(charA) && isLetter(charB))
                return 1
            return aPinyin.compareTo(bPinyin)
        }


        private fun getUserPinyin(user: User?): String? {

            if (user == null) return null
            // getPinyin writes its result into this reference; a null result means no pinyin,
            // which the comparator treats as blank.
            val py = AtomicReference<String>()

            PinYinMatch.getPinyin(user.displayName, py)
            if (py.get() == null) {
                return null
            }
            return py.get().uppercase()

        }

        private fun isLetter(c: Char): Boolean {
            // Only ASCII letters count; since the pinyin is uppercased, in practice the A to Z
            // range matches.
            return c in 'a'..'z' || c in 'A'..'Z'
        }

    }

    /**
     * Action list reached only from the menu button, so both actions are shown only to users who
     * pass isEditable.
     */
    private fun showMoreDialog() {

        val builder = CustomDialog.ActionList()
        builder.addAction(WwUtil.getString(StringRes8.ALBUM_item_edit),
                Runnable { startEditAlbum() })

        builder.addAction(WwUtil.getString(StringRes8.ALBUM_item_delete),
                Runnable { confirmDelete() })

        BaseDialogUtil.showActionListDialog(activity!!, null, builder)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An edit screen closed without a result intent leaves the current album unchanged.
        if (data == null) {
            return
        }
        if (requestCode == 100 && data.hasExtra("extra_key_intent_data_params")) {
            val param = data.getParcelableExtra("extra_key_intent_data_params") as ProductAlbumDetailActivity.Param?
            this.param.data = param?.data ?: ProductAlbum.ProductPictureAlbumDetail()
            onDataRefresh()
        }
    }

    override fun postProcessCells(mAdapter: ListAdapter2) {
        super.postProcessCells(mAdapter)
        // A count of one means the album cell is the only cell, with no users, so replaceWithEmpty
        // is called with 1, the position right after that cell.
        if (mAdapter.itemCount == 1) {
            mAdapter.replaceWithEmpty(1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
