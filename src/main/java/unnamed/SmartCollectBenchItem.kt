/*
 * Workbench entry with id 10126 and a fixed title and drawables. A click opens the smart collect
 * page through DocTypeManager.
 */
package unnamed

import android.app.Activity

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.setting.api.AppItemData

/**
 * Workbench entry that opens smart collect.
 */
class SmartCollectBenchItem:AppItemHandleBase() {

    override fun getId()=10126L

    override fun getTitle(): String = WwUtil.getString(R.string.tcnt_doc_collec_form)

    override fun getPriority()=R.drawable.smart_collect_icon

    override fun getLabelRes()=R.drawable.smart_collect_icon

    override fun getIconRes()=R.drawable.smart_collect_icon

    override fun getDescriptionRes()=R.drawable.smart_collect_description


    /**
     * A null activity starts nothing, but the click is still reported as handled by returning
     * true.
     */
    override fun onItemClick(activity: Activity?, appItemData: AppItemData?, i: Int): Boolean {
        //跳智能采集页面
        activity?.apply {
            DocTypeManager.getInstance().startSmartCollectActivityFromBench(this)
        }
        return true
    }



}
