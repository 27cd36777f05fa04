/*
 * A BaseFunction variant, shared through INSTANCE, for frames whose two int arguments and optional
 * first extra value pass matches. execute narrows those values to shorts and passes them to
 * BaseFunction.emit. matches must be called first, because execute casts the frame to IntArgs
 * without checking.
 */
package unnamed;

public final class TwoShortArgsFunction extends BaseFunction {
    public static final BaseFunction INSTANCE = new TwoShortArgsFunction();

    @Override
    public void execute(OpState ctx, Frame2 frame) {
        IntArgs args = (IntArgs) frame;
        // A cast to short keeps the low 16 bits, so an int that matches did not screen, such as
        // 70000, would arrive as 4464.
        short firstShort = (short)args.getInt(0);
        short secondShort = (short)args.getInt(1);
        // Stays 0 when the frame carries no extra values.
        short thirdShort = 0;
        
        ValueArray valueArray = frame.getArgs();
        if (valueArray.size() > 0) {
            thirdShort = (short) valueArray.getValue(0).asInt();
        }
        
        int totalSize = valueArray.totalSize();
        
        Resolve resolve = BaseFunction.resolve(frame, totalSize);
        // The order passed is first, third, second: the extra value goes between the two ints.
        BaseFunction.emit(ctx, resolve, firstShort, thirdShort, secondShort);
    }

    @Override
    public String format(Frame2 frame) {
        return BaseFunction.formatArgs(frame.getArgs()) + ", " + frame.getName();
    }

    @Override
    public String describe(Frame2 frame, boolean terse) {
        if (terse) {
           return frame.getText();
        }
        return "";
    }

    @Override
    public boolean matches(Frame2 frame) {
        // Any frame that is not IntArgs is rejected outright.
        if (frame instanceof IntArgs) {
            IntArgs args = (IntArgs) frame;
            
            int firstArg = args.getInt(0);
            int secondArg = args.getInt(1);
            
            if (BaseFunction.fitsShort(firstArg) && BaseFunction.fitsShort(secondArg)) {
                if (!(args.getArg(0) instanceof ArgTypeA)) {
                    return false;
                }
                
                if (!(args.getArg(1) instanceof ArgTypeB)) {
                    return false;
                }
                
                ValueArray thirdArg = args.getArgs();
                int argsSize = thirdArg.size();
                
                // With no extra values, the two typed int arguments are enough.
                if (argsSize == 0) {
                   return true;
                }
                
                if (BaseFunction.isSingleArg(thirdArg.totalSize())) {
                    // fitsShort is applied here to the count of extra values, and then to the
                    // first value itself.
                    if (BaseFunction.fitsShort(argsSize)) {
                        if (BaseFunction.fitsShort(thirdArg.getValue(0).asInt())) {
                            if (BaseFunction.isSimple(thirdArg)) {
                               return true; 
                            }
                        }
                    }
                }
            }            
        }
        
        return false;
    }

    @Override
    public int getArity() {
        return 4;
    }
}
