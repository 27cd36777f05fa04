package unnamed

import android.content.Context
import android.os.Vibrator
import com.tencent.wework.common.utils.WwUtil

/**
 * 震动帮助类.
 *
 *
 * 调用方需要有 `android.permission.VIBRATE` 权限
 */
object VibratorHelper2 {
    /**
     * 取消震动
     */
    fun cancel() {
        (WwUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.cancel()
    }

    /**
     * 开始震动
     *
     * @param pattern 数组来表示震动的频率模式，因此它可以执行缓慢的震动，快速的震动，或者是休息。
     * 这个数据构造成 {`v1`, `s1`, `v2`, `s2`...} 的序列。
     * V表示震动时长,s是设备不震动的时长,单位毫秒.
     * @param repeat    自0开始的索引编码，如果是-1，那么将不会重复。
     */
    fun vibrate(pattern: LongArray, repeat: Int) {
        (WwUtil.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.vibrate(
            pattern,
            repeat
        )
    }
}
