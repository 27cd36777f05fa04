/*
 * Shows a screen with a share card for one calendar occurrence and a save button, and saves a
 * separately rendered copy of the card to the gallery as a JPEG. The occurrence arrives as
 * protobuf bytes under "cal_occurrence" in the fragment arguments. It is parsed once in initData
 * and kept in a field that both the visible card and the saved copy read. ktInitView wires the top
 * bar, fills the visible card and attaches the save button. A click goes through the storage
 * permission request, and only a granted permission reaches saveQrCodeToAlbum.
 */
package com.tencent.wework.enterprise.todo.calendar.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCalendar
import unnamed.BitmapSaver
import unnamed.Logger3
import unnamed.PermissionHelper
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.TakePhotoUtil
import unnamed.ToastUtil2
import unnamed.ViewIds10
import androidx.core.view.drawToBitmap

class CalendarShareQrCodeFragment : SuperFragment() {

    /**
     * Null when there are no arguments or no byte array. CalendarShareQrCodeCardView accepts null
     * and falls back to zero times and a hidden repeat line.
     */
    private var calOccurrence: WwCalendar.CalOccurrence? = null

    override fun initData(context: Context?, attr: AttributeSet?) {
        super.initData(context, attr)
        val args = arguments
        if (args != null) {
            val calOccurrenceByteArray = args.getByteArray("cal_occurrence")
            calOccurrence = if (calOccurrenceByteArray != null) {
                WwCalendar.CalOccurrence.parseFrom(calOccurrenceByteArray)
            } else {
                null
            }
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        return inflater.inflate(ResourceIds17.calendarShareQrCodeLayout, null)
    }

    /**
     * Button 1 gets the back icon and button 2 the title string. The listener acts only on side 1,
     * calling onBackClick, and ignores every other side. It uses requireView, so it must run after
     * the layout view exists.
     */
    fun initTopBar() {
        val topBarView: TopBarView = requireView().findViewById(ViewIds10.topBar)
        topBarView.setGrayStyle(false)
        topBarView.setButton(1, ResourceIds12.topBarBackIcon, 0)
        topBarView.setButton(2, 0, StringRes9.shareQrCodeTitle)
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonSide: Int) {
                when(buttonSide) {
                    1 -> {
                        onBackClick()
                    }
                }
            }
        })
    }

    /**
     * The safe cast skips the status bar recolor when the host activity is not a SuperActivity.
     */
    override fun initView() {
        super.initView()
        (activity as? SuperActivity)?.adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds10.statusBarColor))
    }

    /**
     * All three lookups use requireView, so this must run once the view from initLayout is in
     * place.
     */
    override fun ktInitView() {
        super.ktInitView()

        initTopBar()

        val calendarShareQrCodeCardView: CalendarShareQrCodeCardView = requireView().findViewById(ViewIds10.qrCodeCard)
        calendarShareQrCodeCardView.setCalOccurrence(calOccurrence)

        val saveQrCodeBtn: Button = requireView().findViewById(ViewIds10.saveQrCodeButton)
        saveQrCodeBtn.setOnClickListener {
            requestStoragePermissionAndSave()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses the application context for the request. On denial it shows a toast and stops, so
     * nothing is written.
     */
    private fun requestStoragePermissionAndSave() {
        PermissionHelper.requestStoragePermission(
                WwUtil.appContext,
                object : PermissionHelper.PermissionCallback() {
                    override fun call(isPermit: Boolean) {
                        if (!isPermit) {
                            ToastUtil2.show(WwUtil.getString(StringRes9.storagePermissionDenied))
                            return
                        }
                        saveQrCodeToAlbum()
                    }
                })
    }

    /**
     * Returns silently when the fragment has no activity. The card is inflated from a separate
     * save layout with the throwaway FrameLayout as parent only for layout params (attachToRoot
     * false). It is never added to the screen, so it must be measured and laid out by hand here.
     */
    private fun saveQrCodeToAlbum() {
        val context = activity ?: return
        val parentViewGroup = FrameLayout(context)
        val cardView = LayoutInflater.from(context).inflate(ResourceIds17.calendarShareQrCodeSave, parentViewGroup, false)
        val calendarShareQrCodeCardView: CalendarShareQrCodeCardView = cardView.findViewById(ViewIds10.qrCodeCard)
        calendarShareQrCodeCardView.setCalOccurrence(calOccurrence)
        // Lay out the card offscreen so it can be drawn into a bitmap
        cardView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // UNSPECIFIED specs let the card take its natural size. drawToBitmap needs the view to be
        // laid out, so these two steps must come first.
        cardView.layout(0, 0, cardView.measuredWidth, cardView.measuredHeight)
        val bitmap: Bitmap? = cardView.drawToBitmap()
        if (bitmap == null) {
            ToastUtil2.show(WwUtil.getString(StringRes9.saveFailed))
            return
        }
        // Writes the bitmap as JPEG at quality 100 to a new path from createImageFilePath("jpg").
        // The success toast comes before addToGallery. Any Throwable is logged and answered with
        // the failure toast.
        try {
            val imageFilePath = TakePhotoUtil.createImageFilePath("jpg")
            BitmapSaver.saveBitmap(bitmap, 100,
                    Bitmap.CompressFormat.JPEG, imageFilePath, true)
            ToastUtil2.show(WwUtil.getString(StringRes9.saveSuccess))
            TakePhotoUtil.addToGallery(imageFilePath, WwUtil.appContext)
        } catch (e: Throwable) {
            e.printStackTrace()
            Logger3.error(TAG, "save qrcode err", e)
            ToastUtil2.show(WwUtil.getString(StringRes9.saveFailed))
        }
    }

    companion object {
        private const val TAG = "CalendarShareQrCode"
    }
}
