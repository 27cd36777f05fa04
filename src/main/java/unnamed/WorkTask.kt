package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @ClassName : WorkTask
 */
@Entity
data class WorkTask(
    @PrimaryKey(autoGenerate = true)
    // 主键 ID
    var id:Long = 0,
    // 目标 ID
    val targetId:String = "",
    // 处理接口类型
    val handlerType:String = "",
    // 重试次数
    var retryCount:Int = 0,
    // 最大重试次数
    val retryMaxCount:Int = 0,
    val type:Int = 0,

    /**
     * 是否顺序执行
     */
    val sequenceExecute:Boolean = false,

    /** What the type's executor is handed. */
    val data:String = "",
){

}
