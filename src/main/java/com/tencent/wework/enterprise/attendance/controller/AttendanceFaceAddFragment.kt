/*
 * Shows a full-screen dialog that asks the user to accept a face-data privacy agreement before
 * starting attendance face capture, and reports the outcome through a Boolean callback. The
 * companion start() builds the instance, stores vid, corpId and the from-setting flag as
 * arguments, and shows it, while the lazy properties read them back. onViewCreated runs initView,
 * which sets up the top bar and title differently for the setting entry, builds the agreement text
 * and wires the next button. Next stores a per-vid agreed flag and launches capture.
 * onActivityResult reports true on success, and the back button reports false.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.FullScreenDialogFragment
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.login.views.BigTitleView
import unnamed.AnimRes3
import unnamed.AttendanceMessageUtil
import unnamed.ColorRes4
import unnamed.ConfigFactory
import unnamed.DimenRes3
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.LayoutRes4
import unnamed.LinkMovementHelper
import unnamed.StringRes4
import unnamed.UiConstants2
import unnamed.ViewIds5
import unnamed.WebNavigator

class AttendanceFaceAddFragment : FullScreenDialogFragment() {
    /**
     * Only start() assigns this. An instance created any other way keeps a no-op callback, and the
     * button handler and onActivityResult both invoke it.
     */
    private var callback: (Boolean) -> Unit = {}

    /**
     * Read once on first use. A missing argument or key gives 0, so the key "vid" must match what
     * start() puts.
     */
    private val vid: Long by lazy {
        arguments?.getLong("vid", 0) ?: 0
    }

    private val corpId: Long by lazy {
        arguments?.getLong("corpId", 0) ?: 0
    }

    /**
     * Unlike vid and corpId, this uses requireArguments(), so it throws if the fragment has no
     * arguments at all.
     */
    private val isFromSetting by lazy {
        requireArguments().getBoolean("fromSetting", false)
    }

    private fun initTopBar() {
        if(isFromSetting){
            requireView().findViewById<TopBarView>(ViewIds5.top_bar).setBackgroundResource(ColorRes4.top_bar_background)
            requireView().findViewById<TopBarView>(ViewIds5.top_bar).setButton(1, DrawableRes.top_bar_back, 0)
            requireView().findViewById<TopBarView>(ViewIds5.top_bar).setButton(2, 0, StringRes4.attendance_face_add_title)
        }else{
            requireView().findViewById<TopBarView>(ViewIds5.top_bar).setButton(1, DrawableRes.top_bar_back, 0)
            requireView().findViewById<TopBarView>(ViewIds5.top_bar).setDefaultWhiteStyle("")
        }
        // Back dismisses first and then reports false. Outside the setting entry it also logs out
        // the current profile, so leaving this screen there ends the session.
        requireView().findViewById<TopBarView>(ViewIds5.top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, code: Int) {
                dismiss()
                callback(false)
                if(!isFromSetting){
                    EnterpriseMgrProvider.get().logoutCurrentProfile()
                }
            }
        })
    }

    private fun initView() {
        initTopBar()
        if (isFromSetting){
            requireView().findViewById<BigTitleView>(ViewIds5.big_title_view).setVisibility(View.GONE)
            requireView().findViewById<ImageView>(ViewIds5.add_face_pic).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(ViewIds5.add_face_title).setVisibility(View.VISIBLE)
            requireView().findViewById<TextView>(ViewIds5.add_face_tips).setVisibility(View.VISIBLE)
        }else{
            requireView().findViewById<BigTitleView>(ViewIds5.big_title_view).setMainTitle(getString(StringRes4.attendance_face_add_title))
            requireView().findViewById<BigTitleView>(ViewIds5.big_title_view).setSubTitle(getString(StringRes4.attendance_face_add_subtitle))
            requireView().findViewById<BigTitleView>(ViewIds5.big_title_view).setSubTitleMutiLine()

            requireView().findViewById<ImageView>(ViewIds5.add_face_pic).setVisibility(View.GONE)
            requireView().findViewById<TextView>(ViewIds5.add_face_title).setVisibility(View.GONE)
            requireView().findViewById<TextView>(ViewIds5.add_face_tips).setVisibility(View.GONE)

            // Only the non-setting layout moves the agreement row down. It keeps the other three
            // margins and replaces only the top margin with the dimension value.
            val layoutParams = requireView().findViewById<LinearLayout>(ViewIds5.agreement)
                    .layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(layoutParams.leftMargin, WwUtil.getDimensionPixelSize(DimenRes3.agreement_top_margin),
                    layoutParams.rightMargin, layoutParams.bottomMargin)
            requireView().findViewById<LinearLayout>(ViewIds5.agreement).layoutParams = layoutParams
        }
        val clickableSpanStr = WwUtil.getString(StringRes4.attendance_face_privacy)
        val ss = SpannableString(WwUtil.formatString(StringRes4.attendance_face_agree_format, clickableSpanStr))
        // The link span runs from the first occurrence of the privacy text to the end of the
        // formatted string. For example, with a 20-character string whose privacy text starts at
        // index 12, indexes 12–20 open the privacy page and indexes 0–12 toggle the checkbox.
        val start = ss.indexOf(clickableSpanStr)
        val end = ss.length
        requireView().findViewById<ConfigurableTextView>(ViewIds5.agreeTxt).movementMethod = LinkMovementHelper.getInstance()
        WwLinkify.setLinkSpan(ss, start, end,
                UiConstants2.linkColor, UiConstants2.linkPressedColor,
                View.OnClickListener {
                    // The last argument is true only outside the setting entry.
                    WebNavigator.get().startWebActivityOnlyOpen(WwUtil.getString(StringRes4.attendance_face_privacy_page_title), "https://docs.example/readDocument/13904", true,
                            !isFromSetting)
                })
        requireView().findViewById<ConfigurableTextView>(ViewIds5.agreeTxt).text = ss

        // Tapping the plain leading text toggles the checkbox and syncs the next button, so the
        // whole sentence acts as a tap target.
        WwLinkify.setClickSpan(ss, 0, start,
                WwUtil.getColor(ColorRes4.agreement_text), WwUtil.getColor(ColorRes4.agreement_text),
                View.OnClickListener {
                    requireView().findViewById<CheckBox>(ViewIds5.agreeCb).isChecked = !requireView().findViewById<CheckBox>(ViewIds5.agreeCb).isChecked
                    requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).isEnabled = requireView().findViewById<CheckBox>(ViewIds5.agreeCb).isChecked
                })
        // The text is set again after the second span is added to the same SpannableString.
        requireView().findViewById<ConfigurableTextView>(ViewIds5.agreeTxt).setText(ss)
        // The next button stays enabled only while the box is checked, unless the agreed flag
        // below enables it.
        requireView().findViewById<CheckBox>(ViewIds5.agreeCb).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).isEnabled = isChecked
        }

        //判断是否可以跳过

        val isAgreed = ConfigFactory.getInstance().getCommonConfig().getBoolean(AGREED_KEY_PREFIX + vid, false)
        // With the flag set for this vid, the agreement row becomes INVISIBLE, so it keeps its
        // layout space, and next is enabled without a check.
        if (isAgreed){
            requireView().findViewById<LinearLayout>(ViewIds5.agreement).visibility = View.INVISIBLE
            requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).isEnabled = true
        }
        requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).setOnClickListener {
            // The flag is written before capture starts. It therefore stays set even if capture is
            // cancelled or fails. The key is the prefix plus vid, e.g. "face_agreed42" for vid 42.
            ConfigFactory.getInstance().getCommonConfig().setFlag(AGREED_KEY_PREFIX + vid,true)
            AttendanceMessageUtil.startFaceCapture(this@AttendanceFaceAddFragment, REQUEST_CODE, vid, corpId, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request code closes the dialog and reports true. Any other
        // result leaves it open and invokes no callback.
        if(requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK){
            dismiss()
            callback(true)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(LayoutRes4.attendance_face_add_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setWindowAnimations(AnimRes3.dialog_window_animation)
            // A dim amount of 0 leaves the content behind the dialog undimmed.
            window.setAttributes(window.attributes.apply {
                dimAmount = 0f
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "AttendanceFaceAddFragment"
        private const val AGREED_KEY_PREFIX = "face_agreed"
        private const val REQUEST_CODE = 3647

        /**
         * The caller's cb is wrapped so that each result is logged with vid, corpId and the flag
         * before being forwarded. This is the only place that sets callback and arguments
         * together, and the bundle keys must match those read by the lazy properties.
         */
        fun start(activity: FragmentActivity, vid: Long,corpId:Long ,isFromSetting:Boolean,cb: (Boolean) -> Unit) {
            val fragment = AttendanceFaceAddFragment().apply {
                this.callback = { isSucccess ->
                    Log.d("AttendanceFaceAddFragment", "start,callback,isSuccess=$isSucccess,vid=$vid,corpId=$corpId,isformsetting=$isFromSetting")
                    cb(isSucccess)
                }
                arguments = Bundle().apply {
                    putLong("vid", vid)
                    putLong("corpId", corpId)
                    putBoolean("fromSetting",isFromSetting)
                }
            }
            // TAG is the fragment manager tag for this dialog.
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }
}
