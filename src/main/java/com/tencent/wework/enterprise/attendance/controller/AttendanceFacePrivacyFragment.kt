/*
 * Shows a privacy-agreement dialog that must be passed before face capture. start creates the
 * fragment, sets its callback, and stores vid, corpId and the add flag as arguments before showing
 * it. onViewCreated then builds an AttendanceFaceHelper from those values and wires the view.
 * Ticking the agreement checkbox enables the next button. Tapping next saves agreement per vid in
 * common config and starts capture, so later openings for the same vid hide the checkbox and
 * enable next at once. Capture results arrive in onActivityResult and go to the helper, which
 * reports the outcome through the callback.
 */
package com.tencent.wework.enterprise.attendance.controller

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.FullScreenDialogFragment
import com.tencent.wework.common.views.TopBarView
import unnamed.AnimRes3
import unnamed.ConfigFactory
import unnamed.Drawables
import unnamed.LayoutRes4
import unnamed.LinkMovementHelper
import unnamed.StringRes4
import unnamed.UiConstants
import unnamed.ViewIds5
import unnamed.WebNavigator

//  人脸隐私声明
class AttendanceFacePrivacyFragment: FullScreenDialogFragment() {

    /**
     * Falls back to 0 when no arguments are set; corpId below does the same.
     */
    private val vid by lazy { arguments?.getLong("vid", 0) ?: 0L }
    private val corpId by lazy { arguments?.getLong("corpId", 0) ?: 0L }
    /**
     * Unlike vid and corpId, this throws if the fragment has no arguments.
     */
    private val isAdd by lazy { requireArguments().getBoolean(AttendanceFaceHelper.ADD_FLAG_KEY, false) }
    /**
     * Assigned only by start, before the fragment is shown; onViewCreated reads it when it builds
     * the helper.
     */
    private lateinit var callback: (Boolean) -> Unit

    private lateinit var faceHelper: AttendanceFaceHelper

    companion object {
        private val TAG = "AttendanceFacePrivacyFragment"
        private val AGREED_KEY = "face_agreed"
        /**
         * The key is AGREED_KEY with vid appended, so agreement is tracked per vid and defaults to
         * false.
         */
        fun isAgreed(vid: Long): Boolean {
            return ConfigFactory.getInstance().getCommonConfig().getBoolean(AGREED_KEY + vid, false)
        }

        fun start(activity: FragmentActivity, vid: Long, corpId: Long, isAdd: Boolean, cb: (Boolean) -> Unit) {
            val fragment = AttendanceFacePrivacyFragment().apply {
                callback = { passed ->
                    cb(passed)
                }
            }
            val bundle = Bundle().apply {
                putLong("vid", vid)
                putLong("corpId", corpId)
                putBoolean(AttendanceFaceHelper.ADD_FLAG_KEY, isAdd)
            }
            // Set before show, so the lazy getters find the values once the view is created.
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, TAG)
        }
    }

    private fun initTopBar() {
        requireView().findViewById<TopBarView>(ViewIds5.topBar).apply {
            setButton(1, Drawables.icon_back, 0)
            setButton(2, 0, 0)
            setDefaultWhiteStyle("")
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {

                // Position is not checked, so any top-bar button click closes the dialog.
                override fun onTopBarViewButtonClicked(view: View?, position: Int) {
                    dismiss()
                }
            })
        }
    }

    /**
     * A single stateless listener shared by every instance; it opens the privacy document in a web
     * page titled with the privacy title string.
     */
    object DocumentClickListener: View.OnClickListener {
        override fun onClick(view: View?) {
            WebNavigator.getInstance().startWebActivityOnlyOpen(WwUtil.getString(StringRes4.attendance_face_privacy_title), "https://docs.example/common/readDocument/13904", true, true)

        }
    }


    private fun initView() {
        initTopBar()

        val clickStr = WwUtil.getString(StringRes4.attendance_face_privacy)
        val documentText = SpannableString(WwUtil.getStringFormat(StringRes4.attendance_face_agreement_tip, clickStr))
        // The link span runs from the start of clickStr to the end of the text; for "Agree to X"
        // with clickStr "X", it covers index 9 to 10.
        val createPosition = documentText.indexOf(clickStr)
        val end = documentText.length

        val tvAgree = requireView().findViewById<ConfigurableTextView>(ViewIds5.agreeTxt)
        tvAgree.movementMethod = LinkMovementHelper.getInstance()
        WwLinkify.addLinkSpan(documentText, createPosition, end, UiConstants.colorAccent, UiConstants.colorHighlight, DocumentClickListener)
        tvAgree.text = documentText

        val checkBox = requireView().findViewById<CheckBox>(ViewIds5.agreeCb)
        // The next button is enabled only while the box is checked.
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).isEnabled = isChecked
        }

        // After an earlier agreement, INVISIBLE hides the consent row but keeps its layout space,
        // and next starts enabled.
        if (isAgreed(vid)) {
            tvAgree.visibility = View.INVISIBLE
            checkBox.visibility = View.INVISIBLE
            requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).isEnabled = true
        }

        requireView().findViewById<ConfigurableTextView>(ViewIds5.nextTxt).setOnClickListener {
            // Agreement is saved before capture starts, whether or not capture later succeeds.
            ConfigFactory.getInstance().getCommonConfig().setBoolean(AGREED_KEY + vid, true)
            faceHelper.startFaceCheck(vid, corpId, isAdd)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, and the helper filters by its own request code.
        faceHelper.handleAlbumResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes4.attendance_face_privacy_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The window is null when there is no dialog. Dim amount 0 removes the background dimming,
        // and attributes is reassigned so the window applies the change.
        dialog?.window?.run {
            setWindowAnimations(AnimRes3.dialog_animation)
            val params = attributes
            params.dimAmount = 0f
            attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here because the helper observes with this fragment as lifecycle owner and needs
        // the callback set by start. It must exist before initView, whose next-button click calls
        // it.
        faceHelper = AttendanceFaceHelper(requireActivity() as SuperActivity, this, vid, corpId, isAdd, callback)
        initView()
    }
}
