/*
 * Renders a caption language settings screen from data the view model pushes and sends the user's
 * choices back to it as actions. Annotated update methods receive Variant maps and lists, turn
 * each language list into index lists for a radio view, and keep a copy of the list. The radio
 * listeners set up in onFinishInflate use that copy to turn a clicked index back into an item key.
 * Section titles come from onBindTitle and are only written into the labels when a list is bound,
 * so titles should arrive before the lists.
 */
package com.tencent.wemeet.module.caption.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.module.caption.view.CaptionCheckboxView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import unnamed.CaptionColors
import unnamed.CaptionDrawables
import unnamed.CaptionIcons
import unnamed.CaptionSettingBinding
import unnamed.ColorCompat

@WemeetModule(
    name = "caption"
)
class CaptionSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 469187421

    /**
     * Snapshots of the last non-empty list; the radio listeners read them to map an index to a
     * key, so a list must be bound before its listener fires.
     */
    private lateinit var mSourceLanguageList: Variant.List
    private lateinit var mTargetLanguageList: Variant.List
    private val binding = CaptionSettingBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Empty until onBindTitle runs; a later onBindTitle does not refresh a label that is already
     * showing.
     */
    private var sourceTitle = ""
    private var targetTitle = ""

    /**
     * Sets the header text at once but only stores the two section titles for the bind methods to
     * apply.
     */
    @VMProperty(name = 547382)
    fun onBindTitle(data: Variant.Map) {
        binding.vTitle.setMiddleText(data["TranslationSettingsForMobileTranslationSettingsTitlesFields_kStringSettingsTitle"].asString())
        sourceTitle =
            data["TranslationSettingsForMobileTranslationSettingsTitlesFields_kStringSourceLangSettingsTitle"].asString()
        targetTitle =
            data["TranslationSettingsForMobileTranslationSettingsTitlesFields_kStringTargetLangSettingsTitle"].asString()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.vTitle.run {
            setLeftImage(
                CaptionDrawables.caption_ic_back,
                CaptionIcons.icon
            )
            // The back arrow closes the whole hosting activity.
            setLeftClickListener { getActivity().finish() }
        }
        binding.vSourceLanguage.setRadioItemCheckedChangedListener(object :
            CaptionCheckboxView.OnRadioItemCheckedChangedListener {
            override fun onRadioItemCheckedChanged(index: Int, title: String) {
                // Indices outside the current snapshot are dropped; for example index 4 on a
                // three-item list sends nothing.
                if (index in 0 until mSourceLanguageList.sizeDeprecated()) {
                    val key =
                        mSourceLanguageList[index].asMap()
                            .getString("TranslationSettingsForMobileSourceLangSettingsFields_kStringLangSettingItemKey")
                    // Only the item key is sent; the checked state shown comes back through
                    // onUpdateSourceLanguageUi.
                    getViewModel().handle(1024967,
                        Variant.newMap().apply {
                            set(
                                "TranslationSettingsForMobileClickSourceLangSettingsItemFields_kStringKey",
                                key
                            )
                        })
                }
            }
        })

        binding.vTargetLanguage.setRadioItemCheckedChangedListener(object :
            CaptionCheckboxView.OnRadioItemCheckedChangedListener {
            override fun onRadioItemCheckedChanged(index: Int, title: String) {
                if (index in 0 until mTargetLanguageList.sizeDeprecated()) {
                    val key =
                        mTargetLanguageList[index].asMap()
                            .getString("TranslationSettingsForMobileTargetLangSettingsFields_kStringLangSettingItemKey")
                    getViewModel().handle(854201,
                        Variant.newMap().apply {
                            set(
                                "TranslationSettingsForMobileClickTargetLangSettingsItemFields_kStringKey",
                                key
                            )
                        })
                }
            }
        })

        // The row click and the checkbox click send the same action, so both toggle through the
        // view model, and the row redraws only when onUpdateTwoLanguageUi arrives.
        binding.vTwoLanguageShow.run {
            setOnClickListener {
                getViewModel().handle(1034323)
            }
            setCheckBoxClickListener {
                getViewModel().handle(1034323)
            }
        }
    }

    /**
     * Builds parallel index lists in one pass: items [A selected, B, C disabled] give titles [A,
     * B, C], selected [0], unselected [1, 2] and disabled [2].
     */
    private fun bindSourceLanguageList(
        newValue: Variant.List
    ) {
        var selectIndex = ArrayList<Int>()
        var unSelectIndex = ArrayList<Int>()
        var titleList = ArrayList<String>()
        val disableList = ArrayList<Int>()

        for (index in newValue.indices) {
            val value = newValue[index].asMap()
            val title =
                value.getString("TranslationSettingsForMobileSourceLangSettingsFields_kStringLangSettingItemDescription")
            titleList.add(title)
            if (value.getBoolean("TranslationSettingsForMobileSourceLangSettingsFields_kBooleanLangSettingItemIsSelected")) {
                selectIndex.add(index)
            } else {
                unSelectIndex.add(index)
            }
            if (!value.getBoolean("TranslationSettingsForMobileSourceLangSettingsFields_kBooleanLangSettingItemEnable")) {
                disableList.add(index)
            }
        }

        // Snapshot taken so later index lookups match the list the radio view was built from.
        mSourceLanguageList = newValue.copy()
        binding.vSourceTitle.visibility = View.VISIBLE
        binding.vSourceLanguage.visibility = View.VISIBLE
        binding.vSourceLanguage.setRadioItemList(titleList)
        binding.vSourceLanguage.setSelectIndexList(selectIndex)
        binding.vSourceLanguage.setUnselectIndexList(unSelectIndex)
        binding.vSourceTitle.text = sourceTitle

        // Disabled items are drawn with the disable text colour; the call is skipped when every
        // item is enabled.
        if (disableList.isNotEmpty()) {
            binding.vSourceLanguage.setRadioItemDisable(
                disableList, ColorCompat.getColor(context, CaptionColors.button_disable_text)
            )
        }
    }

    /**
     * Same steps as bindSourceLanguageList, using the target-language field keys and snapshot.
     */
    private fun bindTargetLanguageList(
        newValue: Variant.List,
    ) {
        var selectIndex = ArrayList<Int>()
        var unSelectIndex = ArrayList<Int>()
        val disableList = ArrayList<Int>()
        var titleList = ArrayList<String>()


        for (index in newValue.indices) {
            val value = newValue[index].asMap()
            val title =
                value.getString("TranslationSettingsForMobileTargetLangSettingsFields_kStringLangSettingItemDescription")
            titleList.add(title)
            if (value.getBoolean("TranslationSettingsForMobileTargetLangSettingsFields_kBooleanLangSettingItemIsSelected")) {
                selectIndex.add(index)
            } else {
                unSelectIndex.add(index)
            }

            if (!value.getBoolean("TranslationSettingsForMobileTargetLangSettingsFields_kBooleanLangSettingItemEnable")) {
                disableList.add(index)
            }
        }

        mTargetLanguageList = newValue.copy()
        binding.vTargetTitle.run {
            visibility = View.VISIBLE
            text = targetTitle
        }
        binding.vTargetLanguage.visibility = View.VISIBLE
        binding.vTargetLanguage.setRadioItemList(titleList)
        binding.vTargetLanguage.setSelectIndexList(selectIndex)
        binding.vTargetLanguage.setUnselectIndexList(unSelectIndex)

        if (disableList.isNotEmpty()) {
            binding.vTargetLanguage.setRadioItemDisable(
                disableList, ColorCompat.getColor(context, CaptionColors.button_disable_text)
            )
        }
    }

    /**
     * An empty list hides the section and keeps the previous snapshot in place.
     */
    @VMProperty(name = 356769)
    fun onUpdateSourceLanguageUi(
        newValue: Variant.List
    ) {
        if (newValue.isEmpty()) {
            binding.vSourceTitle.visibility = View.GONE
            binding.vSourceLanguage.visibility = View.GONE
            return
        }
        bindSourceLanguageList(newValue)
    }

    /**
     * An empty list hides the target section; otherwise the list is rebuilt in full.
     */
    @VMProperty(name = 902400)
    fun onUpdateTargetLanguageUi(
        newValue: Variant.List
    ) {
        if (newValue.isEmpty()) {
            binding.vTargetTitle.visibility = View.GONE
            binding.vTargetLanguage.visibility = View.GONE
            return
        }
        bindTargetLanguageList(newValue)
    }

    @VMProperty(name = 396331)
    fun onUpdateTipUi(
        data: Variant.Map
    ) {
        // When the show flag is false the tip is hidden and its text and listeners are left as
        // they were.
        if (!data.getBoolean("TranslationSettingsForMobilePayGuideInfoFields_kBooleanIsShow")) {
            binding.vTip.visibility = View.GONE
            return
        }
        binding.vTip.run {
            visibility = View.VISIBLE
            setMessageText(data.getString("TranslationSettingsForMobilePayGuideInfoFields_kStringContent"))
            setShowCloseIcon(true)
            setShowInfoIcon(true)
            setActionText(data.getString("TranslationSettingsForMobilePayGuideInfoFields_kStringBtText"))
            // Reads back the text just set, so the action button is only turned on when the button
            // text is non-empty.
            if (binding.vTip.actionText.isNotEmpty()) {
                setShowActionText(true)
            }
            setActionTextClickListener {
                getViewModel().handle(734087)
            }

            // Close taps are throttled with an interval of 300 so a burst of taps sends the close
            // action once; both listeners are set again on every update.
            setCloseBtnClickListener(OnThrottleClickListener({
                getViewModel().handle(796421)
            }, 300))
        }
    }

    @VMProperty(name = 1000717)
    fun onUpdateTwoLanguageUi(
        newValue: Variant.Map
    ) {
        // An invalid map hides the two-language row.
        if (!newValue.isValid()) {
            binding.vTwoLanguageShow.visibility = View.GONE
            return
        }

        binding.vTwoLanguageShow.run {
            visibility = View.VISIBLE
            val enable =
                newValue.getBoolean("TranslationSettingsForMobileTwoLangShowSettingsFields_kBooleanLangSettingItemEnable")
            // The same enable flag drives both the row and its checkbox.
            isEnabled = enable
            setTitle(newValue.getString("TranslationSettingsForMobileTwoLangShowSettingsFields_kStringLangSettingItemDescription"))
                .setCheck(newValue.getBoolean("TranslationSettingsForMobileTwoLangShowSettingsFields_kBooleanLangSettingItemIsSelected"))
                .enableCheckBox(enable)
        }
    }
}
