/*
 * Holds one memory snapshot: a set of samples and a list of names.
 */
package unnamed

import com.tencent.wework.apm.sample.memory.ProcessMemoryInfo

/**
 * 一份快照信息
 */
class MemorySampleState {
    // 采样
    class Sample {
        var key = ""
        fun setValue(value: String) {

        }

        /**
         * Samples are equal when their keys match. Any non-Sample is compared against null, which
         * is never equal to a String.
         */
        override fun equals(other: Any?): Boolean {
            return key == (other as? Sample)?.key
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    /**
     * Because equality is by key, this keeps one sample per key in insertion order, and a later
     * add with the same key is ignored.
     */
    val samples= LinkedHashSet<Sample>()


    val names=ArrayList<String>()

    fun updateMemoryInfo(memoryInfo: ProcessMemoryInfo?) {

    }

    // 主标题
    fun setTitle(memoryInfo: String) {

    }

    // 副标题
    fun setSubtitle(memoryInfo: String) {

    }

    // 状态
    fun setStatus(memoryInfo: String) {
    }

    fun setDetail(memoryInfo: String) {

    }

}
