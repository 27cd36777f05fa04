/*
 * Bit-mask helpers where bit is a mask, so it may cover several bits.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

fun MutableLiveData<Int>.hasBit(bit: Int): Boolean {
    return value?.testBit(bit) == true
}

fun MutableLiveData<Int>.setBit(bit: Int, enable: Boolean) {
    // A null LiveData value counts as 0, so the first setBit starts from no bits.
    val value = value ?: 0
    this.value = if (enable) {
        value or bit
    } else {
        value and bit.inv()
    }
}

fun Int.testBit(bit: Int): Boolean {
    return (this and bit) != 0
}
