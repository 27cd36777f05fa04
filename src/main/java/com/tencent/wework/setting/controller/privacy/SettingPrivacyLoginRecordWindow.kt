/*
 * A bottom popup window that shows the user's login records in a list fed by a shared view model.
 * createContentView builds the adapter and list, fetches the view model scoped to the owner
 * activity and observes its data. Each value observed goes through onDataLoaded, which turns the
 * response into one cell per log item plus a footer and replaces the adapter's cells.
 * updateLoginLogs passes a response to the view model's data through p. The view model is only set
 * once createContentView has run, so earlier calls to updateLoginLogs do nothing.
 */
package com.tencent.wework.setting.controller.privacy

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.popup.CommonBottomPopupWindow
import com.tencent.wework.foundation.model.pb.Contact
import unnamed.BaseCell
import unnamed.ColorRes8
import unnamed.DividerItemDecoration2
import unnamed.EmptyItemBinder
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.ListAdapter2
import unnamed.LoginLogItemCell
import unnamed.SettingPrivacyLoginRecordViewModel
import unnamed.StringRes7
import unnamed.TextCellItem
import unnamed.p

class SettingPrivacyLoginRecordWindow(val owner: FragmentActivity) : CommonBottomPopupWindow(owner) {
    /**
     * Null until createContentView runs; read only through safe calls.
     */
    var viewModel: SettingPrivacyLoginRecordViewModel? = null
    /**
     * Assigned in createContentView; prepareContentView and onDataLoaded need it assigned first,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ListAdapter2

    /**
     * 255 * 0.3f is 76.5, which toInt truncates to an alpha of 76, keeping the popup color's RGB.
     */
    init {
        WwUtil.getColor(ColorRes8.popup_background).let {
            // Same color at 30% alpha
            setBackgroundColor(Color.argb((255 * 0.3f).toInt(), Color.red(it), Color.green(it), Color.blue(it)))
        }
    }

    override fun createContentView(): View {
        // The empty cell has a no-op lambda and is shown by prepareContentView while there are no
        // cells.
        adapter = ListAdapter2().apply {
            emptyCell = EmptyItemBinder { }
        }

        val contentView = LayoutInflater.from(getActivity()).inflate(LayoutRes6.login_record_window, null)

        contentView.findViewById<RecyclerView>(IdRes5.login_record_list).apply {
            this.adapter = this@SettingPrivacyLoginRecordWindow.adapter
            layoutManager = LinearLayoutManager(owner)
            addItemDecoration(DividerItemDecoration2())
        }

        // ViewModelProvider keyed on the activity returns the same view model instance for the
        // activity's lifetime, and observing with the activity as owner ties the subscription to
        // that lifecycle.
        viewModel = ViewModelProvider(owner).get(SettingPrivacyLoginRecordViewModel::class.java)
        viewModel?.data?.observe(owner, Observer(::onDataLoaded))

        contentView.findViewById<ImageView>(IdRes5.close_button).setOnClickListener { startDismissAnimation() }

        contentView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return contentView
    }

    override fun setOnDismissListener2(listener: PopupWindow.OnDismissListener) {
        getPopupWindow().setOnDismissListener(listener)
    }

    override fun show() {
        // Runs after super.show so the status bar is tinted with this window's translucent
        // background color.
        super.show()
        (getActivity() as? SuperActivity)?.adjustSystemStatusBar(
            null,
            getBackgroundColor(),
            true
        )
    }

    override fun prepareContentView(contentView: View) {
        if (adapter.isEmpty()) adapter.showEmptyCell()
    }

    /**
     * For three log items this builds four cells: three LoginLogItemCell and a footer whose text
     * is formatted with the count 3. A null or empty item list yields no cells and no footer.
     */
    private fun onDataLoaded(data: Contact.GetLoginLogRsp) {
        val cells = mutableListOf<BaseCell<*>>()

        data.logItems?.forEach {
            cells += LoginLogItemCell(it)
        }

        if (cells.isNotEmpty()) {
            cells += TextCellItem(
                WwUtil.getString(StringRes7.login_record, data.logItems.size),
                textSizeSp = 13,
                textColor = getColorRes(ColorRes8.footer_text),
                topPadding = 10.dpToPx(),
                bottomPadding = 25.dpToPx(),
                height = ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            )
        }

        // Replaces every cell, so each update shows only the latest response.
        adapter.setCells(cells)
    }

    fun updateLoginLogs(data: Contact.GetLoginLogRsp) {
        viewModel?.data?.p(data)
    }
}
