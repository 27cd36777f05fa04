/*
 * Suspend contract for clearing, querying by keys and dictionary, typing and saving red-point
 * data.
 */
package unnamed

import com.tencent.wework.enterprise.todo.tips.entity.RedPointType

interface RedPointDataSource {
    suspend fun clearRedPoints(target: Any)
    suspend fun queryRedPoints(keys: List<String>, dict: List<String>): TipsResult
    suspend fun getRedPointType(): RedPointType
    suspend fun saveRedPoints(result: TipsResult)
}
