/*
 * Fills a shared card layout inside a given container with either a document message or a vote
 * message. Each bind call widens the container to the card width and switches between the
 * new-message and collection sub-layouts, so one container can be reused for either card type. The
 * document card's author line is filled in later by UserInfoCallback, which checks the
 * latestUserRequests map so that answers arriving after the container was rebound are dropped.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.AlphaPhotoImageView
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.VoteProtocol
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import java.util.Collections
import java.util.WeakHashMap

object DocCardDrawHelper {
    /**
     * Maps each container to the token of its most recent user lookup. Weak keys let discarded
     * containers be collected, and the synchronized wrapper serializes access from binds and
     * callbacks.
     */
    private val latestUserRequests: MutableMap<ViewGroup, Any> =
        Collections.synchronizedMap(WeakHashMap<ViewGroup, Any>())

    /**
     * A null message leaves the container untouched. Otherwise the title and type icon are set at
     * once, and the creator lookup starts last, so the author text arrives later.
     */
    fun bindDocCard(
        message: WwRichmessage.TcntDocumentMessage?,
        childrenContainer: ViewGroup
    ) {
        if (message == null) {
            return
        }

        // The container must carry RelativeLayout.LayoutParams, otherwise this cast throws
        // ClassCastException.
        var layoutParams =
            childrenContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width =
            WwUtil.getDimensionPixelSize(DimenConfig.card_width)
        childrenContainer.layoutParams = layoutParams

        // Showing new_msg_layout and hiding collection_layout reverses what an earlier
        // bindVoteCard on this container set.
        childrenContainer.findViewById<BaseLinearLayout>(ViewIds.new_msg_layout).visibility =
            View.VISIBLE
        childrenContainer.findViewById<BaseLinearLayout>(ViewIds.collection_layout).visibility =
            View.GONE

        val docType = message.docType
        childrenContainer.findViewById<TextView>(ViewIds.doc_title).text =
            StringUtil3.bytesToString(message.title)
        (childrenContainer.findViewById<View?>(ViewIds.doc_type_icon) as ImageView).setImageDrawable(
            WwUtil.getDrawable(
                DocTypeManager.get().getLocalDocTypeIcon(
                    docType
                )
            )
        )
        childrenContainer.findViewById<AlphaPhotoImageView>(ViewIds.tcnt_doc_thumb_image).visibility =
            View.VISIBLE
        childrenContainer.findViewById<AlphaPhotoImageView>(ViewIds.tcnt_doc_thumb_image)
            .setBorderColor(WwUtil.getColor(ColorIds.doc_thumb_border_color))
        childrenContainer.findViewById<AlphaPhotoImageView>(ViewIds.tcnt_doc_thumb_image).setBorderWidth(
            WwUtil.dip2px(1.0f)
        )
        childrenContainer.findViewById<AlphaPhotoImageView>(ViewIds.tcnt_doc_thumb_image).setRoundedCornerMode(
            true,
            WwUtil.dip2px(3.0f).toFloat()
        )

        childrenContainer.findViewById<LinearLayout>(ViewIds.card_title).visibility =
            View.GONE
        childrenContainer.findViewById<AlphaPhotoImageView>(ViewIds.tcnt_doc_thumb_image).visibility =
            View.GONE
        // Constructing UserInfoCallback registers it as this container's latest request, so an
        // earlier lookup still pending for the same container is ignored when it returns.
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            message.creatorId,
            999, 0L, UserInfoCallback(childrenContainer)
        )
    }

    /**
     * Any throwable while hiding the layout, such as a missing view, is logged and swallowed
     * instead of reaching the caller.
     */
    fun hideNewMsgLayout(container: RelativeLayout) {
        try {
            container.findViewById<BaseLinearLayout>(ViewIds.new_msg_layout).visibility =
                View.GONE
        } catch (t: Throwable) {
            DebugLogger.error(
                "DocCardDrawHelper",
                "resetChild t",
                t.message
            )
        }
    }

    /**
     * Returns without touching any view when the message or its info is null; url only selects the
     * collection icon.
     */
    fun bindVoteCard(url: String, message: VoteProtocol.WWVoteCardMsg?, childrenContainer: ViewGroup) {
        if (message == null) {
            return
        }
        if (message.info == null) {
            return
        }
        childrenContainer.findViewById<BaseLinearLayout>(ViewIds.collection_layout).visibility =
            View.VISIBLE
        childrenContainer.findViewById<BaseLinearLayout>(ViewIds.new_msg_layout).visibility =
            View.GONE
        childrenContainer.findViewById<PhotoImageView>(ViewIds.collection_icon).setImageDrawable(
            WwUtil.getDrawable(MessageManager.get().getCollectionCardIcon(url))
        )

        var layoutParams =
            childrenContainer.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width =
            WwUtil.getDimensionPixelSize(DimenConfig.card_width)
        childrenContainer.layoutParams = layoutParams

        childrenContainer.findViewById<ConfigurableTextView?>(ViewIds.vote_title)?.text =
            message.info!!.votetitle?.toUtf8StringAlt()
        // The description view is hidden when votedesc decodes to an empty string and shown with
        // its text otherwise, so a reused container does not keep an old description.
        if (message.info!!.votedesc.toUtf8String().isEmpty()) {
            childrenContainer.findViewById<ConfigurableTextView?>(ViewIds.vote_desc)?.visibility =
                View.GONE
        } else {
            childrenContainer.findViewById<ConfigurableTextView?>(ViewIds.vote_desc)?.text =
                message.info!!.votedesc?.toUtf8StringAlt()
            childrenContainer.findViewById<ConfigurableTextView?>(ViewIds.vote_desc)?.visibility =
                View.VISIBLE
        }

        val answerTextViews = arrayOf<ConfigurableTextView>(
            childrenContainer.findViewById(ViewIds.option_1),
            childrenContainer.findViewById(ViewIds.option_2),
            childrenContainer.findViewById(ViewIds.option_3)
        )

        // All three option views start hidden, and the loop below reveals only the ones backed by
        // an item.
        for (i in 0..2) {// hide answer textview
            answerTextViews[i].visibility = View.GONE
        }

        // Shows at most three options, and a null item list shows none. For example, five items
        // show options 1 to 3, while two items leave option 3 hidden.
        val imageIds = message.info!!.items?.size?.coerceAtMost(3) ?: 0
        for (i in 0 until imageIds) {
            answerTextViews[i].visible()
            val answer = message.info!!.items[i] ?: continue
            // Item type 1 gets gray text and the type-1 icon, type 0 gets the type-0 icon, and any
            // other type gets no left drawable.
            when (answer.itemtype) {
                1 -> {
                    answerTextViews[i]?.setTextColor(WwUtil.getColor(ColorIds.common_gray_text_color))
                    answerTextViews[i].setCompoundDrawablesWithIntrinsicBounds(
                        CollectionConstants.vote_item_type_1_icon,
                        0,
                        0,
                        0
                    )
                }

                0 -> answerTextViews[i].setCompoundDrawablesWithIntrinsicBounds(
                    CollectionConstants.vote_item_type_0_icon,
                    0,
                    0,
                    0
                )

                else ->
                    answerTextViews[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // Types 0 and 1 show only the item name; other types put the item title in gray plus a
            // space before the name.
            if (answer.itemtype == 1 || answer.itemtype == 0) {
                answerTextViews[i].text = TextUtils.concat(
                    "", answer.itemname?.toUtf8StringAlt()
                )
            } else {
                val manageTitle =
                    StringUtil.getColouredText(
                        answer.itemtitle?.toUtf8StringAlt() + ' ',
                        WwUtil.getColor(
                            ColorIds.common_gray_text_color
                        )
                    )
                answerTextViews[i].text = TextUtils.concat(
                    manageTitle, answer.itemname?.toUtf8StringAlt()
                )
            }
        }
    }

    /**
     * Its token is stored for the container at construction, so only the most recently constructed
     * callback for a container may update that container.
     */
    internal class UserInfoCallback(val childrenContainer: ViewGroup) :
        IGetUserCallback {
        private val requestToken = Any()

        init {
            latestUserRequests[childrenContainer] = requestToken
        }

        /**
         * A nonzero result code, or a token that is no longer the container's latest, also leaves
         * the author line unchanged.
         */
        override fun onResult(resultCode: Int, user: User?) {
            // A failed lookup (no user) leaves the author line as it is.
            if (resultCode != 0 || user == null || latestUserRequests[childrenContainer] !== requestToken) {
                return
            }
            // The name is treated as remote unless the current corp is in personal mode and the
            // user's remote id equals the current account's vid.
            var isRemote =
                !IEnterpriseMgr.get().isCurrentPersonalModeCorp() ||
                        user.getRemoteId() != IAccount.get().getCurrentVid()

            childrenContainer.findViewById<TextView>(ViewIds.author).text =
                WwUtil.getString(
                    StringIds.doc_card_author_format, user.getDisplayName(
                        "",
                        isRemote,
                        StringIds.display_name_placeholder, false, false
                    )
                )
        }
    }
}
