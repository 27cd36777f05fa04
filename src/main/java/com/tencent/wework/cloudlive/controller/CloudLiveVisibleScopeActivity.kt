/*
 * Lets the user choose who can see a cloud live stream: everyone, or a specified set of
 * departments and contacts. A caller starts it through start with a serialized LivingWhiteList.
 * initData resets the selection lists and asynchronously resolves the whitelist's department ids
 * into names, and updateView redraws the two check items from those lists. Results from the member
 * selector arrive in onActivityResult and replace the lists. Confirming turns the choice back into
 * a LivingWhiteList, hands it to LiveVideoEngine and returns it as the activity result.
 */
package com.tencent.wework.cloudlive.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.model.OpenApiEngineKey.VisualRange
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprisemgr.api.EnterpriseAppManagerVisualRangeActivity_Param
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import unnamed.LiveVideoEngine
import unnamed.Logger3
import unnamed.R

class CloudLiveVisibleScopeActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    private var mSendCount = 0
    /**
     * Read from the LIVING_CATEGORY extra in initData, defaulting to 0; values 1 and 2 switch the
     * all-visible item to its category title in initView.
     */
    private var livingCategory = 0 //直播类型

    companion object {
        const val TAG = "CloudLiveVisibleScopeActivity"
        const val REQUEST_CODE_SELECT_MEMBER = 17
        const val LIVING_WHITE_LIST = "LIVING_WHITE_LIST"
        const val LIVING_CATEGORY = "LIVING_CATEGORY"
        /**
         * The selection lives in companion fields, so it is shared by every instance of this
         * activity. True means everyone may watch, and submitSelection then sends a whitelist with
         * no ids.
         */
        private var mSelectedAll = true
        /**
         * Null until loadSelectedDepartments creates both lists; updateView force-unwraps them, so
         * it must not run before that.
         */
        private var selectedDeps: ArrayList<VisualRange.InternalData>? = null
        private var selectedUsers: ArrayList<VisualRange.InternalData>? = null
        /**
         * Forwards to the instance's handleRangeParam with the parameters built in updateView.
         */
        fun openSelector(activity: CloudLiveVisibleScopeActivity, param: EnterpriseAppManagerVisualRangeActivity_Param) {
            activity.handleRangeParam(param)
        }

        fun getSelectedDeps(): java.util.ArrayList<VisualRange.InternalData>? {
            return selectedDeps
        }

        fun setSelectedAll(mS: Boolean) {
            mSelectedAll = mS
        }

        fun refreshView2(activity: CloudLiveVisibleScopeActivity) {
            activity.updateView()
        }

        /**
         * Launches the screen for a result under REQUEST_CODE_SELECT_MEMBER; whiteList is the
         * serialized LivingWhiteList that loadSelectedDepartments parses, and termination becomes
         * livingCategory.
         */
        @JvmStatic
        fun start(context: Context, whiteList: ByteArray, termination: Int) {
            val intent = Intent(context, CloudLiveVisibleScopeActivity::class.java)
            intent.putExtra(LIVING_WHITE_LIST, whiteList)
            intent.putExtra(LIVING_CATEGORY, termination)
            WwUtil.startActivityForResult(context, REQUEST_CODE_SELECT_MEMBER, intent)
        }
    }

    /**
     * Joins department names first, then user names, with commas and drops the trailing comma;
     * departments A and B with user C give "A,B,C", and an empty selection gives an empty right
     * text.
     */
    fun updateSelectedText() {
        var result = ""
        selectedDeps?.apply {
            forEach {
                result += it.name + ","
            }
        }

        selectedUsers?.apply {
            forEach {
                result += it.name + ","
            }
        }
        result = result.removeSuffix(",")
        findViewById<CommonItemView>(R.id.specified_visible_item).setRightText(result)
    }

    fun submitSelection() {
        val resultIntent = Intent()
        val whiteList = GroupliveCgi.LivingWhiteList()
        // When everyone is selected the whitelist keeps no ids. Otherwise user ids go to vidList
        // and department ids to partyidList, e.g. users 5 and 7 with department 3 give vidList [5,
        // 7] and partyidList [3].
        if (!mSelectedAll) {
            val vids = java.util.ArrayList<Long>()
            val partyids = java.util.ArrayList<Long>()
            selectedUsers?.forEach {
                vids.add(it.id.toLong())
            }
            selectedDeps?.forEach {
                partyids.add(it.id.toLong())
            }
            whiteList.vidList = vids.toLongArray()
            whiteList.partyidList = partyids.toLongArray()
            resultIntent.putExtra(LIVING_WHITE_LIST, MessageNano.toByteArray(whiteList))
        } else {
            resultIntent.putExtra(LIVING_WHITE_LIST, MessageNano.toByteArray(whiteList))
        }

        // The same message is stored in LiveVideoEngine and returned in the LIVING_WHITE_LIST
        // result extra before the activity finishes with RESULT_OK.
        LiveVideoEngine.getInstance().setWhiteList(whiteList)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Starts from an empty selection with everyone visible, then asks DepartmentService for the
     * departments whose ids are in the incoming whitelist. Only partyidList is resolved here; the
     * whitelist's user ids are not loaded into selectedUsers.
     */
    fun loadSelectedDepartments() {
        selectedDeps = java.util.ArrayList<VisualRange.InternalData>()
        selectedUsers = java.util.ArrayList<VisualRange.InternalData>()
        setSelectedAll(true)
        val intent = intent
        val livingWhiteList = GroupliveCgi.LivingWhiteList.parseFrom(intent.getByteArrayExtra(LIVING_WHITE_LIST))

        DepartmentService.getDepartmentService()
            .getDepartmentsByIds(livingWhiteList.partyidList, object : IGetChildDepartmentsCallback {
                override fun onResult(i: Int, departments: Array<Department>?) {
                    // A null result leaves the selection empty and everyone visible.
                    if (departments == null) return
                    for (department in departments) {
                        val data = VisualRange.InternalData()
                        data.id = department.remoteId.toLong()
                        data.name = department.info.name
                        data.type = "party"
                        // Each resolved department switches the mode to specified and redraws, so
                        // the view refreshes once per department.
                        getSelectedDeps()?.add(data)
                        setSelectedAll(false)
                        refreshView2(this@CloudLiveVisibleScopeActivity)
                    }
                }
            })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Creates the selection lists that updateView relies on.
        loadSelectedDepartments()
        val intent = intent
        // A missing intent or extra gives category 0, which selects the default title.
        livingCategory = intent?.getIntExtra(LIVING_CATEGORY, 0) ?: 0
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.cloud_live_visible_scope)
        // Returns null because the layout is already set directly with setContentView.
        return null
    }

    fun initTopBarView() {
        // Button ids 1 and 8 are the ones onTopBarViewButtonClicked handles as back and confirm.
        findViewById<TopBarView>(R.id.top_bar).setButton(1, R.drawable.top_bar_back, 0)
        findViewById<TopBarView>(R.id.top_bar).setButton(8, 0, R.string.top_bar_confirm)
        findViewById<TopBarView>(R.id.top_bar).setButton(2, 0, R.string.top_bar_title)
        findViewById<TopBarView>(R.id.top_bar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()

        livingCategory.let {
            when (it) {
                // Categories 1 and 2 share one title; every other value uses the generic one.
                2, 1 -> {
                    findViewById<CommonItemView>(R.id.all_visible_item).setTitle(WwUtil.t1(R.string.all_visible_title_for_category))
                }

                else -> {
                    findViewById<CommonItemView>(R.id.all_visible_item).setTitle(WwUtil.t1(R.string.all_visible_title))
                }
            }
        }
        findViewById<CommonItemView>(R.id.all_visible_item).apply {
            setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
            setTitleColor(Color.parseColor("#000000"))
        }
        findViewById<CommonItemView>(R.id.specified_visible_item).apply {
            setItemIconVisibility(View.INVISIBLE)
            setTitle(WwUtil.t1(R.string.specified_visible_title))
            setTitleColor(Color.parseColor("#000000"))
        }


        initTopBarView()
        // Draws the check marks and click handlers from the current lists; it runs again after
        // each department loads and after each selector result.
        updateView()


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only results for REQUEST_CODE_SELECT_MEMBER are handled; a missing intent or missing
        // VisualRange keeps the previous lists but still redraws.
        if (requestCode == REQUEST_CODE_SELECT_MEMBER) {
            if (data != null) {
                val enterpriseAppManagerVisualRangeActivity_Result =
                    data.getParcelableExtra<VisualRange>("extra_key_js_visual_range")
                if (enterpriseAppManagerVisualRangeActivity_Result != null) {
                    // The returned selection replaces the current lists rather than merging with
                    // them; items are sorted by type, "party" into departments and "contact" into
                    // users, and any other type is dropped.
                    selectedDeps?.clear()
                    selectedUsers?.clear()
                    enterpriseAppManagerVisualRangeActivity_Result.selectList?.forEach {
                        when (it.type) {
                            "party" -> selectedDeps?.add(it)
                            "contact" -> selectedUsers?.add(it)
                            else -> {
                            }
                        }
                    }

                }

            }
            Logger3.log(TAG, "result form visual range, deps size ", selectedDeps?.size, "user size ", selectedUsers?.size)
            updateView()
        }
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, i: Int) {
        when (i) {
            // Back finishes without calling setResult or updating LiveVideoEngine.
            1 -> {
                finish()
            }

            8 -> {
                submitSelection()
            }
        }

    }

    fun handleRangeParam(param: EnterpriseAppManagerVisualRangeActivity_Param) {
    }

    /**
     * Chooses which of the two items shows the check mark from whether any department or user is
     * selected, and rebinds the click listeners on both items on every call. The param built here
     * is what openSelector receives when the specified item is tapped.
     */
    fun updateView() {
        val param = EnterpriseAppManagerVisualRangeActivity_Param().apply {
            mAllowRemoveAll = false
            mTitle = WwUtil.t1(R.string.visual_range_selector_title)
            mIsChooseContactNativeImpl = true
        }
        findViewById<CommonItemView>(R.id.specified_visible_item).setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
        // Any selected user or department marks "specified" as checked. mSelectedAll is not
        // changed here; the click handlers and loadSelectedDepartments set it.
        if (selectedUsers!!.size > 0 || (selectedDeps!!.size > 0)) {

            findViewById<CommonItemView>(R.id.all_visible_item).apply {
                setRightText("")
                setItemIconVisibility(View.INVISIBLE)

            }

            findViewById<CommonItemView>(R.id.specified_visible_item).apply {
                setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
                setItemIconVisibility(View.VISIBLE)
                setRightTextEllipsize(TextUtils.TruncateAt.MIDDLE)
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.all_visible_item).apply {
                            setItemIconVisibility(View.INVISIBLE)
                        }
                        this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.specified_visible_item).apply {
                            setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
                            setItemIconVisibility(View.VISIBLE)
                        }
                        // Choosing specified clears mSelectedAll before the selector opens, so a
                        // confirm right after submits the current lists as ids.
                        setSelectedAll(false)

                        openSelector(this@CloudLiveVisibleScopeActivity, param)


                    }
                })
            }

        } else {
            findViewById<CommonItemView>(R.id.all_visible_item).apply {
                setItemIconVisibility(View.VISIBLE)
                setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
            }
            findViewById<CommonItemView>(R.id.specified_visible_item).apply {
                setItemIconVisibility(View.INVISIBLE)
                // With nothing selected there are no names to show on the specified item.
                setRightText("")

                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.all_visible_item).apply {
                            setItemIconVisibility(View.INVISIBLE)
                        }
                        this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.specified_visible_item).apply {
                            setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
                            setItemIconVisibility(View.VISIBLE)
                        }
                        setSelectedAll(false)


                        openSelector(this@CloudLiveVisibleScopeActivity, param)


                    }
                })
            }
        }
        // Tapping the all-visible item only flips the marks and the flag; the lists are kept, so
        // submitSelection ignores them while mSelectedAll is true, and the next updateView still
        // checks the specified item if they are not empty.
        findViewById<CommonItemView>(R.id.all_visible_item).apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.all_visible_item).apply {
                        setItemIconVisibility(View.VISIBLE)
                        setItemIconWithDrawable(WwUtil.j0(R.drawable.item_checked))
                    }
                    this@CloudLiveVisibleScopeActivity.findViewById<CommonItemView>(R.id.specified_visible_item).apply {
                        setItemIconVisibility(View.INVISIBLE)
                    }

                    setSelectedAll(true)
                }

            })
        }
        // Runs last so the specified item's right text matches the lists just used for the check
        // marks.
        updateSelectedText()
    }
}
