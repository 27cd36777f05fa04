/*
 * Shows an audio output picker with rows for bluetooth, headset, earphone and speaker. Each row
 * setter writes the label and shows its check icon when selected; otherwise the icon is made
 * INVISIBLE so the row keeps its width. The row's label and icon both call the caller's listener
 * with this dialog and which = 0, so callers tell rows apart by passing a separate listener per
 * row, not by the index. The headset and earphone setters hide their whole row when given an empty
 * label, whereas the bluetooth and speaker rows always stay visible.
 */
package com.tencent.wemeet.sdk.base.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.method.ScrollingMovementMethod
import android.view.View
import unnamed.ColorIds2
import unnamed.LayoutIds7
import unnamed.SpeakerSelectBinding

class SpeakerSelectDialog(ctx: Context, themeResId: Int) : CustomDialog(ctx, themeResId) {

    private val binding: SpeakerSelectBinding

    init {
        // Layout is inflated and bound here, before any setter can run, so the binding is ready
        // for every row method.
        val view = View.inflate(ctx, LayoutIds7.dialog_speaker_select, null)
        binding = SpeakerSelectBinding.bind(view)
        setContentView(view)
        binding.descriptionContainer.tvDescription.movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun getBackgroundColorId(): Int {
        return ColorIds2.dialog_background
    }

    fun setBluetooth(content: String, selected: Boolean, listener: DialogInterface.OnClickListener) {
        binding.apply {
            tvBluetooth.text = content
            if (selected) {
                ivBluetoothSelected.visibility = View.VISIBLE
            } else {
                ivBluetoothSelected.visibility = View.INVISIBLE
            }
            // Tapping either the label or the check icon counts as choosing the row.
            tvBluetooth.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
            ivBluetoothSelected.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
        }
    }

    /**
     * Replaces the base behaviour: true makes a click on the root content view dismiss the dialog,
     * while false adds nothing and leaves any listener set by an earlier true call in place.
     */
    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        val outside = findViewById<View>(android.R.id.content)
        if (cancel && outside != null) {
            outside.setOnClickListener { dismiss() }
        }
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        tvDialogTitle?.visibility = View.GONE
        // Re-applies scrolling to the description in case a new layout id reset it.
        binding.descriptionContainer.tvDescription.movementMethod = ScrollingMovementMethod.getInstance()
    }

    /**
     * Updates only the three labels; selection marks, listeners and row visibility stay as earlier
     * row setters left them.
     */
    fun setDeviceText(bluetooth: String, headset: String, speaker: String) {
        binding.apply {
            tvBluetooth.text = bluetooth
            tvHeadset.text = headset
            tvSpeaker.text = speaker
        }
    }

    fun setEarphone(content: String, selected: Boolean, listener: DialogInterface.OnClickListener) {
        // An empty label hides the container and both of its views, so an unavailable earphone
        // takes no space.
        if (content.isEmpty()) {
            binding.apply {
                earphoneContainer.visibility = View.GONE
                tvEarphone.visibility = View.GONE
                ivEarphoneSelected.visibility = View.GONE
            }
        } else {
            binding.apply {
                earphoneContainer.visibility = View.VISIBLE
                tvEarphone.visibility = View.VISIBLE
                tvEarphone.text = content
                if (selected) {
                    ivEarphoneSelected.visibility = View.VISIBLE
                } else {
                    ivEarphoneSelected.visibility = View.INVISIBLE
                }
                tvEarphone.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
                ivEarphoneSelected.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
            }
        }
    }

    fun setHeadset(content: String, selected: Boolean, listener: DialogInterface.OnClickListener) {
        if (content.isEmpty()) {
            binding.apply {
                headsetContainer.visibility = View.GONE
                tvHeadset.visibility = View.GONE
                ivHeadsetSelected.visibility = View.GONE
            }
        } else {
            binding.apply {
                headsetContainer.visibility = View.VISIBLE
                tvHeadset.visibility = View.VISIBLE
                tvHeadset.text = content
                if (selected) {
                    ivHeadsetSelected.visibility = View.VISIBLE
                } else {
                    ivHeadsetSelected.visibility = View.INVISIBLE
                }
                tvHeadset.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
                ivHeadsetSelected.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
            }
        }
    }

    /**
     * Hides the bottom bar and both inherited buttons, leaving row taps or an outside tap as the
     * ways to close.
     */
    fun setNoBottomButton() {
        llDialogBottom?.visibility = View.GONE
        btnNegative?.visibility = View.GONE
        btnPositive?.visibility = View.GONE
    }

    fun setSpeaker(content: String, selected: Boolean, listener: DialogInterface.OnClickListener) {
        binding.apply {
            tvSpeaker.text = content
            if (selected) {
                ivSpeakerSelected.visibility = View.VISIBLE
            } else {
                ivSpeakerSelected.visibility = View.INVISIBLE
            }
            tvSpeaker.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
            ivSpeakerSelected.setOnClickListener { listener.onClick(this@SpeakerSelectDialog, 0) }
        }
    }
}
