/*
 * Builds a group-chat picker from one locally stored mail. The sender, To and Cc addresses are
 * deduplicated, with the current account's own address dropped, and each is looked up as a
 * directory user. The results are split into a selectable list and an unsupported list, which are
 * drawn into a RecyclerView with a confirm button that shows how many rows are checked.
 * initDataSource must load the mail before anything reads maildata, and refreshData starts the
 * lookup. renderList always redraws from the shared dataList and unSupportDataList. On confirm
 * with at least two checked entries, a conversation is opened with those users and the mail is
 * sent into it as an .eml file. IMAP accounts send it by a server file id; other accounts send a
 * locally built file.
 */
package com.tencent.qqmail.activity.groupchat

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.qqmail.model.contact.QMContactManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.bean.ReadMailResp
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailCardData
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.model.readmail.ReadMailHelper
import com.tencent.qqmail.utilities.GsonUtil
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.qqmail.view.QMBaseView
import com.tencent.qqmail.view.QMContentLoadingView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.api.callback.ICommonTypedResultCallback
import com.tencent.wework.foundation.api.model.IUser
import com.tencent.wework.foundation.model.pb.WwRichmessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountManager
import unnamed.ClickableTextSpan
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ConversationCreateCallback
import unnamed.WeWorkApi
import unnamed.FileTransferService
import unnamed.FileUtil
import unnamed.GroupChatData
import unnamed.ItemListAdapter
import unnamed.LayoutIds
import unnamed.MainDepartmentService
import unnamed.MessageManager
import unnamed.OnItemClickListener2
import unnamed.OssStatHelper
import io.reactivex.functions.Consumer
import unnamed.SendOptions
import unnamed.StringIds
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ViewIds

/**
 * The account id and mail id arrive through the constructor rather than through fragment
 * arguments, and the ValidFragment lint check that flags such constructors is suppressed.
 */
@SuppressLint("SetTextI18n", "ValidFragment")
class GroupChatFragment(private val accountid: Int, private val mailid: Long) : GroupChatBaseFragment() {
    /**
     * Assigned only by initDataSource from the local mail store; every method here reads it, so
     * touching it before that step, or after initDataSource found no mail, throws on lateinit
     * access.
     */
    private lateinit var maildata:Mail

    /**
     * Guards the confirm button against repeated taps. It is set true when a create attempt
     * starts. It is cleared at once on each early failure, and otherwise two seconds after the
     * conversation callback fires, so taps made while a conversation is being opened are ignored.
     */
    private var creating = false

    /**
     * Sender id written into the mail card. It is first taken from the corp id of a local account
     * whose email equals the mail sender; if that leaves it 0, the lookup fills it with the remote
     * id of the directory user matched to the sender.
     */
    private var senderId:Long = 0

    /**
     * Rows that matched a directory user and have neither of the two tested attr bits set; only
     * these are shown, toggled and sent. addMoreMembers appends to it, and each completed lookup
     * replaces it.
     */
    private val dataList by lazy { ArrayList<GroupChatData>() }
    /**
     * Contacts with no matching directory user, or with either attr bit set; they are shown only
     * as a count in the tip and are passed on to GroupChatUnSupportFragment.
     */
    private val unSupportDataList by lazy { ArrayList<GroupChatData>()}
    /**
     * The adapter holds dataList itself, so rows change by mutating the list and then calling a
     * notify method.
     */
    private val groupChatAdapter by lazy { ItemListAdapter(dataList) }
    private val layoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Gives the account id to the unsupported-contacts screen and to the account lookup on
     * confirm.
     */
    fun getAccountId():Int {
        return accountid
    }

    /**
     * IMAP path of the confirm flow: fetches the mail's EML by remote id, then opens a
     * conversation with the chosen users and sends the EML as a file message carrying a mail card.
     * Results are observed on the main thread. A null result or an error clears creating at once,
     * so the user can retry. The subscription is registered through addDisposableTask, which ties
     * it to the fragment.
     */
    @SuppressLint("CheckResult", "LogTagMismatch")
    private fun shareMailToWeWork(userList:Array<out IUser?>) {
        tips.showLoading(StringIds.group_chat_sharing)
        QMMailManager.sharedInstance().getMailEml(accountid, maildata.information.remoteId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Consumer<ReadMailResp?> {
                override fun accept(triple: ReadMailResp?) {
                    tips.hide()
                    if (triple == null) {
                        QMLog.log(6, TAG, "doShareMailToWeWorkByEmlFileId getMailEml failed! triple == null")
                        creating = false
                        return
                    }
                    // Conversation title built from the mail subject through a format string.
                    val roomTitle = getString(StringIds.group_chat_conversation_title, maildata.information.subject)

                    val result = object : ConversationCreateCallback {
                        override fun onResult(errorCode: Int, conversationId: Long, errMsg: String?) {
                            if (errorCode == 0) {

                                // File name base: the subject, or the local mail id when the
                                // subject is empty; for example, an empty subject on mail id 42
                                // becomes "42.eml" after removeIllegalName and the suffix.
                                val data = if (TextUtils.isEmpty(maildata.information.subject)) {
                                    "" + maildata.information.id
                                } else {
                                    maildata.information.subject
                                }

                                val fileName = FileUtil.removeIllegalName(data) + ".eml"

                                var information = maildata.information

                                val account = AccountManager.shareInstance().accountList.getAccountById(information.accountId)


                                val sendOptions = SendOptions()
                                // The card carries the title, abstract, display name and sender
                                // id, plus a JSON snapshot of the mail and account, so the chat
                                // can render the mail without opening the file.
                                val mailCardExtension = WwRichmessage.MailCardExtension()
                                mailCardExtension.title = information.subject.toByteArray(
                                    charset("UTF-8"))
                                mailCardExtension.abstract_ = information.getAbstractContent().toByteArray(
                                    charset("UTF-8"))

                                // Display name resolved from the sender address and nick through
                                // the contact manager, with the mail passed along.
                                val name = QMContactManager.sharedInstance().getPossibleNickname(information.accountId, information.from.address, information.from.nick, maildata)
                                mailCardExtension.senderName = name.toByteArray()

                                mailCardExtension.sender = senderId
                                // account comes from the mail's own accountId, and the non-null
                                // assertion throws if no such account is listed.
                                mailCardExtension.mailBuffer = GsonUtil.toJson(MailCardData.Companion.create(account!!, maildata)).toByteArray(charset("UTF-8"))
                                sendOptions.mailCardExtension = mailCardExtension
                                val mailFileExtension = WwRichmessage.MailFileExtension()

                                // A non-empty encryKey selects the transfer service with the
                                // Base64-decoded key bytes; otherwise the message manager sends
                                // the file id and size without a key.
                                if (!TextUtils.isEmpty(triple.encryKey)) {
                                    FileTransferService.get().sendFileMessage(
                                        activity,
                                        conversationId,
                                        triple.fileId.toByteArray(charset("UTF-8")),
                                        fileName.toByteArray(),
                                        Base64.decode(triple.encryKey,Base64.NO_WRAP),
                                        triple.fileSize,
                                        sendOptions
                                    )
                                } else {
                                    MessageManager.get().sendFileMessage(
                                        activity,
                                        conversationId,
                                        triple.fileId.toByteArray(charset("UTF-8")),
                                        fileName.toByteArray(),
                                        triple.fileSize, sendOptions
                                    )
                                }
                                // The picker's host activity is closed only after a successful
                                // send was started; on a failed create the screen stays open.
                                activity?.finish()
                            } else {
                                OssStatHelper.reportItemDefault(WeWorkOssDefine.group_chat_fail_from_qywx.name)
                            }

                            // Runs on both success and failure, keeping creating true for two more
                            // seconds so a tap during the finishing activity cannot start a second
                            // conversation.
                            runDelayed(Runnable {
                                creating = false
                            }, 2000)
                        }
                    }

                    // Opens the message-list screen for these users; the created conversation, or
                    // an error code, comes back through result.
                    MessageManager.get().startActivityByUser_MessageListActivity(
                        context,
                        roomTitle,
                        userList,
                        0,
                        result,
                        1,
                    )
                }
            }, object: Consumer<Throwable> {
                // Shows the share-failed tip, logs the throwable and re-enables confirm
                // immediately.
                override fun accept(error: Throwable) {
                    tips.showError(StringIds.group_chat_share_failed)
                    QMLog.log(6,
                        TAG,
                        "doShareMailToWeWorkByEmlFileId getMailEml failed!$error")
                    creating = false
                }
            }).let { addDisposableTask(it) }
    }

    /**
     * Gathers the sender first, then To, then Cc, skipping every address equal to the current
     * account's email. That email falls back to an empty string when the account is not found. To
     * and Cc entries that are not MailContact are ignored.
     */
    fun collectContacts():List<MailContact> {
        val account = AccountManager.shareInstance().accountList.getAccountById(accountid)
        val accountEmail = account?.email?:""

        val contactList = mutableListOf<MailContact>()

        val information = maildata.information

        if (accountEmail != information.from.address) {
            contactList.add(information.from)
        }

        information.toList?.forEach {
            if (it is MailContact) {
                if (accountEmail != it.address) {
                    contactList.add(it)
                }
            }
        }

        information.ccList?.forEach {
            if (it is MailContact) {
                if (accountEmail != it.address) {
                    contactList.add(it)
                }
            }
        }

        // HashSet.add returns false for an address already seen, so the first occurrence wins and
        // order is kept. For example, from a@x, To [me, b@x] and Cc [a@x] for account me give
        // [a@x, b@x].
        var addrHashSet = HashSet<String>()
        val fl = mutableListOf<MailContact>()

        contactList.forEach {
            if (addrHashSet.add(it.address)) {
                fl.add(it)
            }

        }

        return fl
    }

    /**
     * Non-forced refresh: a lookup starts only while both lists are empty, so coming back to
     * loaded rows keeps their checks and added members. Always returns 0.
     */
    override fun refreshData(): Int {
        refreshList(false)

        return 0
    }

    /**
     * Uses the plain name when the English name is null or empty; otherwise the form is "E(N)" for
     * English name E and name N.
     */
    fun getDisplayName(user:IUser):String {
        val englishName = user.info.englishName
        return if (englishName.isNullOrEmpty())
            user.info.name
        else
            "${user.info.englishName}(${user.info.name})"
    }

    /**
     * Passes the remote ids of the current rows to the picker as fixed selections. When the picker
     * is not canceled, each returned item becomes a row whose MailContact is built from the
     * display name and the alias. These rows are appended to dataList and the list is redrawn. A
     * canceled picker changes nothing.
     */
    fun addMoreMembers() {
        OssStatHelper.reportItemDefault(WeWorkOssDefine.add_more_group_chat_clk.name)

        val list = dataList.filter {
            it.user != null
        }.map {
            it.user!!.remoteId
        }

        val selectedIds = list.toLongArray()
        // 打开联系人选择页
        ContactSelectRouter.get().openNewConversationSelectFixedVids(activity, selectedIds, object : ContactSelectCallback2 {
            override fun onSelectReulst(activity: Activity?, canceled: Boolean, contactItems: Array<out IContactItem>?) {
                if (!canceled) {
                    val newAddList = mutableListOf<GroupChatData>()
                    contactItems?.forEach {
                        val user = it.asUser()
                        val name = getDisplayName(user)
                        newAddList.add(GroupChatData(MailContact(name, user.info.alias), user, true))
                    }
                    dataList.addAll(newAddList)
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.add_more_group_chat_done.name)
                    // renderList touches views, so the redraw is posted to the main thread from
                    // the picker callback.
                    runOnMainThread {
                        renderList()
                    }
                }
            }
        })
    }

    /**
     * force is used by the retry action and always reloads; without it, the reload happens only
     * when nothing has loaded yet.
     */
    fun refreshList(force:Boolean) {
        if (force) {
            showLoading()
            refreshUserListFromAddress(collectContacts())
        } else {
            if (dataList.isEmpty() && unSupportDataList.isEmpty()) {
                showLoading()
                refreshUserListFromAddress(collectContacts())
            }
        }
    }

    /**
     * Resolves contact addresses to directory users. An empty contact list skips the request and
     * renders the empty state at once. Before the request, senderId is seeded from a local account
     * matching the sender address. A non-zero error code shows the retry view, and the current
     * lists stay as they were.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserListFromAddress(contactList:List<MailContact>) {
        if (contactList.size == 0) {
            renderList()
            return
        }
        val nAccount = AccountManager.shareInstance().accountList
        val account = nAccount.getAccountByEmail(maildata.information.from.address)
        account?.let {
            senderId = it.corpId
        }

        WeWorkApi.getInstance().GetUserByMailAddress(contactList.map { it.address }.toTypedArray(),
            object : ICommonTypedResultCallback<Array<IUser>> {

                @SuppressLint("LogNotTimber")
                override fun onResult(errorCode: Int, errorMessage: String?, users: Array<IUser>) {
                    QMLog.log(4, TAG, "DepartmentService.getDepartmentService().GetUserByMailAddress $errorCode, users = ${users?.size}")
                    if (errorCode == 0) {
                        // The new lists are built on Dispatchers.IO, then swapped in and drawn
                        // only after switching back to Main.
                        lifecycleScope.launch {
                            withContext(Dispatchers.IO) {

                                // Both lists are replaced on Main, so a forced refresh replaces
                                // members that addMoreMembers added.
                                val newDataList = ArrayList<GroupChatData>()
                                val newUnSupportList = ArrayList<GroupChatData>()
                                contactList.forEach {
                                    // For each contact, the first user whose plugin mail address
                                    // equals the contact address is taken; users that match no
                                    // contact are not used.
                                    val user = users?.firstOrNull { user ->
                                        it.address == MainDepartmentService.get().getMailAddressForMailPlugin(user)
                                    }
                                    if (user == null) {
                                        newUnSupportList.add(GroupChatData(it))
                                    } else {

                                        // A matched user with either of these two attr bits set is
                                        // routed to the unsupported list, not the selectable one.
                                        var isOversea = WwUtil.isFlagSet(user.info.attr, 0x0004)

                                        isOversea = isOversea || WwUtil.isFlagSet(user.info.attr, 0x0002)

                                        // Fills senderId only when no local account supplied it
                                        // and this contact equals the mail's from contact.
                                        if (senderId == 0L && it == maildata.information.from) {
                                            senderId = user.remoteId
                                        }

                                        if (isOversea) {
                                            newUnSupportList.add(GroupChatData(it))
                                        } else {
                                            newDataList.add(GroupChatData(it, user))
                                        }
                                    }
                                }

                                QMLog.log(
                                    4,
                                    TAG,
                                    "find valid user ${newDataList.size}, invalid user ${newUnSupportList.size}"
                                )

                                withContext(Dispatchers.Main) {
                                    dataList.clear()
                                    dataList.addAll(newDataList)
                                    unSupportDataList.clear()
                                    unSupportDataList.addAll(newUnSupportList)
                                    renderList()
                                }
                            }
                        }
                    } else {
                        showLoadError()
                    }
                }
            })
    }

    /**
     * Hides the loading view and shows the list container, then redraws the unsupported tip. It
     * sets the confirm text from the count of checked rows. Here the button is enabled whenever
     * dataList has rows; the row click handler later enables it only while at least one row is
     * checked.
     */
    @SuppressLint("SetTextI18n")
    fun renderList() {
        QMLog.log(4, TAG, "try to renderList ${dataList.size}")

        val contentLoadingView =
            requireView().findViewById<QMContentLoadingView>(ViewIds.content_loading)

        contentLoadingView.showLoading(false)
        contentLoadingView.visibility = View.GONE

        val listContainer =
            requireView().findViewById<LinearLayout>(ViewIds.list_container)

        listContainer.visibility = View.VISIBLE

        renderUnsupportTip()

        val checked = dataList.filter {
            it.checked
        }.size

        qmBaseView.findViewById<Button>(ViewIds.confirm).text = getString(StringIds.group_chat_confirm_count, checked)

        if (dataList.size == 0) {
            qmBaseView.findViewById<Button>(ViewIds.confirm).isEnabled = false
            qmBaseView.findViewById<Button>(ViewIds.confirm).alpha = 0.4f
        } else {
            qmBaseView.findViewById<Button>(ViewIds.confirm).isEnabled = true
            qmBaseView.findViewById<Button>(ViewIds.confirm).alpha = 1.0f
        }

        // With no selectable rows, the invalid-contact tip replaces the RecyclerView and an
        // empty-list stat is reported on each such render.
        if (dataList.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.tv_invalid_contact_tip).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.GONE
            OssStatHelper.reportItemDefault(WeWorkOssDefine.mail_no_contact_group_chat.name)
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_invalid_contact_tip).visibility = View.GONE
            requireView().findViewById<RecyclerView>(ViewIds.recyclerView).visibility = View.VISIBLE
            groupChatAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the tip when there are no unsupported contacts. Otherwise it appends the check text to
     * the count text. The link span and color span cover the range from the check text's first
     * index to the end.
     */
    fun renderUnsupportTip() {
        val textView =
            requireView().findViewById<ConfigurableTextView>(ViewIds.unsupport_group_chat_tip)

        textView.setHighlightColor(Color.TRANSPARENT)

        if (unSupportDataList.size == 0) {
            textView.visibility = View.GONE
        } else {

            val text = getString(StringIds.group_chat_unsupported_count, unSupportDataList.size) + getString(StringIds.group_chat_numbers_check)
            val sp = SpannableStringBuilder(text)

            val linkStart = text.indexOf(getString(StringIds.group_chat_numbers_check))

            sp.setSpan(
                object: ClickableTextSpan() {
                    // Opens the unsupported screen with the same list instance that the fragment
                    // keeps, not a copy.
                    override fun onClick(widget: View) {
                        QMLog.log(4, TAG, "go GroupChatUnSupportFragment size=${unSupportDataList.size}")
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.mail_outside_group_chat.name)
                        // 跳转群聊不支持页
                        startFragment(GroupChatUnSupportFragment(getAccountId(), unSupportDataList))
                    }
                }, linkStart, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            sp.setSpan(ForegroundColorSpan(ColorCompat.getColor(context!!,
                ColorIds.link_text_color)), linkStart, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            // LinkMovementMethod is what delivers taps to the ClickableTextSpan; the transparent
            // highlight removes the pressed background.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = sp
        }
    }

    /**
     * Swaps the list for the loading view in tip mode; tapping the tip forces a fresh lookup.
     */
    fun showLoadError() {
        val contentLoadingView =
            requireView().findViewById<QMContentLoadingView>(ViewIds.content_loading)
        contentLoadingView.visibility = View.VISIBLE
        val listContainer =
            requireView().findViewById<LinearLayout>(ViewIds.list_container)

        listContainer.visibility = View.GONE
        contentLoadingView.showTips(
            StringIds.group_chat_load_failed_retry,
            View.OnClickListener {
                refreshList(true)
            }
        )
    }

    /**
     * Shows the spinner and hides the list until renderList or showLoadError swaps them back.
     */
    fun showLoading() {
        val contentLoadingView =
            requireView().findViewById<QMContentLoadingView>(ViewIds.content_loading)
        contentLoadingView.visibility = View.VISIBLE

        val listContainer =
            requireView().findViewById<LinearLayout>(ViewIds.list_container)

        listContainer.visibility = View.GONE
        contentLoadingView.showLoading(true)
    }

    /**
     * Buttons set into slots 1 and 8 are fetched again by those same slot numbers to attach cancel
     * and add-member listeners, so each pair must stay in step.
     */
    override fun initTopBar(baseView: View) {
        super.initTopBar(baseView)
        topBar.setButton(1, 0, StringIds.top_bar_cancel)
        topBar.setButton(80,0, StringIds.group_chat_page_title)

        topBar.getButton(1).setOnClickListener {
            popBackStack()
        }

        topBar.setButton(8, 0, StringIds.top_bar_add_member)

        topBar.getButton(8).setOnClickListener {
            addMoreMembers()
        }

    }

    /**
     * Adds the group-chat layout to the base view; every view id looked up later comes from this
     * layout.
     */
    override fun createBaseView(viewHolder: QMBaseFragment.ViewHolder?): QMBaseView {
        val baseView = super.createBaseView(viewHolder)
        baseView.addView(View.inflate(context, LayoutIds.fragment_group_chat, null))
        return baseView
    }


    /**
     * Loads the mail by local id; if none exists, the fragment pops itself and maildata stays
     * unset.
     */
    override fun initDataSource() {
        super.initDataSource()
        val mail = QMMailManager.sharedInstance().readLocalMail(mailid)
        if (mail == null) {
            popBackStack()
            return
        }
        maildata = mail
    }

    /**
     * Wires the RecyclerView to the adapter, adds the row toggle, and adds the confirm handler
     * that starts conversation creation.
     */
    override fun initUI(view: View?, bundle: Bundle?) {
        val rv = qmBaseView.findViewById<RecyclerView>(ViewIds.recyclerView)
        rv.layoutManager = layoutManager
        rv.adapter = groupChatAdapter

        groupChatAdapter.setListener(object :OnItemClickListener2 {
            override fun onClick(position: Int, v: View) {
                // A tap flips one row's checked flag, refreshes only that row and recounts all
                // rows for the button text and its enabled state.
                dataList[position].let {
                    it.checked = !it.checked
                    groupChatAdapter.notifyItemChanged(position)
                    val checked = dataList.filter {
                        it.checked
                    }.size
                    qmBaseView.findViewById<Button>(ViewIds.confirm).text = getString(StringIds.group_chat_confirm_count, checked)
                    if (checked == 0) {
                        qmBaseView.findViewById<Button>(ViewIds.confirm).isEnabled = false
                        qmBaseView.findViewById<Button>(ViewIds.confirm).alpha = 0.4f
                    } else {
                        qmBaseView.findViewById<Button>(ViewIds.confirm).isEnabled = true
                        qmBaseView.findViewById<Button>(ViewIds.confirm).alpha = 1.0f
                    }
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.mail_choose_group_chat.name)
                }
            }
        })

        // Confirm is ignored while creating is set; otherwise the flag is raised before any check,
        // so each exit path below must clear it.
        qmBaseView.findViewById<Button>(ViewIds.confirm).setOnClickListener {
            if (creating) {
                return@setOnClickListener
            } else {
                QMLog.log(4, TAG, "create group")
                creating = true
                val get = dataList.filter { it.checked }.map { it.user }
                val getArray = get.toTypedArray()
                // Fewer than two checked entries: shows a hint, reports failure and clears
                // creating.
                if (getArray.size < 2) {
                    tips.showInfo(StringIds.group_chat_select_more_members)
                    OssStatHelper.reportItemDefault(WeWorkOssDefine.group_chat_fail_from_qywx.name)
                    creating = false
                    return@setOnClickListener
                }
                OssStatHelper.reportItemDefault(WeWorkOssDefine.mail_final_group_chat.name)

                val info = AccountManager.shareInstance()
                val account = info.accountList.getAccountById(getAccountId())
                // IMAP accounts share by server file id. Any other account, or an id that matches
                // no account, builds an EML file from the local mail in the temp dir.
                if (account != null && account.isImapAccount) {
                    shareMailToWeWork(getArray)
                } else {
                    // The empty loading tip stays up until onFinish has started the conversation
                    // screen.
                    tips.showLoading("")
                    ReadMailHelper.createEmlFromMail(
                        true,
                        FileUtil.getTempDir(),
                        maildata,
                        object : ReadMailHelper.OnEmlListener {
                            @SuppressLint("LogNotTimber")
                            override fun onFinish(filePath: String) {
                                // The body is posted to the main thread before it touches
                                // resources, tips and the activity.
                                runOnMainThread(Runnable {
                                    val roomTitle = getString(StringIds.group_chat_conversation_title, maildata.information.subject)

                                    val result = object : ConversationCreateCallback {
                                        override fun onResult(errorCode: Int, conversationId: Long, errMsg: String?) {
                                            // On success, the local EML file at filePath is sent
                                            // into the new conversation and the activity is
                                            // closed.
                                            if (errorCode == 0) {
                                                MessageManager.get()
                                                    .sendFileMessage(
                                                        context,
                                                        conversationId,
                                                        filePath,
                                                        false, null
                                                    )

                                                activity?.finish()
                                            } else {
                                                OssStatHelper.reportItemDefault(WeWorkOssDefine.group_chat_fail_from_qywx.name)
                                            }

                                            // As on the IMAP path, creating is cleared two seconds
                                            // after the callback whatever the error code.
                                            runDelayed(Runnable {
                                                creating = false
                                            }, 2000)
                                        }
                                    }

                                    MessageManager.get().startActivityByUser_MessageListActivity(
                                        context,
                                        roomTitle,
                                        getArray,
                                        0,
                                        result,
                                        1,
                                    )
                                    tips.hide()
                                })
                            }
                        }
                    )
                }
            }
        }

    }

    /**
     * Log tag used by every QMLog call in this fragment.
     */
    companion object {
        const val TAG = "GroupChatFragment"
    }
}
