/*
 * Instruction format for a branch that compares two registers. Both registers have to fit in 4
 * bits and share one byte next to the opcode, and a 16-bit branch offset follows, two code units
 * in all. isCompatible checks the registers and, once it is known, the offset; writeTo emits the
 * units.
 */
package unnamed;

import java.util.BitSet;

public final class TwoOperandOperation extends BaseFunction {

  /**
   * Single shared instance; the class holds no state.
   */
  public static final BaseFunction INSTANCE = new TwoOperandOperation();

  @Override
  public boolean branchFits(BranchFrame instruction) {
    int opcode = instruction.getTargetOffset();
    // A zero offset is rejected, and so is any offset outside short range.
    return opcode != 0 && BaseFunction.fitsInShort(opcode);
  }

  @Override
  public boolean isCompatible(Frame2 frame) {
    ValueArray operands = frame.getOperands();
    if (frame instanceof BranchFrame
            && operands.size() == 2
            && BaseFunction.fitsInNibble(operands.getValue(0).getRegister())) {
      if (BaseFunction.fitsInNibble(operands.getValue(1).getRegister())) {
        BranchFrame branch = (BranchFrame) frame;
        // A frame with no target offset yet passes on its registers alone.
        return branch.hasTargetOffset() ? branchFits(branch) : true;
      }
    }
    return false;
  }

  @Override
  public String argumentString(Frame2 frame) {
    ValueArray operands = frame.getOperands();
    return operands.getValue(0).getRegisterString() + ", " + operands.getValue(1).getRegisterString() + ", "
        + BaseFunction.branchString(frame);
  }

  @Override
  public BitSet compatibleRegisters(Frame2 frame) {
    ValueArray operands = frame.getOperands();
    // Bit i says whether operand i's register fits the 4-bit field.
    BitSet result = new BitSet(2);
    result.set(0, BaseFunction.fitsInNibble(operands.getValue(0).getRegister()));
    result.set(1, BaseFunction.fitsInNibble(operands.getValue(1).getRegister()));
    return result;
  }

  @Override
  public void writeTo(OpState state, Frame2 frame) {
    ValueArray operands = frame.getOperands();
    int outReg = ((BranchFrame) frame).getTargetOffset();
    BaseFunction.writeUnits(state,
        BaseFunction.opcodeUnit(frame,
            BaseFunction.makeByte(operands.getValue(0).getRegister(), operands.getValue(1).getRegister())),
        (short) outReg);
  }

  @Override
  public int codeSize() {
    return 2;
  }

  @Override
  public String commentString(Frame2 frame, boolean isRoot) {
    return BaseFunction.branchComment(frame);
  }
}
