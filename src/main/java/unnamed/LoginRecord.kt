package unnamed

import androidx.room.Entity

/**
 * 登陆设备记录
 *
 */
@Entity(primaryKeys = ["accountId", "id"])
data class LoginRecord(
    /**
     * 主键
     */
    val id: Int,

    var accountId: Int,
    /**
     * 设备标签
     */
    val label: String?,
    /**
     * 登录时间
     */
    var time: String?,
    /**
     * 登录地点
     */
    var city: String?,
    /**
     * 登录入口
     */
    var entrance: Int,
    /**
     * 登录入口文字
     */
    var entranceName: String?,
    /**
     * 登录设备
     */
    var device: String?,
)
