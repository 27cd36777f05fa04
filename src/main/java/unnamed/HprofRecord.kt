/*
 * Declares the record types read from an HPROF heap dump: string entries, per-object size records,
 * object arrays, and a sealed tree of heap dump records for classes and typed arrays. Because the
 * hierarchy is sealed, every subtype is declared here, so a when over HprofRecord, HeapRecord or
 * PrimitiveArrayRecord can be exhaustive. The first three types are mutable holders that are
 * filled field by field. The heap records are immutable and take all their values in their
 * constructors.
 */
package unnamed

sealed class HprofRecord() {
    class StringRecord() : HprofRecord() {
        var stringId: Long = 0
        /**
         * Reading text before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var text: String
    }

    class ValueSizeRecord() : HprofRecord() {
        var serial: Int = 0
        var classId: Long = 0
        var stackSerial: Int = 0
        var size: Long = 0
    }

    class ObjectArrayRecord() : HprofRecord() {
        var serial: Int = 0
        var length: Int = 0
        /**
         * length is stored separately and is not checked against elementIds.size; reading
         * elementIds before assignment throws.
         */
        lateinit var elementIds: LongArray
    }

    sealed class Record: HprofRecord() {
        sealed class HeapRecord : Record() {

            /**
             * Unlike the PrimitiveArrayRecord subtypes, this record and LongArrayDumpRecord carry
             * an explicit length beside their content.
             */
            class ByteArrayDumpRecord(
                val id: Long,
                val stackSerial: Int,
                val length: Long,
                val bytes: ByteArray
            ) : HeapRecord()

            class LongArrayDumpRecord(
                val id: Long,
                val stackSerial: Int,
                val length: Long,
                val elements: LongArray
            ) : HeapRecord()

            sealed class PrimitiveArrayRecord : HeapRecord() {

                class BooleanArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: BooleanArray
                ) : PrimitiveArrayRecord()

                class PrimitiveByteArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val bytes: ByteArray
                ) : PrimitiveArrayRecord()

                class CharArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val chars: CharArray
                ) : PrimitiveArrayRecord()

                class DoubleArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: DoubleArray
                ) : PrimitiveArrayRecord()

                class FloatArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: FloatArray
                ) : PrimitiveArrayRecord()

                class IntArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: IntArray
                ) : PrimitiveArrayRecord()

                class PrimitiveLongArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: LongArray
                ) : PrimitiveArrayRecord()

                class ShortArrayRecord(
                    val id: Long,
                    val stackSerial: Int,
                    val elements: ShortArray
                ) : PrimitiveArrayRecord()
            }
            /**
             * Field names are held as string ids (nameStringId), not as text.
             */
            class ClassDumpRecord(
                val id: Long,
                val stackSerial: Int,
                val superClassId: Long,
                val classLoaderId: Long,
                val signerId: Long,
                val protectionDomainId: Long,
                val instanceSize: Int,
                val staticFields: List<StaticFieldRecord>,
                val instanceFields: List<FieldRecord>
            ) : HeapRecord() {

                /**
                 * A static field carries its value here, while FieldRecord below holds only the
                 * name id and the type code.
                 */
                data class StaticFieldRecord(
                    val nameStringId: Long,
                    val type: Int,
                    val value: ValueHolder
                )

                data class FieldRecord(
                    val nameStringId: Long,
                    val type: Int
                )
            }
        }
    }
}
