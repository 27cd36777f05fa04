/*
 * Instruction carrying a switch payload's key and targets. It uses no registers, and getTargets
 * returns the stored array itself, so callers share that array and can change it.
 */
package unnamed;

import com.android.dx.io.instructions.InstructionCodec;

public final class SwitchPayload extends Instruction {
    public final int key;
    public final int[] targets;

    public SwitchPayload(InstructionCodec codec, int opcode, int key, int[] targets) {
        super(codec, opcode, 0, null, 0, 0L);
        this.key = key;
        this.targets = targets;
    }

    /** Returns the key of this switch statement. */
    public int getKey() {
        return key;
    }

    /** Returns this switch statement's targets. */
    public int[] getTargets() {
        return targets;
    }

    @Override
    public int getRegisterCount() {
        return 0;
    }
}
