/*
 * Shows a bottom popup that lists meeting recordings. buildPopupWindow caps the height, installs a
 * header with a close button and then defers to the base class, which calls createItems to turn
 * each media item into a row. Rows with status 1 show a progress state, while other rows show
 * duration, cover and start time and open the recording URL when tapped. openRecordUrl launches a
 * web page, dismisses the popup after one second and reports the click with a value chosen by
 * fromScene.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import com.tencent.wework.common.list.datalist.celldata.CustomViewCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.common.web.JsWebLauncher as WebPageLauncher
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.wework.statistics.SS
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A null mediaItems gives an empty row list; fromScene only selects which value openRecordUrl
 * reports.
 */
class MeetingRecordPopup(activity: Activity, val mediaItems: Array<TencentMeetingProtocol.MeetingMediaItem>?, val fromScene: Int) : ConfigurableBottomWindow(activity) {
    override fun createItems(): MutableList<ListItem5> {
        var list = mutableListOf<ListItem5>()
        mediaItems?.forEachIndexed { index, it ->
            val containers = LinearLayout(getActivity())
            val containerParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            containers.layoutParams = containerParams
            // With a non-null root, inflate attaches the layout to containers and returns
            // containers itself, so view is the wrapper and the lookups below search inside it.
            val view = LayoutInflater.from(getActivity()).inflate(R.layout.meeting_record_item, containers)
            // The cast succeeds because containers was given LinearLayout params just above; the
            // apply block sets full width and wrap-content height again.
            val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = LinearLayout.LayoutParams.WRAP_CONTENT
                view.layoutParams = this
            }
            // Every lookup below goes through customCellData.view, and the safe calls skip any id
            // the layout lacks.
            val customCellData = CustomViewCellData(view)
            // Labels are 1-based, so the item at index 0 is formatted with 1.
            customCellData.view?.findViewById<ConfigurableTextView>(R.id.record_index)?.text =
                WwUtil.formatString(R.string.meeting_record_index, index + 1)
            if (it.status == 1) {//status 为 1 时显示进度条
                customCellData.view?.findViewById<ImageView>(R.id.record_play_icon)?.visibility = View.GONE
                customCellData.view?.findViewById<ProgressBar>(R.id.record_progress)?.visibility = View.VISIBLE
                // In-progress rows get the placeholder cover and no click listener is attached to
                // them here.
                customCellData.view?.findViewById<PhotoImageView>(R.id.record_cover)?.setImageDrawable(WwUtil.getDrawable(R.drawable.meeting_record_cover))
                customCellData.view?.findViewById<ConfigurableTextView>(R.id.record_desc)?.text = WwUtil.getString(R.string.meeting_record_in_progress)
            } else {//其余状态显示时长、封面与开始时间
                customCellData.view?.findViewById<ImageView>(R.id.record_play_icon)?.visibility = View.VISIBLE
                customCellData.view?.findViewById<ProgressBar>(R.id.record_progress)?.visibility = View.GONE
                customCellData.view?.findViewById<ImageView>(R.id.record_play_icon)?.background = WwUtil.getDrawable(R.drawable.meeting_record_play)
                customCellData.view?.findViewById<ConfigurableTextView>(R.id.record_duration)?.text =
                    MeetingDetailUtil.secondsToTimeString(it.mediaDuration)
                // Only finished rows get this handler, and it passes this row's own media item to
                // openRecordUrl.
                customCellData.view?.findViewById<LinearLayout>(R.id.record_item_container)?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        openRecordUrl(getActivity(), it)
                    }
                })
                val mediaCover = it.mediaCover
                // A null or blank cover URL falls back to the placeholder drawable as background;
                // otherwise the image is loaded with that drawable passed along.
                if (!mediaCover.isNullOrBlank()) {
                    MeetingDetailUtil.loadBackgroundImage(
                        mediaCover,
                        R.drawable.meeting_record_cover,
                        customCellData.view?.findViewById<PhotoImageView>(R.id.record_cover)
                    )
                } else {
                    customCellData.view?.findViewById<PhotoImageView>(R.id.record_cover)?.background = WwUtil.getDrawable(R.drawable.meeting_record_cover)
                }
                val startTime = it.startRecordTime
                // startRecordTime is treated as seconds: for example, 3600 becomes 3600000 ms for
                // Date and is printed as HH:mm in the device's default time zone.
                customCellData.view?.findViewById<ConfigurableTextView>(R.id.record_desc)?.text =
                    WwUtil.formatString(R.string.meeting_record_start_time, SimpleDateFormat("HH:mm").format(Date(startTime.toLong() * 1000)))
            }
            list.add(customCellData)
        }
        return list
    }

    /**
     * Builds the header the same way rows are built: the header layout is inflated into a
     * full-width wrapper, and that wrapper is returned.
     */
    fun createRecordView(): View {
        val containers = LinearLayout(getActivity())
        val containerParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        containers.layoutParams = containerParams
        val view = LayoutInflater.from(getActivity()).inflate(R.layout.meeting_record_header, containers)
        val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
        layoutParams?.apply {
            width = LinearLayout.LayoutParams.MATCH_PARENT
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            view.layoutParams = this
        }
        return view
    }

    /**
     * A null item or a blank mediaUrl shows a toast, logs an error and returns before any page
     * opens or any click is reported.
     */
    fun openRecordUrl(context: Context, mediaItem: TencentMeetingProtocol.MeetingMediaItem?) {
        val url = mediaItem?.mediaUrl?.takeIf {
            !it.isNullOrBlank()
        }
        if (url == null) {
            ToastUtil2.show(WwUtil.getString(R.string.meeting_record_url_invalid))
            Logger3.error("MeetingDetailRecordPopWindow", "onRecordClick", "mediaItem or url is null!")
            return
        }

        Logger3.info("MeetingDetailRecordPopWindow", "onRecordClick", "url:$url")
        val params = JsWebLauncher.Params().apply {
            this.url = url
        }
        WebPageLauncher.launch(context, params)

        // The popup is dismissed 1000 ms after the launch call rather than at once.
        ThreadUtil.postDelayed(object : Runnable {
            override fun run() {
                dismissWindow()
            }
        }, 1000)
        // 按来源场景上报点击
        when (fromScene) {
            // Scenes 0, 1 and 2 report values 2, 4 and 3 respectively; any other fromScene reports
            // nothing.
            0 -> {
                SS.report(79506198, "nmeeting_record_detail_click", 2)
            }
            1 -> {
                SS.report(79506198, "nmeeting_record_detail_click", 4)
            }
            2 -> {
                SS.report(79506198, "nmeeting_record_detail_click", 3)
            }
        }
    }

    override fun buildPopupWindow(): PopupWindow {
        // The popup height is capped at 356 dp, converted to pixels for the display density.
        maxHeight = WwUtil.dip2px(356.0f)
        var headerView = CustomViewCellData(createRecordView())
        // The close area dismisses the popup at once, with no delay and no report.
        headerView.view?.findViewById<LinearLayout>(R.id.record_header_close)?.setOnClickListener {
            dismissWindow()
        }
        headerView.view?.findViewById<ImageView>(R.id.record_header_close_icon)?.background = WwUtil.getDrawable(R.drawable.meeting_record_close)
        // headerItems and themed are assigned before super.buildPopupWindow runs, so they are in
        // place when the base builder executes.
        headerItems = arrayListOf(headerView)
        themed = true
        return super.buildPopupWindow()
    }
}
