/*
 * A function over two or three int operands that treats each operand as a boolean. It reports
 * which operands are true, combines the last two into its result, and counts as constant only when
 * the tested pair is true. With three operands, the first two must be equal; otherwise the first
 * two mask bits are cleared and the frame is not constant.
 */
package unnamed;

import java.util.BitSet;

public final class LogicalAndOperator extends BaseFunction {
    public static final BaseFunction INSTANCE = new LogicalAndOperator();

    @Override
    public int getArity() {
        return 1;
    }

    @Override
    public String getSuffix(Frame2 frame2, boolean flag) {
        return "";
    }

    /**
     * With (a, b), bits 0 and 1 take the truth of a and b. With (a, a, c), bits 0 and 1 both take
     * a's truth and bit 2 takes c's. With (a, b, c) where a != b, bits 0 and 1 are cleared. Any
     * other size throws AssertionError.
     */
    @Override
    public BitSet getArgumentMask(Frame2 frame2) {
        OperandList arguments = frame2.getArguments();
        BitSet bitSet = new BitSet(2);
        int first = arguments.getValue(0).asInt();
        int second = arguments.getValue(1).asInt();
        int size = arguments.size();
        if (size == 2) {
            bitSet.set(0, BaseFunction.toBoolean(first));
            bitSet.set(1, BaseFunction.toBoolean(second));
        } else if (size == 3) {
            if (first != second) {
                bitSet.set(0, false);
                bitSet.set(1, false);
            } else {
                boolean fits = BaseFunction.toBoolean(second);
                bitSet.set(0, fits);
                bitSet.set(1, fits);
            }
            bitSet.set(2, BaseFunction.toBoolean(arguments.getValue(2).asInt()));
        } else {
            throw new AssertionError();
        }
        return bitSet;
    }

    @Override
    public void execute(OpState opState, Frame2 frame2) {
        OperandList arguments = frame2.getArguments();
        // Only the last two operands feed combine, so with three operands the first is ignored
        // here. The wrapped result is pushed onto opState.
        BaseFunction.pushResult(opState, BaseFunction.wrapResult(frame2, BaseFunction.combine(arguments.getValue(arguments.size() - 2).asInt(), arguments.getValue(arguments.size() - 1).asInt())));
    }

    @Override
    public String describe(Frame2 frame2) {
        OperandList arguments = frame2.getArguments();
        // Describes only the last two operands, as "x, y".
        return arguments.getValue(arguments.size() - 2).asString() + ", " + arguments.getValue(arguments.size() - 1).asString();
    }

    @Override
    public boolean isConstant(Frame2 frame2) {
        Operand first;
        Operand second;
        // Frames that are not a ReplaceableDescriptor, and lists of any size other than 2 or 3,
        // are never constant.
        if (!(frame2 instanceof ReplaceableDescriptor)) {
            return false;
        }
        OperandList arguments = frame2.getArguments();
        int size = arguments.size();
        if (size == 2) {
            first = arguments.getValue(0);
            second = arguments.getValue(1);
        } else if (size != 3) {
            return false;
        } else {
            // With three operands, operand 0 must equal operand 1 as ints, and operands 1 and 2
            // are then the pair tested.
            first = arguments.getValue(1);
            Operand value = arguments.getValue(2);
            if (first.asInt() != arguments.getValue(0).asInt()) {
                return false;
            }
            second = value;
        }
        if (BaseFunction.toBoolean(first.asInt()) && BaseFunction.toBoolean(second.asInt())) {
            return true;
        }
        return false;
    }
}
