/*
 * Shows the subscription messages of one mail's sender in a list fragment. Construction picks the
 * account and sender address from the mail. createBaseView builds the RecyclerView and a loading
 * view, and initDataSource then attaches an adapter and subscribes to the view model's sorted
 * message stream. Each emission replaces the adapter list with the text and image-and-text
 * messages, switches between the empty tip and the list, and marks unread messages as read through
 * the view model.
 */
package com.tencent.qqmail.subscribe2

import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.google.common.collect.Lists
import com.tencent.qqmail.activity.readmail.ReadMailActivity
import com.tencent.qqmail.card2.SpeedLinearLayoutManager
import com.tencent.qqmail.fragment.base.MailFragment
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.subscribe2.model.SubscribeMessage
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMContentLoadingView
import com.tencent.qqmail.xmail.datasource.net.model.xmconfigcomm.MessageType

import unnamed.Account
import unnamed.AccountManager
import unnamed.ColorRes
import unnamed.DimenRes
import unnamed.StringResourceIds
import unnamed.SubscribeMessageAdapter
import unnamed.SubscribeViewModel
import unnamed.ThreadSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

class SysSubscribeListFragment(
    private val mail: Mail
) : MailFragment(false) {
    private val account: Account
    private val groupEmail: String?

    private lateinit var viewModel: SubscribeViewModel
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: SubscribeMessageAdapter
    private lateinit var contentLoadingView: QMContentLoadingView

    override fun interceptTouchEvent(event: MotionEvent): Boolean {
        return true
    }

    override fun createBaseView(lastWindowPop: QMBaseFragment.ViewHolder?): QMBaseView? {
        val contentView = super.createBaseView(lastWindowPop)

        // recyclerView is created here and gets its adapter later in initAdapter, so
        // createBaseView must run before initDataSource.
        recyclerView = RecyclerView(context!!)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP)
        layoutParams.setMargins(0, resources.getDimensionPixelSize(DimenRes.subscribe_list_margin_top), 0, 0)
        recyclerView.layoutParams = layoutParams
        val layoutManager = SpeedLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManager.setSpeed(50f)
        recyclerView.layoutManager = layoutManager
        contentView.setBackgroundColor(resources.getColor(ColorRes.subscribe_list_background))
        contentView.addView(recyclerView)

        contentLoadingView = contentView.addListEmptyView()
        // Stays in the loading state until the first emission reaches refreshMessageList.
        contentLoadingView.showLoading(true)

        return contentView
    }

    override fun initDataSource() {
        QMLog.log(Log.INFO, TAG, "initDataSource, account: " + account.email + ", xmailUin: " + account.xmailUin + ", groupEmail: " + groupEmail)
        initPlaceholder()
        initAdapter()
        val viewModel = ViewModelProviders.of(this).get(SubscribeViewModel::class.java)
        // The stream is read on a background scheduler and delivered on the main thread, where the
        // views are touched; errors are only logged, so the last list stays on screen.
        addSubscription(viewModel.getSortedSubscribeConvMessages(account.xmailUin, groupEmail)
            .subscribeOn(ThreadSchedulers.background())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                QMLog.log(Log.INFO, TAG, "update data: $it")
                refreshMessageList(it)
                markMessagesRead(it)
            }, {
                QMLog.logThrowable(Log.ERROR, TAG, "update data failed", it)
            }))
        // Set after subscribing; markMessagesRead reads this field, and results arrive through the
        // main-thread scheduler rather than inline.
        this.viewModel = viewModel
    }

    private fun refreshMessageList(list: List<SubscribeMessage>) {
        // For example, a text message, a message of another type and an image-and-text message
        // leave two entries; an empty result shows the empty tip in place of the loading view.
        val validMessageList = list.filter {
            (it.msgType == MessageType.KTEXT.value || it.msgType == MessageType.KIMAGEANDTEXT.value)
        }
        if (validMessageList.isEmpty()) {
            contentLoadingView.showTips(getString(StringResourceIds.subscribe_list_empty))
        } else {
            contentLoadingView.hide()
        }
        adapter.messageList = validMessageList
        // The listener is replaced on each emission, so the validMessageList it captures matches
        // the list the adapter shows; a click opens the reader with the ids of the filtered and
        // mapped messages plus the clicked message's remote id.
        adapter.imageMessageClickListener = object : SubscribeMessageAdapter.ImageMessageClickListener {
            override fun onImageMessageClick(subscribeMessage: SubscribeMessage) {
                val mail = subscribeMessage.toMail()
                QMLog.log(Log.INFO, TAG, "read message id ${subscribeMessage.id}")
                startActivity(ReadMailActivity.createSubscribeIntent(
                    activity!!,
                    validMessageList
                        .asSequence()
                        .filter(ReadMailIntentFilter)
                        .map(ReadMailIntentMapper)
                        .toList().toLongArray(),
                    mail.information.remoteId.toLong()
                ))
            }
        }
    }

    private fun initPlaceholder() {

    }

    private fun initAdapter() {
        val list: ArrayList<SubscribeMessage> = Lists.newArrayList()
        // Starts empty; refreshMessageList later replaces messageList.
        adapter = SubscribeMessageAdapter(list)
        recyclerView.adapter = adapter
    }

    // Marks the not yet read messages of the list as read
    private fun markMessagesRead(list: List<SubscribeMessage>) {
        // Unread messages are gathered into one list, and the non-empty filter turns it into a
        // Maybe, so viewModel.subscribe is called once with all of them or not at all; for
        // example, five messages with two unread give one call with two.
        Observable.fromIterable(list)
            .filter { !it.read }
            .toList()
            .filter { it.isNotEmpty() }
            .flatMapCompletable {
                viewModel.subscribe(*it.toTypedArray())
            }
            .subscribe(
                { QMLog.log(Log.INFO, TAG, "set read success") },
                { QMLog.logThrowable(Log.WARN, TAG, "set read failed!", it) }
            )
    }

    init {
        val accountList = AccountManager.shareInstance().accountList
        // Falls back to the first account when the mail's account id is not found; first() throws
        // if the list is empty.
        this.account = accountList.getAccountById(mail.information.accountId)
            ?: AccountManager.shareInstance().accountList.first()

        // The sender address selects which messages initDataSource requests.
        this.groupEmail = mail.information.from.address

        @Suppress("UNUSED_VARIABLE")
        val groupName = mail.information.from.name
    }

    companion object {
        const val TAG = "SysSubscribeListFragment"
    }
}
