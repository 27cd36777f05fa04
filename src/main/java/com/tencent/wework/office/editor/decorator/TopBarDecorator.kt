/*
 * Builds and updates the document editor's top bar of buttons. The root-view callbacks bind the
 * bar view and add local buttons: back, plus menu and forward for presentation documents.
 * onItemsChanged replaces every button with a list grouped by position, while onItemsLoaded only
 * passes configs to setButtonIfExists without clearing. Clicks on ids starting with
 * "top_bar_local" are handled here, and other ids go to the document as a JS event. onFinished may
 * fetch document info and add one collaborator or manage button; the shared permissionPending flag
 * stops that once onItemsChanged has run or one button was added.
 */
package com.tencent.wework.office.editor.decorator

import android.view.View
import com.tencent.tdocsdk.debug.DebugUtils
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.editor.topbar.TopBarButtonPosition
import com.tencent.wework.office.editor.topbar.TopBarButtonState
import com.tencent.wework.office.view.OfficeTopBarView
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.CompletionListener
import unnamed.HostBinder
import unnamed.Logger3
import unnamed.PageLifecycle
import unnamed.TencentOfficeUtil
import unnamed.TimelineItemListener
import unnamed.TopBarButtonConfig
import unnamed.getDecor
import unnamed.getDecorOrNull
import unnamed.isPresentationType

class TopBarDecorator : HostBinder<OfficeEditorHost>(),
    PageLifecycle,
    CompletionListener,
    OfficeTopBarView.ButtonClickListener,
    TimelineItemListener {

    /**
     * Holds no value until onRootViewDestroyed (the bindView step) runs. Reading it earlier, for
     * example in onRootViewCreated, throws IllegalStateException.
     */
    private var topBar: OfficeTopBarView by Delegates.notNull()

    /**
     * True until onItemsChanged runs or an onFinished callback claims it, so the permission-based
     * button is added at most once and never after a full item list has arrived.
     */
    private val permissionPending: AtomicBoolean = AtomicBoolean(true)

    /**
     * Read once when the decorator is built; when true, the presentation menu buttons and the
     * permission button are both skipped.
     */
    private val tx280Enabled = TcntDocService2.getService().is280TxDocEnabled()

    override fun onRootViewDestroyed(rootView: View) {
        topBar = rootView.findViewById(R.id.top_bar_view)
    }

    override fun onRootViewCreated(rootView: View) {
        topBar.setButton(
            TopBarButtonConfig(
                "top_bar_local_back",
                "", TopBarButtonPosition.Left, TopBarButtonState.Show,
                R.drawable.top_bar_back_normal,
            )
        )
        topBar.setButtonClickListener(this)

        val docDecor = host.getDecorOrNull()
        val docType = docDecor?.getDocType()

        // A null docType counts as not a presentation, so no local menu buttons are added.
        if (!tx280Enabled && (docType?.let { isPresentationType(it) } == true)) {
            val menuDecor = host.getDecorOrNull()
            val showTopBarMenuWatermark =
                menuDecor != null && menuDecor.getDocUrl().isNotEmpty()
            if (showTopBarMenuWatermark) {
                topBar.setButton(
                    TopBarButtonConfig(
                        "top_bar_local_menu",
                        "", TopBarButtonPosition.Right, TopBarButtonState.Show,
                        R.drawable.tencent_office_top_bar_more,
                    )
                )

                if (!TencentOfficeUtil.isEnabled()) {
                    topBar.setButton(
                        TopBarButtonConfig(
                            "top_bar_local_forward",
                            "", TopBarButtonPosition.Right, TopBarButtonState.Show,
                            R.drawable.tencent_office_top_bar_share,
                        ),
                        0
                    )
                }
            }
        }

        // Outside release builds, tapping the bar itself logs the document name and opens the
        // debug dialog.
        if (!AppConfig.isRelease()) {
            topBar.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    Logger3.info("TenOffice.TopBarDecorator", "debug topbar: url: " + host.getDecor().getDocName())
                    DebugUtils.showDebugDialog(host, host.getDecor().getDocName())
                }
            })
        }
    }

    override fun onItemsChanged(list: List<TopBarButtonConfig>) {
        // Clearing the flag first makes a later onFinished return early and makes a still-running
        // fetch callback fail its compareAndSet.
        permissionPending.set(false)
        topBar.clearAllButtons()
        // Groups configs by position, keeping input order within each group, and mutableMapOf
        // keeps groups in first-seen order; for example [R1, L1, R2] becomes Right [R1, R2] then
        // Left [L1]. Positions other than Left and Right are dropped.
        val itemsInfo = mutableMapOf<TopBarButtonPosition, MutableList<TopBarButtonConfig>>()
        list.forEach { itemConfig ->
            itemsInfo.getOrPut(itemConfig.position, {
                mutableListOf<TopBarButtonConfig>()
            }).add(itemConfig)
        }
        itemsInfo.forEach { (position, stuff) ->
            when (position) {
                TopBarButtonPosition.Right -> {
                    stuff.forEach { topBar.setButton(it) }
                }
                TopBarButtonPosition.Left -> {
                    stuff.forEach { topBar.setButton(it) }
                    topBar.setButton(stuff.first())
                }
                else -> {}
            }
        }
    }

    override fun onItemsLoaded(list: List<TopBarButtonConfig>) {
        list.forEach {
            topBar.setButtonIfExists(it)
        }
    }

    override fun onButtonClick(view: View, id: String) {
        // For example "top_bar_local_back" calls onBackClick, other local ids such as
        // "top_bar_local_menu" do nothing here, and "share" sends titlebarIconClick with
        // {"id":"share"}.
        if (!id.startsWith("top_bar_local")) {
            val jsonObject = JSONObject().apply {
                put("id", id)
            }
            host.getDecorOrNull()?.execJsEvent("titlebarIconClick", jsonObject)
        } else {
            if (id == "top_bar_local_back") {
                host.onBackClick()
            }
        }
    }

    override fun onFinished() {
        val docDecor = host.getDecorOrNull()
        val docType = docDecor?.getDocType()

        // Each guard returns early; the fetch runs only with tx280 off, the flag still set,
        // TencentOfficeUtil enabled and a presentation document.
        if (tx280Enabled) {
            return
        }
        if (!permissionPending.get()) {
            return
        }
        if (!TencentOfficeUtil.isEnabled()) {
            return
        }
        if (docType?.let { isPresentationType(it) } != true) {
            return
        }
        host.getDecorOrNull()?.let { decor ->
            decor.fetchDocItem(true) { qq ->
                if ((qq?.doctype ?: -1).let { it == 0 || it == 1 }) {
                    var coMemberCnt = qq?.coMemberCnt ?: 0
                    val canPreview = decor.getPermission()?.canPreview() ?: false
                    val canManage = decor.getPermission()?.canManage() ?: false
                    Logger3.info("TenOffice.TopBarDecorator", "onFilePermissionGot, coMemberCnt=$coMemberCnt, preview:$canPreview, manage:$canManage, should:${permissionPending.get()}")
                    // compareAndSet lets only one callback win, and none after onItemsChanged;
                    // without preview permission the flag stays set for a later try.
                    if (canPreview && permissionPending.compareAndSet(true, false)) {
                        var config: TopBarButtonConfig? = null
                        // With coMemberCnt 3 the collaborator button shows badge "3"; with 1 and
                        // manage rights the manage button is added; with 1 and no manage rights
                        // nothing is added, but the flag is still cleared.
                        if (coMemberCnt > 1) {
                            config = TopBarButtonConfig(
                                "top_bar_local_collaborator",
                                "", TopBarButtonPosition.Right, TopBarButtonState.Show,
                                R.drawable.tencent_office_top_bar_collaborator,
                                badge = coMemberCnt.toString(),
                            )
                        } else if (canManage) {
                            config = TopBarButtonConfig(
                                "top_bar_local_manage",
                                "", TopBarButtonPosition.Right, TopBarButtonState.Show,
                                R.drawable.icon_top_bar_invite,
                            )
                        }
                        config?.let { topBar.setButton(it, 0) }
                    }
                }
            }
        }
    }
}
