/*
 * A stateless singleton format for frames that are ReplaceableDescriptor instances with exactly
 * one operand whose index passes BaseFunction.isInRange; it encodes such a frame as one unit built
 * from that index.
 */
package unnamed;

import java.util.BitSet;

public final class SingleArgumentFunction extends BaseFunction {
    public static final BaseFunction INSTANCE = new SingleArgumentFunction();

    @Override
    public boolean isCompatible(Frame2 frame) {
        ValueArray operands = frame.operands();
        return frame instanceof ReplaceableDescriptor && operands.size() == 1 && BaseFunction.isInRange(operands.get(0).getIndex());
    }

    @Override
    public void writeTo(OpState out, Frame2 frame) {
        // Assumes isCompatible held: operand 0 is read without checking the operand count.
        BaseFunction.writeUnit(out, BaseFunction.makeUnit(frame, frame.operands().get(0).getIndex()));
    }

    @Override
    public int codeSize() {
        return 1;
    }

    @Override
    public String commentString(Frame2 frame, boolean fullPackageName) {
        return "";
    }

    @Override
    public String argString(Frame2 frame) {
        return frame.operands().get(0).describe();
    }

    @Override
    public BitSet compatibleFlags(Frame2 frame) {
        ValueArray operands = frame.operands();
        BitSet flags = new BitSet(1);
        // The single bit records whether the operand index passes isInRange, the same test
        // isCompatible applies.
        flags.set(0, BaseFunction.isInRange(operands.get(0).getIndex()));
        return flags;
    }
}
