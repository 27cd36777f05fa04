/*
 * Password entry mapped to JSON by Gson through the @SerializedName keys, with equality and
 * hashing by value over all five fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class SpecializedPasswordItem(id: Long, createTime: Long, lastUseTime: Long, remark: String, pwd: String) {
    // 密码id
    @SerializedName("id")
    val id: Long

    // 密码创建时间
    @SerializedName("createtime")
    val createTime: Long

    // 最近使用时间
    @SerializedName("lastusetime")
    val lastUseTime: Long

    // 密码别名
    @SerializedName("remark")
    val remark: String

    // 密码
    @SerializedName("pwd")
    val pwd: String

    /**
     * Copies each constructor argument into its annotated val; this is the only place the vals are
     * assigned.
     */
    init {
        this.id = id
        this.createTime = createTime
        this.lastUseTime = lastUseTime
        this.remark = remark
        this.pwd = pwd
    }

    /**
     * Two items are equal only if id, createTime, lastUseTime, remark and pwd all match. That is
     * the same field set hashCode uses, so equal items hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SpecializedPasswordItem) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (lastUseTime != other.lastUseTime) {
            return false
        }
        if (remark != other.remark) {
            return false
        }

        return if (pwd != other.pwd) {
            false
        } else true
    }

    /**
     * Standard 31-multiplier fold over the five fields in declaration order; Long values go
     * through Long.hashCode.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + lastUseTime.hashCode()
        result = 31 * result + remark.hashCode()
        result = 31 * result + pwd.hashCode()
        return result
    }

    /**
     * Lists all five fields in declaration order.
     */
    override fun toString(): String {
        return "SpecializedPasswordItem(id=$id, createTime=$createTime, lastUseTime=$lastUseTime, remark=$remark, pwd=$pwd)"
    }

}
