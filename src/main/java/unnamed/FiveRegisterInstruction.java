/*
 * Immutable instruction that stores five register numbers next to the fields passed to the
 * Instruction base (codec, opcode unit, extra count, index type, target and literal). Each
 * getRegisterX accessor returns its matching field, and getRegisterCount reports a fixed five, so
 * callers can read registers A through E by position.
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

/**
 * An instruction with five register operands.
 */
public final class FiveRegisterInstruction extends Instruction {
    public final int registerA;

    public final int registerB;

    public final int registerC;

    public final int registerD;

    public final int registerE;

    public FiveRegisterInstruction(InstructionCodec codec,
            int opcodeUnit, int extraCount, IndexType indexType,
            int target, long literal,
            int registerA, int registerB, int registerC, int registerD,
            int registerE) {
        super(codec, opcodeUnit, extraCount, indexType, target, literal);

        this.registerA = registerA;
        this.registerB = registerB;
        this.registerC = registerC;
        this.registerD = registerD;
        this.registerE = registerE;
    }

    @Override
    public int getRegisterA() {
        return registerA;
    }

    @Override
    public int getRegisterB() {
        return registerB;
    }

    @Override
    public int getRegisterC() {
        return registerC;
    }

    @Override
    public int getRegisterD() {
        return registerD;
    }

    @Override
    public int getRegisterE() {
        return registerE;
    }

    @Override
    public int getRegisterCount() {
        // Constant whatever the register values are, including zero ones.
        return 5;
    }
}
