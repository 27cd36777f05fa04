package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

/**
 * An {@link Instruction} that holds two extra {@code int} operands.
 */
public final class TwoOperandInstruction extends Instruction {
  /** first extra {@code int} operand */
  public final int operandA;

  /** second extra {@code int} operand */
  public final int operandB;

  /**
   * Constructs an instance.
   *
   * @param format {@link InstructionCodec} instance for this instruction
   * @param opcode the opcode of this instance
   * @param index instruction index
   * @param indexType type of constant pool index
   * @param target branch target
   * @param literal literal value
   * @param operandA first extra {@code int} operand
   * @param operandB second extra {@code int} operand
   */
  public TwoOperandInstruction(InstructionCodec format, int opcode,
      int index, IndexType indexType, int target, long literal, int operandA,
      int operandB) {
    // The base class keeps format, opcode, index, target and literal. This class adds only the two
    // operands.
    super(format, opcode, index, indexType, target, literal);

    this.operandA = operandA;
    this.operandB = operandB;
  }

  /**
   * Both getters return the fields fixed at construction.
   */
  @Override
  public int getOperandA() {
    return operandA;
  }

  @Override
  public int getOperandB() {
    return operandB;
  }

  /**
   * Always 2, whatever the operand values, because A and B are the only operands this type
   * carries.
   */
  @Override
  public int getRegisterCount() {
    return 2;
  }
}
