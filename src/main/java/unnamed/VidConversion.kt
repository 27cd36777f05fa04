/*
 * Maps the remote ids of the selected users to converted ids through VidConverter. The result
 * comes back as a jdeferred promise, which is resolved only from the converter callback.
 */
package unnamed

import com.tencent.wework.enterprise.todo.controller.ToDoSelectUserHelper
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.utils.VidConverter
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject

fun convertSelectedUsers(selectUserHelper: ToDoSelectUserHelper):Promise<HashMap<Long, Long>,Int, Void> {
    val deferred = DeferredObject<HashMap<Long, Long>, Int, Void>()
    val vidList= mutableListOf<Long>()
    selectUserHelper.getSelectedUsers().forEach {
        vidList.add(it.remoteId)
    }
    VidConverter.convertVidsToSaas(vidList.toLongArray(),object :Callback1<Map<Long, Long>>{
        override fun onResult(convertResultMap: Map<Long, Long>) {
            // The cast expects the converter to return a HashMap; any other Map type throws
            // ClassCastException here.
            deferred.resolve(convertResultMap as HashMap<Long, Long>)
        }
    })
    return deferred.promise()
}

fun Map<Long,Long>.safeGetId(id: Long):Long{
    // Falls back to the input id, so with map {5→9}, safeGetId(5) is 9 and safeGetId(7) is 7.
    return get(id) ?: id
}
