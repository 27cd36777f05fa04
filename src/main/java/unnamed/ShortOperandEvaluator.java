/*
 * Describes one instruction format: a two-unit encoding holding a register and a 16-bit constant
 * index. isCompatible accepts a ConstantFrame with one register, or two identical ones, and a
 * suitable constant. writeTo emits the frame, compatibleRegs reports which registers fit, and
 * argString and commentString render it as text.
 */
package unnamed;

import java.util.BitSet;

/**
 * Format for frames with one register and a 16-bit constant index.
 */
public final class ShortOperandEvaluator extends BaseFunction {

    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final BaseFunction INSTANCE = new ShortOperandEvaluator();

    @Override
    public int codeSize() {

        return 2;
    }

    @Override
    public void writeTo(final OpState State, final Frame2 frame2) {

        final ValueArray inputValues = frame2.getValues();
        final int value = ((ConstantFrame)frame2).getIndex();
        // The (short) cast keeps the low 16 bits, so an index of 40000 is written as -25536 with
        // the same bit pattern; writeTo itself does no range check and relies on isCompatible's
        // fitsInUnsignedShort test.
        write(State, codeUnit(frame2, inputValues.getValue(0).getIndex()), (short) value);
    }

    @Override
    public BitSet compatibleRegs(final Frame2 frame2) {

        final ValueArray inputValues = frame2.getValues();

        final int valueType = inputValues.size();
        final BitSet freezeValues = new BitSet(valueType);

        final boolean value1IsNumberType = fitsInUnsignedByte(inputValues.getValue(0).getIndex());

        // With one input, bit 0 tells whether its register fits. With two or more inputs whose
        // first two registers match, bits 0 and 1 get the same answer; otherwise the set stays
        // empty.
        if (valueType == 1) {
            freezeValues.set(0, value1IsNumberType);
        } else if (inputValues.getValue(0).getIndex() == inputValues.getValue(1).getIndex()) {
            freezeValues.set(0, value1IsNumberType);
            freezeValues.set(1, value1IsNumberType);
        }

        return freezeValues;

    }

    @Override
    public String argString(final Frame2 frame2) {

        final ValueArray inputValues = frame2.getValues();
        return inputValues.getValue(0).toShortString() + ", " + frame2.getArgString();
    }

    @Override
    public String commentString(final Frame2 frame2, final boolean freezeExpression) {

        return freezeExpression ? frame2.getComment() : "";
    }

    @Override
    public boolean isCompatible(final Frame2 frame2) {

        if (!(frame2 instanceof ConstantFrame))
            return false;

        final ValueArray inputValues = frame2.getValues();
        final int inputValuesSize = inputValues.size();

        LocalVariable value2;
        LocalVariable value1;

        // A second input is accepted only when it names the same register as the first; three or
        // more inputs are rejected.
        switch (inputValuesSize) {
            case 1:
                value1 = inputValues.getValue(0);
                if (!fitsInUnsignedByte(value1.getIndex()))
                    return false;
                break;
            case 2:
                value1 = inputValues.getValue(0);
                value2 = inputValues.getValue(1);

                if (value1.getIndex() != value2.getIndex())
                    return false;
                if (!fitsInUnsignedByte(value1.getIndex()))
                    return false;
                break;
            default:
                return false;
        }

        final int rangeValue = ((ConstantFrame)frame2).getIndex();
        final BaseSortable sortable = ((ConstantFrame)frame2).getConstant();

        if (!fitsInUnsignedShort(rangeValue)) {
            return false;
        }

        // Only these five constant kinds are accepted; any other kind fails even with an index
        // that fits.
        return (sortable instanceof TypeConstant) || (sortable instanceof FieldRefConstant)
                || (sortable instanceof StringConstant)
                || (sortable instanceof MethodHandleConstant) || (sortable instanceof ProtoRefConstant);
    }
}
