/*
 * Shows a poster plugin screen whose content comes from a view model, and lets the user pick
 * contacts and submit the result to WeChat or the gallery. initData reads Params and installs a
 * prepared single or multi scene in the view model. ktInitView wires the two submit buttons and
 * binds view-model LiveData to the views. Tapping the selection container opens a contact picker,
 * and its result is written back into the view model's picked and contacts values, which the
 * observers then render. obtainIntent stores Params under the same "intent_params" key that the
 * params property reads back.
 */
package com.tencent.wework.customerservice.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.lifecycle.MutableLiveData

import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.views.CustomerServiceSelectedUserView

import kotlinx.android.parcel.Parcelize

import unnamed.Action2
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ContactSelectAdapter
import unnamed.ContactSelectRouter
import unnamed.R
import unnamed.Subscriber2
import unnamed.setVisible as setVisibleFlag

class AdmissionsPosterPluginFragment : BaseFragment() {
    /**
     * Parcelable so it can travel as an intent extra; sceneType 1 selects the single scene and 2
     * the multi scene.
     */
    @Parcelize
    data class Params(
        val sceneType: Int = 1
    ) : Parcelable

    private val viewModel by createViewModel(AdmissionsPosterPluginViewModel::class.java)

    /**
     * Evaluated on first use; if there are no arguments or no "intent_params" entry, it falls back
     * to Params(), which means sceneType 1.
     */
    private val params: Params by lazy {
        arguments?.getParcelable("intent_params") ?: Params()
    }

    override fun baseContentLayout(): Int = R.layout.fragment_admissions_poster_plugin

    override fun initData(context: Context?, attrs: AttributeSet?) {
        // There is no else branch, so any sceneType other than 1 or 2 leaves viewModel.scene
        // unset.
        when (params.sceneType) {
            1 -> {
                // Because of also, prepare runs on the new scene before setValue publishes it, so
                // scene observers only ever see a prepared scene.
                viewModel.scene.setValue(AdmissionsPosterPluginViewModel.SingleScene().also {
                    it.prepare(viewModel)
                })
            }
            2 -> {
                viewModel.scene.setValue(AdmissionsPosterPluginViewModel.MultiScene().also {
                    it.prepare(viewModel)
                })
            }
        }
    }

    override fun ktInitView() {
        topBar.setBarStyle(2)
        topBar.setDefaultStyle("")
        // The status bar takes the top bar's colour when its background is a plain ColorDrawable;
        // any other drawable falls back to the top_bar_background colour resource.
        val bgColor = (topBar.background as? ColorDrawable)?.color ?: WwUtil.getColor(R.color.top_bar_background)
        adjustSystemStatusBar(null, bgColor, true)

        // checkNotNull throws IllegalStateException if the fragment has no activity when the
        // button is tapped.
        requireView().findViewById<ConfigurableTextView>(R.id.view_submit_primary_button).setOnClickListener {
            viewModel.submitToWeChat(checkNotNull(activity))
        }
        requireView().findViewById<ConfigurableTextView>(R.id.view_submit_secondary_button).setOnClickListener {
            viewModel.submitToGallery(checkNotNull(activity))
        }

        // Only the "action_id_qr_code_failed" action is handled, by showing a one-button message
        // dialog; every other actionId is ignored. This observer uses the fragment itself as
        // owner, not viewLifecycleOwner.
        viewModel.observe(this, Subscriber2<Action2> {
            when (it.actionId) {
                "action_id_qr_code_failed" -> {
                    BaseDialogUtil.showSimpleMessageDialog(
                        context,
                        BaseStringUtil.getString(R.string.qr_code_failed_message),
                        null,
                        WwUtil.getString(R.string.qr_code_failed_button),
                        null
                    )
                }
            }
        })

        viewModel.icon.observe(viewLifecycleOwner, Subscriber2<Drawable?> {
            requireView().findViewById<CustomerServiceSelectedUserView>(R.id.view_user_selection_selected)
                .setIconDrawable(it)
        })
        viewModel.pluginBitmap.observe(viewLifecycleOwner, Subscriber2<Bitmap> {
            requireView().findViewById<ImageView>(R.id.view_qr_code).setImageBitmap(it)
        })
        // An empty corp name hides the label instead of showing a blank line.
        viewModel.corpNameText.observe(viewLifecycleOwner, Subscriber2<String> {
            requireView().findViewById<ConfigurableTextView>(R.id.view_corp_name).text = it
            requireView().findViewById<ConfigurableTextView>(R.id.view_corp_name).setVisibleFlag(it.isNotEmpty())
        })
        viewModel.contacts.observe(viewLifecycleOwner, Subscriber2<List<IContactItem>> {
            requireView().findViewById<CustomerServiceSelectedUserView>(R.id.view_user_selection_selected)
                .setContactList(it)
            // Every new contact list triggers notifyStateChanged, so derived selection state follows
            // the list rather than the picker result.
            viewModel.notifyStateChanged()
        })
        // The selected-user view and the selection title are toggled as opposites, so one of them
        // is visible at a time.
        viewModel.hasContacts.observe(viewLifecycleOwner, Subscriber2<Boolean> {
            requireView().findViewById<CustomerServiceSelectedUserView>(R.id.view_user_selection_selected).setVisibleFlag(it)
            requireView().findViewById<ConfigurableTextView>(R.id.view_user_selection_title).setVisibleFlag(!it)
        })

        viewModel.titleText.observe(viewLifecycleOwner, Subscriber2<CharSequence> {
            // The CharSequence is flattened with toString before it goes on the top bar, so any
            // styling spans are lost.
            topBar.setButton(2, 0, it.toString())
        })
        viewModel.itemTitle.observe(viewLifecycleOwner, Subscriber2<CharSequence> {
            requireView().findViewById<ConfigurableTextView>(R.id.view_user_selection_title).text = it
        })
        viewModel.showPreview.observe(viewLifecycleOwner, Subscriber2<Boolean> {
            requireView().findViewById<RelativeLayout>(R.id.view_user_selection_container).setVisibleFlag(it)
        })
        viewModel.contentTip.observe(viewLifecycleOwner, Subscriber2<CharSequence> {
            requireView().findViewById<ConfigurableTextView>(R.id.view_content).text = it
        })

        // While the tips are shown, the submit buttons are hidden and the user selection is dimmed and not clickable
        viewModel.showTip.observe(viewLifecycleOwner, Subscriber2<Boolean> {
            requireView().findViewById<ConfigurableTextView>(R.id.view_tips_text).setVisibleFlag(it)
            requireView().findViewById<ConfigurableTextView>(R.id.view_submit_primary_button).setVisibleFlag(!it)
            requireView().findViewById<ConfigurableTextView>(R.id.view_submit_secondary_button).setVisibleFlag(!it)
            requireView().findViewById<RelativeLayout>(R.id.view_user_selection_container).alpha = if (it) 0.4f else 1f
            // The listener is replaced on every showTip change. When tips are shown it
            // becomes null, so tapping the dimmed container does nothing.
            requireView().findViewById<RelativeLayout>(R.id.view_user_selection_container).setGroupClickListener(!it) {
                openUserSelectPage()
            }
        })
        // Both submit buttons always share the same enabled state and alpha.
        viewModel.submittable.observe(viewLifecycleOwner, Subscriber2<Boolean> {
            requireView().findViewById<ConfigurableTextView>(R.id.view_submit_primary_button).setViewEnabledState(it)
            requireView().findViewById<ConfigurableTextView>(R.id.view_submit_secondary_button).setViewEnabledState(it)
        })
    }

    /**
     * Passing false removes the listener instead of leaving the previous one attached.
     */
    private fun ViewGroup.setGroupClickListener(
        condition: Boolean,
        listener: () -> Unit
    ) {
        this.setOnClickListener(if (condition) View.OnClickListener { listener() } else null)
    }

    /**
     * Visual and functional state change together: for example, false gives alpha 0.4 and
     * isEnabled false, and true gives alpha 1 and isEnabled true.
     */
    private fun View.setViewEnabledState(
        condition: Boolean
    ) {
        this.alpha = if (condition) 1f else 0.4f
        this.isEnabled = condition
    }

    private fun openUserSelectPage() {
        // The selection limit and its wording are read when the picker opens, so they follow the current
        // scene.
        val params = viewModel.selectionParams()
        // The current contacts and the scene's maxLimit and maxWording are handed to the picker,
        // and contactSelectListener receives its result.
        ContactSelectRouter.getInstance().openCustomerServicePluginSelectPage(
            activity,
            viewModel.contacts.toContactArray(),
            true, params.maxLimit, params.maxWording, contactSelectListener)
    }

    /**
     * Result handling: a cancel returns false; a null array returns true without changing any
     * state; an empty array shows a dialog, returns true and leaves the picker open; a non-empty
     * array updates the view model and closes the picker.
     */
    private val contactSelectListener = object : ContactSelectAdapter() {
        override fun onContactSelected(
            act: Activity?,
            isCancel: Boolean,
            isOriginal: Boolean,
            roleInfoListArr: Array<out IContactItem>?
        ): Boolean {
            if (isCancel) return false
            if (roleInfoListArr == null) return true
            if (roleInfoListArr.isEmpty()) {
                BaseDialogUtil.showSimpleMessageDialog(
                    act,
                    null,
                    WwUtil.getString(R.string.empty_selection_message),
                    WwUtil.getString(R.string.empty_selection_button),
                    null
                )
                // The picker is not finished here, so the user stays on it after dismissing the
                // empty-selection dialog.
                return true
            }

            // The pick is marked and the selection stored before the picker activity is finished,
            // so the observers update the list, tip, visibility and submit state.
            viewModel.picked.setValue(true)
            viewModel.contacts.setValue(roleInfoListArr.toList())
            // If act is null, the selection is still stored but no activity is finished.
            act?.finish()

            return true
        }
    }

    /**
     * A null LiveData value becomes an empty array, so the picker always gets a non-null list of
     * contacts.
     */
    private fun MutableLiveData<List<IContactItem>>.toContactArray(): Array<out IContactItem> =
        this.value?.toTypedArray() ?: emptyArray()

    companion object {
        // The extra key must stay "intent_params" to match what the params property reads.
        fun obtainIntent(context: Context, params: Params): Intent {
            return BaseContentActivity.obtainIntent(context, AdmissionsPosterPluginFragment::class.java.name) {
                putExtra("intent_params", params)
            }
        }
    }
}
