/*
 * An Instruction that also carries two int values: the constructor takes them after the codec,
 * opcode, argument, index type, target and literal, and getFirstValue and getSecondValue return
 * them.
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

public final class IndexedInstruction extends Instruction {
    public final int firstValue;
    public final int secondValue;

    public IndexedInstruction(InstructionCodec codec, int opcode, int arg, IndexType indexType,
            int target, long literal, int firstValue, int secondValue) {
        super(codec, opcode, arg, indexType, target, literal);

        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override public int getFirstValue() {
        return firstValue;
    }

    @Override public int getSecondValue() {
        return secondValue;
    }
}
