/*
 * Reads big-endian primitives, identifiers and typed field values from a heap-dump byte array laid
 * out in the HPROF format. The outer buffer owns the bytes and the identifier width. Each
 * HprofCursor walks that shared array with its own offset, so a caller sets offset and then chains
 * reads that each advance it. readValue dispatches on an HPROF type code, and skipStaticFields
 * jumps over a static-field block without building values.
 */
package unnamed

import shark.PrimitiveType

internal class HprofBuffer {
    private lateinit var data: ByteArray

    /**
     * Width in bytes of each object identifier; readNextId accepts only 1, 2, 4 or 8, so the
     * initial 0 makes it throw.
     */
    private var identifierByteSize = 0

    inner class HprofCursor {
        /**
         * Index of the next byte; every read advances it by the bytes consumed, and callers may
         * set it to seek.
         */
        var offset = 0

        // region read functions
        private fun readNextByte(): Byte {
            // Post-increment returns the current byte, then moves on; past the array end this
            // throws ArrayIndexOutOfBoundsException.
            return data[offset++]
        }

        fun readNextShort(): Short {
            val byte1 = readNextByte()
            val byte2 = readNextByte()
            // Masking with 0xff stops sign extension: bytes 0x01, 0xFF give 0x01FF = 511, where an
            // unmasked -1 would set every high bit.
            return (byte1.toInt().and(0xff).shl(8) or byte2.toInt().and(0xFF)).toShort()
        }

        private fun readNextInt(): Int {
            val byte1 = readNextByte()
            val byte2 = readNextByte()
            val byte3 = readNextByte()
            val byte4 = readNextByte()
            return byte1.toInt().and(0xff).shl(24) or
                byte2.toInt().and(0xff).shl(16) or
                byte3.toInt().and(0xFF).shl(8) or
                byte4.toInt().and(0xFF)
        }

        fun readNextLong(): Long {
            var result = 0L
            // The first byte lands in bits 56 to 63 and the last in bits 0 to 7, so bytes 00 00 00
            // 00 00 00 01 00 yield 256.
            for (i in 7 downTo 0) {
                val byte = readNextByte().toLong()
                result = result or (byte and 0xFF shl 8 * i)
            }
            return result
        }

        fun readNextUnsignedShort(): Int {
            val byte1 = readNextUnsignedByte()
            val byte2 = readNextUnsignedByte()
            return byte1 shl 8 or byte2
        }

        fun readNextUnsignedByte(): Int {
            return readNextByte().toInt().and(0xFF)
        }

        fun readNextBoolean(): Boolean {
            return readNextByte().toInt() != 0
        }

        fun readNextChar(): Char {
            return readNextShort().toInt().toChar()
        }

        fun readNextFloat(): Float {
            val int = readNextInt()
            return java.lang.Float.intBitsToFloat(int)
        }

        fun readNextDouble(): Double {
            val long = readNextLong()
            return java.lang.Double.longBitsToDouble(long)
        }

        fun readNextId(): Long {
            // Narrow identifiers are sign-extended to Long, so a 1-byte id 0xFF becomes -1 rather
            // than 255.
            return when (identifierByteSize) {
                1 -> {
                    readNextByte().toInt().toLong()
                }
                2 -> {
                    readNextShort().toInt().toLong()
                }
                4 -> {
                    readNextInt().toLong()
                }
                8 -> {
                    readNextLong()
                }
                else ->
                    throw IllegalArgumentException("ID Length must be 1, 2, 4, " + "or 8")
            }
        }

        /**
         * Reads exactly the width of the given type code; an unknown code throws
         * IllegalStateException before any byte is consumed.
         */
        fun readValue(type: Int): ValueHolder {
            return when (type) {
                PrimitiveType.REFERENCE_HPROF_TYPE -> ValueHolder.ReferenceHolder(
                    readNextId()
                )
                booleanType -> ValueHolder.BooleanHolder(
                    readNextBoolean()
                )
                charType -> ValueHolder.CharHolder(
                    readNextChar()
                )
                floatType -> ValueHolder.FloatHolder(
                    readNextFloat()
                )
                doubleType -> ValueHolder.DoubleHolder(
                    readNextDouble()
                )
                byteType -> ValueHolder.ByteHolder(
                    readNextByte()
                )
                shortType -> ValueHolder.ShortHolder(
                    readNextShort()
                )
                intType -> ValueHolder.IntHolder(
                    readNextInt()
                )
                longType -> ValueHolder.LongHolder(
                    readNextLong()
                )
                else -> throw IllegalStateException(
                    "Unknown type $type"
                )
            }
        }

        /**
         * Expects a 2-byte unsigned count, then per field an identifier, a 1-byte type and a
         * value; with 4-byte ids, two int fields span 2 + 2 × (4 + 1 + 4) = 20 bytes.
         */
        fun skipStaticFields() {
            val numberOfRecords = readNextUnsignedShort()
            for (i in 0 until numberOfRecords) {
                // Skip over the record's identifier
                offset += identifierByteSize
                // Read the value type
                val type = readNextUnsignedByte()
                // Skip over value
                if (type == PrimitiveType.REFERENCE_HPROF_TYPE) {
                    offset += identifierByteSize
                } else {
                    // getValue throws NoSuchElementException for a type code missing from the size
                    // map.
                    offset += PrimitiveType.byteSizeByHprofType
                        .getValue(type)
                }
            }
        }
    }

    companion object {
        private val booleanType = PrimitiveType.BOOLEAN.hprofType

        private val charType = PrimitiveType.CHAR.hprofType

        private val floatType = PrimitiveType.FLOAT.hprofType

        private val doubleType = PrimitiveType.DOUBLE.hprofType

        private val byteType = PrimitiveType.BYTE.hprofType

        private val shortType = PrimitiveType.SHORT.hprofType

        private val intType = PrimitiveType.INT.hprofType

        private val longType = PrimitiveType.LONG.hprofType
    }
}
