/*
 * Shows a transparent floating picker of live categories and reports the chosen one back through a
 * callback. A caller launches it with start or startCorpTrainPicker, which put the selection,
 * origin values and a serialized ActivityCallback into the intent; initData reads them back, and
 * initView builds the list adapter, fills it via populateCategories and wires up selection
 * handling. fromType decides both which categories appear and what a pick does: with fromType 1,
 * choosing CLASS_LIVE hands over to CloudLiveSubClassCategoryDialog, otherwise the callback gets
 * an array of category id and sub type. Each pick ends the activity.
 */
package com.tencent.wework.cloudlive.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.cloudlive.model.LiveCategoryType
import com.tencent.wework.cloudlive.model.LiveCategoryType.BIG_CLASS_LIVE
import com.tencent.wework.cloudlive.model.LiveCategoryType.CLASS_LIVE
import com.tencent.wework.cloudlive.model.LiveCategoryType.CORP_TRAIN
import com.tencent.wework.cloudlive.model.LiveCategoryType.PRODUCT_LIVE
import com.tencent.wework.cloudlive.model.LiveCategoryType.SMALL_CLASS_LIVE
import com.tencent.wework.cloudlive.model.LiveCategoryType.UNIVERSAL_LIVE
import com.tencent.wework.common.controller.CommonFloatActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import unnamed.ActivityCallback
import unnamed.FeatureSwitch2
import unnamed.CallbackSerializer
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveCategoryAdapter
import unnamed.SpaceItemDecoration2
import unnamed.StringIds

class CloudLiveCategoryDialog : CommonFloatActivity() {
    /**
     * -1 matches no uniqueId (1 to 6), so no row starts selected; it is also the value used when
     * the extra is missing.
     */
    private var currentSelectionId = -1
    /**
     * Selects both the category set and the selection behaviour: 1 and 3 have their own branches
     * in populateCategories, and any other value falls to the big class, small class and universal
     * list.
     */
    private var fromType = 1
    private var fromPage = 1
    private var isSupportLiveSale = false
    private var isSupportSpecialClass = false
    /**
     * Read from FeatureSwitch2 when the activity is created rather than from the intent, so no
     * launcher can set it.
     */
    private var isSupportCorpTrain = FeatureSwitch2.isCorpTrainSupported()
    private var intentCallback: ActivityCallback? = null

    companion object {
        const val TAG = "CloudLiveCategoryDialog"

        private const val EXTRA_KEY_SELECTION_ID = "extra_key_selection_id"
        private const val EXTRA_KEY_FROM_TYPE = "extra_key_from_type"
        private const val EXTRA_KEY_FROM_PAGE = "extra_key_from_page"
        private const val EXTRA_KEY_INTENT_CALLBACK = "extra_key_intent_callback"
        private const val EXTRA_KEY_IS_SUPPORT_LIVE_SALE = "EXTRA_KEY_IS_SUPPORT_LIVE_SALE"
        private const val EXTRA_KEY_IS_SUPPORT_SPECIAL_CLASS = "EXTRA_KEY_IS_SUPPORT_SPECIAL_CLASS"

        fun start(context: Context, selectionId: Int, liveForCreate: Int, isSupportSpecialClass: Boolean, isSupportLiveSale: Boolean,
                  fromPage: Int, intentCallback: ActivityCallback) {
            val intent = Intent(context, CloudLiveCategoryDialog::class.java).apply {
                putExtra(EXTRA_KEY_SELECTION_ID, selectionId)
                // The callback is stored in serialized form and recovered in initData by
                // PendingMethod.getCallback under the same key.
                putExtra(EXTRA_KEY_INTENT_CALLBACK, CallbackSerializer.serialize(intentCallback))
                putExtra(EXTRA_KEY_FROM_TYPE, liveForCreate)
                putExtra(EXTRA_KEY_FROM_PAGE, fromPage)
                putExtra(EXTRA_KEY_IS_SUPPORT_SPECIAL_CLASS, isSupportSpecialClass)
                putExtra(EXTRA_KEY_IS_SUPPORT_LIVE_SALE, isSupportLiveSale)
            }
            WwUtil.startActivity(context, intent)
        }

        fun startCorpTrainPicker(context: Context, intentCallback: ActivityCallback) {
            val intent = Intent(context, CloudLiveCategoryDialog::class.java).apply {
                // Starts with no selection and fromType 2 and leaves out both support flags, so
                // initData reads them as false; fromType 2 lands in the else branch of
                // populateCategories, giving big class, small class and universal rows.
                putExtra(EXTRA_KEY_SELECTION_ID, -1)
                putExtra(EXTRA_KEY_INTENT_CALLBACK, CallbackSerializer.serialize(intentCallback))
                putExtra(EXTRA_KEY_FROM_TYPE, 2)
                putExtra(EXTRA_KEY_FROM_PAGE, 3)
            }
            WwUtil.startActivity(context, intent)
        }
    }

    override fun isTransparentStyle(): Boolean = true

    override fun getDecorationLayoutId(): Int = LayoutRes5.cloud_live_category_dialog

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.let {
            // Defaults match the field initializers, so a missing extra leaves the field as
            // declared.
            currentSelectionId = it.getIntExtra(EXTRA_KEY_SELECTION_ID, -1)
            fromType = it.getIntExtra(EXTRA_KEY_FROM_TYPE, 1)
            fromPage = it.getIntExtra(EXTRA_KEY_FROM_PAGE, 1)
            isSupportLiveSale = it.getBooleanExtra(EXTRA_KEY_IS_SUPPORT_LIVE_SALE, false)
            isSupportSpecialClass = it.getBooleanExtra(EXTRA_KEY_IS_SUPPORT_SPECIAL_CLASS, false)
        }
        // Read outside the let; a null result means no pick is reported, since each report below
        // goes through a null-check or a null-safe call.
        intentCallback = PendingMethod.getCallback(intent, EXTRA_KEY_INTENT_CALLBACK)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(IdRes3.close_btn).setOnClickListener {
            finish()
        }
        // With fromType 1 the list shows only the parent CLASS_LIVE row, so a stored small or big
        // class id is highlighted as that row: currentSelectionId 4 gives 2, while 1 stays 1.
        val finalCurrentSelectionId = if (fromType == 1 && (currentSelectionId == SMALL_CLASS_LIVE.uniqueId || currentSelectionId == BIG_CLASS_LIVE.uniqueId)) {
            CLASS_LIVE.uniqueId
        } else {
            currentSelectionId
        }
        val adapter = LiveCategoryAdapter(finalCurrentSelectionId, fromType)
        adapter.onSelectionChanged = { categoryId, subType ->
            val selectionCallback: ActivityCallback? = intentCallback
            if (fromType == 1 && categoryId == CLASS_LIVE.uniqueId && selectionCallback != null) {
                // Passes the unmapped currentSelectionId, so the sub-class dialog gets the small
                // or big class id rather than 2, then finishes this activity so only the new one
                // remains.
                CloudLiveSubClassCategoryDialog.start(this@CloudLiveCategoryDialog, currentSelectionId, selectionCallback)
                finish()
            } else {
                // With fromType 2, a subType of 0 is reported as -2; every other case forwards
                // subType unchanged.
                if (fromType == 2 && subType == 0) {
                    selectionCallback?.onCallback(this, arrayOf(categoryId, -2))
                } else {
                    selectionCallback?.onCallback(this, arrayOf(categoryId, subType))

                    if (subType == 3) {
                        onSelectionConfirmed()
                    }
                }
                finish()
            }
        }
        populateCategories(adapter)
        // Each line looks the RecyclerView up again by the same id; the adapter is attached after
        // populateCategories has filled it.
        findViewById<RecyclerView>(IdRes3.recyclerView).layoutManager = LinearLayoutManager(this@CloudLiveCategoryDialog)
        findViewById<RecyclerView>(IdRes3.recyclerView).adapter = adapter
        findViewById<RecyclerView>(IdRes3.recyclerView).addItemDecoration(SpaceItemDecoration2(this@CloudLiveCategoryDialog, 1).apply { setDrawable(WwUtil.getDrawableById(DrawableRes5.category_divider)) })
    }

    fun onSelectionConfirmed() {

    }

    fun populateCategories(adapter: LiveCategoryAdapter) {
        val navigation = findViewById<BaseLinearLayout>(IdRes3.liveUsedHintLayout)
        // Rows appear in insertion order, so in branch 1 universal comes first, then class, corp
        // training and product as their flags allow.
        when {
            fromType == 1 -> {
                navigation.visibility = View.VISIBLE
                val categoryList = mutableListOf<LiveCategoryType>()
                categoryList.add(UNIVERSAL_LIVE)
                if (isSupportSpecialClass) {
                    val specialClassType = CLASS_LIVE
                    // the subtitle shows the currently selected sub class
                    specialClassType.subTitle = when (currentSelectionId) {
                        SMALL_CLASS_LIVE.uniqueId -> {
                            StringIds.live_category_small_class_title
                        }
                        BIG_CLASS_LIVE.uniqueId -> {
                            StringIds.live_category_big_class_title
                        }
                        else -> {
                            StringIds.live_category_class_subtitle
                        }
                    }
                    categoryList.add(specialClassType)
                }
                if (isSupportCorpTrain) {
                    categoryList.add(CORP_TRAIN)
                    onCorpTrainListed()
                }
                if (isSupportLiveSale) {
                    categoryList.add(PRODUCT_LIVE)
                }

                adapter.setCategories(categoryList)
            }
            // Unlike the other branches, this one leaves the hint layout's visibility as it is and
            // never offers the class row.
            fromType == 3 -> {
                val categoryList = arrayListOf(UNIVERSAL_LIVE)
                if (isSupportCorpTrain) {
                    categoryList.add(CORP_TRAIN)
                    onCorpTrainListed()
                }
                if (isSupportLiveSale) {
                    categoryList.add(PRODUCT_LIVE)
                }

                adapter.setCategories(categoryList)
            }
            else -> {
                // Only the fixed three rows are shown here, whatever the support flags are.
                navigation.visibility = View.GONE
                val categoryList = arrayListOf<LiveCategoryType>().apply {
                    add(BIG_CLASS_LIVE)
                    add(SMALL_CLASS_LIVE)
                    add(UNIVERSAL_LIVE)
                }
                adapter.setCategories(categoryList)
            }
        }
    }

    fun onCorpTrainListed() {
    }
}
