package unnamed;

/**
 * The frame which represents a code address.
 */
public final class CodeAddress extends BaseFrame {
    public final boolean lenient;

    /**
     * Constructs an instance.
     *
     * @param context {@link ClassContext} The class context.
     */
    public CodeAddress(ClassContext context) {
        this(context, false /*lenient*/);
    }

    /**
     * Returns the lenient flag given at construction.
     *
     * @return the lenient flag
     */
    public boolean isLenient() {
        return lenient;
    }

    @Override
    public String describe(boolean verbose) {
        return "code-address";
    }

    @Override
    public String getDomain() {
        return null;
    }

    @Override
    public final Frame2 copyWith(ValueArray newValues) {
        return new CodeAddress(getContext(), lenient);
    }

    /**
     * Constructs an instance.
     *
     * @param context {@link ClassContext} The class context.
     * @param lenient the lenient flag
     */
    public CodeAddress(ClassContext context, boolean lenient) {
        super(context);
        this.lenient = lenient;
    }
}
