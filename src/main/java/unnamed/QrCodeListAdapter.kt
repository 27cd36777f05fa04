/*
 * Lays out a RecyclerView list whose first row is always the create entry, followed by one row per
 * QR code. A trailing loading or no-more footer is added when mode is not none. Row types follow
 * from position and mode, and view holders are built per type. Only QR rows are bound with data
 * and a click that opens the detail page. setData only stores the list, while changing mode
 * refreshes the whole list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.customerMigration.old.activity.CustomerMigrationNewQrActivity
import com.tencent.wework.customerservice.customerMigration.old.fragment.CustomerMigrationQrDetailFragment
import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationQrCreateItemView
import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationQrItemView
import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * 二维码列表，首项为创建入口，点击二维码项进入详情页
 */
class QrCodeListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setData is called, and counted as an empty list until then.
     */
    private var qrcodeList : List<CustomerCgi.TransfeQrcodeInfo>?= null


    companion object {

        private val modeNone : Int= 0
        private val modeLoading = 1
        private val modeNoMore = 2

        fun getLoadingMode(): Int {
            return modeLoading
        }

        fun getNoMoreMode(): Int {
            return modeNoMore
        }

        fun getNoneMode(): Int {
            return modeNone
        }
    }

    private val typeCreate = 0
    private val typeItem = 1
    //is loading
    private val typeLoading = 4
    //has loaded
    private val typeNoMore = 5

    /**
     * Every assignment redraws the whole list, even when the value is unchanged.
     */
    var mode = modeNone
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Does not notify the adapter, so new data shows only after the next notify, such as a mode
     * change.
     */
    fun setData(dataList: List<CustomerCgi.TransfeQrcodeInfo>) {
        qrcodeList = dataList
    }

    /**
     * item加创建
     * 加loading
     */
    override
    /**
     * For example, 3 codes while loading give 3 + 1 + 1 = 5 rows. With no data and mode none there
     * is still 1 row, the create entry.
     */
    fun getItemCount (): Int = (qrcodeList?.size ?: 0) + 1 +
            (if (mode != modeNone) 1 else 0)

    override
    /**
     * With 3 codes in no-more mode, position 0 is create, positions 1 to 3 are codes and position
     * 4 is the footer.
     */
    fun getItemViewType(position: Int): Int {
        //当前是加载中状态
        return if (mode == modeLoading) {
            if (position == 0) {
                typeCreate
            } else if (position == itemCount - 1) {
                typeLoading
            } else {
                typeItem
            }
            //完成加载
        } else if (mode == modeNoMore) {
            if (position == 0) {
                typeCreate
            } else if (position == itemCount - 1) {
                typeNoMore
            } else {
                typeItem
            }
        } else {
            if (position == 0) {
                typeCreate
            } else {
                typeItem
            }
        }
    }

    override
    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Create and footer rows get no binding here. QR rows read the list without a null
            // check, so the list must be set before they appear.
            if (holder is CustomerMigrationQrViewHolder) {
                //跳过创建的硬编码
                val qrcodeInfo = qrcodeList!![position - 1]
               (holder.itemView as CustomerMigrationQrItemView).setData(qrcodeInfo)
                // The code is serialized to bytes so the detail screen can rebuild it from its
                // intent.
                holder.itemView.setOnClickListener {
                    WwUtil.startActivityWithContext(
                        holder.itemView.context
                        ,CustomerMigrationQrDetailFragment.createIntent(holder.itemView.context, MessageNano.toByteArray(qrcodeInfo)))
                }
            }
    }

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //创建按钮
        return if (viewType == typeCreate) {
            CustomerMigrationQrCreateViewHolder(CustomerMigrationQrCreateItemView(parent.context).apply {
                this.setOnClickListener {
                    WwUtil.startActivity(CustomerMigrationNewQrActivity.createIntent(parent.context))
                }
            })
            //item
        } else if (viewType == typeItem) {
            CustomerMigrationQrViewHolder(CustomerMigrationQrItemView(parent.context))
            //loading
        } else if (viewType == typeLoading) {
            SimpleViewHolder(LayoutInflater.from(parent.context).inflate(
                ResourceIds.loadingItemLayout, parent, false))
        } else {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(
                ResourceIds.noMoreViewLayout, parent, false))
        }
    }

}
