/*
 * Shows the total and accumulative counts from the living-online response on the data bus in a
 * LiveSaleCountView, and opens the audience list activity on tap. bindView must set liveSaleView
 * first, and checkInit drops responses that arrive earlier. onlineRsp holds only the latest
 * response, which both formatters read.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Observer
import com.tencent.wework.cloudlive.controller.CloudLiveAudienceListActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.views.widget.LiveSaleCountView

class LiveSaleCountWidget(id: Int) : BaseEngineItem(id) {

    private var onlineRsp: GroupliveCgi.GetLivingOnlineRsp? = null

    private lateinit var liveSaleView: LiveSaleCountView

    override fun onViewBound() {
        super.onViewBound()
        // Each response replaces onlineRsp and makes the view visible, but the text is updated
        // only when the response is non-null.
        getDataBus()?.channel(
            ConstKeys.LIVING_ONLINE_RSP,
            GroupliveCgi.GetLivingOnlineRsp::class.java
        )?.observe(Observer<GroupliveCgi.GetLivingOnlineRsp> { rsp ->
            if (checkInit()) {
                onlineRsp = rsp
                liveSaleView.visibility = View.VISIBLE
                if (onlineRsp != null) {
                    liveSaleView.setCountText(formatAccumulativeCount(), formatTotalCount())
                }
            }
        })
    }

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // The bound view must be a LiveSaleCountView, or this cast throws.
        liveSaleView = view as LiveSaleCountView
        view?.setOnClickListener {
            WwUtil.startActivity(CloudLiveAudienceListActivity.newIntent(activity))
        }
    }

    /** Whether bindView has bound the count view yet. */
    private fun checkInit(): Boolean = this::liveSaleView.isInitialized

    private fun formatTotalCount(): String {

        // Counts below 10000 are shown as is. Larger ones are scaled to ten-thousands with one
        // decimal: an integer total of 12345 becomes 12 by integer division, then 1.2.
        return if (onlineRsp!!.total < 10000) {
            onlineRsp!!.total.toString()
        } else {
            WwUtil.getString(
                R.string.country_calling_code_birth_day_format,
                (onlineRsp!!.total / 1000) / 10.0f
            )
        }
    }

    private fun formatAccumulativeCount(): String {

        // Same scaling as formatTotalCount, applied to accumulativeCount.
        return if (onlineRsp!!.accumulativeCount < 10000) {
            onlineRsp!!.accumulativeCount.toString()
        } else {
            WwUtil.getString(
                R.string.country_calling_code_birth_day_format,
                (onlineRsp!!.accumulativeCount / 1000) / 10.0f
            )
        }
    }
}
