/*
 * Instruction that carries a primitive array payload instead of registers, along with its element
 * count and element width in bytes. The array constructors derive both from the array, so an
 * int[3] gives count 3 and width 4. The superclass gets no register data.
 */
package unnamed;

import com.android.dx.io.instructions.InstructionCodec;

public final class PayloadInstruction extends Instruction {
    public final int elementCount;
    public final int elementWidth;
    public final Object payload;

    public PayloadInstruction(InstructionCodec codec, int opcode, Object payload, int elementCount, int elementWidth) {
        super(codec, opcode, 0, null, 0, 0);
        this.payload = payload;
        this.elementCount = elementCount;
        this.elementWidth = elementWidth;
    }

    public PayloadInstruction(InstructionCodec codec, int opcode, byte[] payload) {
        this(codec, opcode, payload, payload.length, 1);
    }

    public PayloadInstruction(InstructionCodec codec, int opcode, short[] payload) {
        this(codec, opcode, payload, payload.length, 2);
    }

    public PayloadInstruction(InstructionCodec codec, int opcode, int[] payload) {
        this(codec, opcode, payload, payload.length, 4);
    }

    public PayloadInstruction(InstructionCodec codec, int opcode, long[] payload) {
        this(codec, opcode, payload, payload.length, 8);
    }

    /**
     * Reports zero registers, matching the zeros passed to the superclass.
     */
    @Override
    public int getRegisterCount() {
        return 0;
    }

    public Object getPayload() {
        return this.payload;
    }

    /**
     * Width is stored as an int and returned narrowed to short; the array constructors only
     * produce 1, 2, 4 or 8.
     */
    public short getElementWidth() {
        return (short) this.elementWidth;
    }

    public int getElementCount() {
        return this.elementCount;
    }
}
