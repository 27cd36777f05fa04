/*
 * Instruction format for loading a constant whose literal has only its high 16 bits set.
 * isApplicable accepts a ConstantFrame with one register that passes fitsInByte and a
 * LiteralConstant whose lower bits are all zero; execute then writes the opcode unit for that
 * register followed by those 16 bits. Category 1 is handled as a 32-bit value, any other as
 * 64-bit.
 */
package unnamed;

import java.util.BitSet;

public final class ShortOpcode extends BaseFunction
{
    public static final BaseFunction INSTANCE;

    @Override
    public void execute(final OpState state, final Frame2 frame) {
        final ValueArray values = frame.getValues();
        final LiteralConstant literal = (LiteralConstant)((ConstantFrame)frame).getConstant();
        // A 32-bit literal is shifted by 16 and a 64-bit one by 48: int 0x12340000 writes 0x1234,
        // and long 0x7FF0000000000000 writes 0x7FF0.
        final short high_16 = (short)((values.getValue(0).getCategory() == 1) ? (literal.getIntBits() >>> 16) : (literal.getLongBits() >>> 48));
        BaseFunction.write(state, BaseFunction.opcodeUnit(frame, values.getValue(0).getRegister()), high_16);
    }

    @Override
    public BitSet getParamMask(final Frame2 frame) {
        final ValueArray values = frame.getValues();
        final BitSet set = new BitSet(1);
        // Bit 0 records whether the register passes fitsInByte.
        set.set(0, BaseFunction.fitsInByte(values.getValue(0).getRegister()));
        return set;
    }

    @Override
    public String describe(final Frame2 frame) {
        final ValueArray values = frame.getValues();
        final LiteralConstant literal = (LiteralConstant)((ConstantFrame)frame).getConstant();
        return values.getValue(0).toRegisterString() + ", " + BaseFunction.literalString(literal);
    }

    @Override
    public String format(final Frame2 frame, final boolean b) {
        // The literal comment uses a width of 32 for category 1 and 64 otherwise, matching
        // execute.
        return BaseFunction.literalComment((LiteralConstant)((ConstantFrame)frame).getConstant(), (frame.getValues().getValue(0).getCategory() == 1) ? 32 : 64);
    }

    @Override
    public boolean isApplicable(final Frame2 frame) {
        if (frame instanceof ConstantFrame) {
            final ValueArray values = frame.getValues();
            if (values.size() == 1 && BaseFunction.fitsInByte(values.getValue(0).getRegister())) {
                final ConstantValue constant = ((ConstantFrame)frame).getConstant();
                if (!(constant instanceof LiteralConstant)) {
                    return false;
                }
                final LiteralConstant literal = (LiteralConstant)constant;
                // Only the high 16 bits may be set.
                return (values.getValue(0).getCategory() == 1) ? ((literal.getIntBits() & 0xFFFF) == 0x0) : ((literal.getLongBits() & 0xFFFFFFFFFFFFL) == 0L);
            }
        }
        return false;
    }

    @Override
    public int getArgCount() {
        return 2;
    }

    static {
        INSTANCE = new ShortOpcode();
    }
}
