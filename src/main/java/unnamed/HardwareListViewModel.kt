/*
 * Sends the devices of one group to a LiveData, first from the service's cached hardware list and
 * then from a new fetch. Each parsed entry with a matching groupId is posted, so observers can see
 * several values in turn. postValue keeps only the latest pending value, so posts that come close
 * together can merge into one.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback
import com.tencent.weworklocal.foundation.logic.AppStoreService

/**
 * desc   : 硬件列表
 */
class HardwareListViewModel: ViewModel() {
    private val resultLiveData = MutableLiveData<DeviceInfo2>()

    fun loadHardwareList(groupId: Long) : LiveData<DeviceInfo2> {

        if (AppStoreService.getService().getCachedHardwareList() != null) {
            AppStoreService.getService().getCachedHardwareList()?.forEach {
                val item = DeviceInfo2.parse(it)
                if (item.groupId == groupId) {
                    resultLiveData.postValue(item)
                }
            }
        }

        AppStoreService.getService().fetchHardwareList(object : ICommonResultArrayDataCallback {
            override fun onResult(resultCode: Int, data: Array<out ByteArray>?) {
                // A non-zero result code is ignored, so the cached entries stay the last values
                // posted.
                if (resultCode == 0) {
                    data!!.forEach {
                        val item = DeviceInfo2.parse(it)
                        if (item.groupId == groupId) {
                            resultLiveData.postValue(item)
                        }
                    }
                }
            }
        })

        // Every call returns the same LiveData instance, so results from earlier calls with other
        // group ids can also reach it.
        return resultLiveData
    }
}
