/*
 * Holds an instruction that carries four register numbers next to the format, opcode, index, index
 * type, target and literal passed to the em0 constructor. The accessor overrides return registerA
 * through registerD in that order, and s returns the fixed count 4.
 */
package unnamed;

import com.android.dx.io.IndexType;
import com.android.dx.io.instructions.InstructionCodec;

public final class FourRegisterInstruction extends em0 {
  public final int registerA;
  public final int registerB;
  public final int registerC;
  public final int registerD;

  public FourRegisterInstruction(InstructionCodec format, int opcode,
      int index, IndexType indexType, int target, long literal, int registerA,
      int registerB, int registerC, int registerD) {
    super(format, opcode, index, indexType, target, literal);
    this.registerA = registerA;
    this.registerB = registerB;
    this.registerC = registerC;
    this.registerD = registerD;

  }

  @Override public int a() {
    return registerA;
  }

  @Override public int c() {
    return registerB;
  }

  @Override public int e() {
    return registerC;
  }

  @Override public int g() {
    return registerD;
  }

  @Override public int s() {
    return 4;
  }
}
