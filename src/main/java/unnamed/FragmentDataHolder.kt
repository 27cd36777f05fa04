/*
 * Keeps a MutableLiveData per string key for a fragment; putValue wraps a value in fresh LiveData,
 * replacing any earlier entry under that key.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.tencent.wework.common.controller.SuperFragment

open class FragmentDataHolder {
    private val liveDataByKey = mutableMapOf<String, MutableLiveData<Any>>()

    private val liveDataByType = mutableMapOf<Class<*>, MutableLiveData<Any>>()

    open fun clearAll() {
        liveDataByKey.clear()
        liveDataByType.clear()
    }

    lateinit var fragment: SuperFragment

    open fun getValue(key: String): Any {
        // Throws a NullPointerException naming the key when the key is absent, and also when its
        // value is null.
        return getLiveData(key).value!!
    }

    open fun getLiveData(key: String): MutableLiveData<Any> {
        return liveDataByKey[key] ?: throw NullPointerException(key)
    }

    open fun putValue(key: String, value: Any) {
        liveDataByKey[key] = MutableLiveData(value)
    }

    open fun putLiveData(key: String, value: MutableLiveData<Any>) {
        liveDataByKey[key] = value
    }
}
