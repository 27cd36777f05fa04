/*
 * A frame that holds only a set of local variables on top of a class context. Each change
 * operation (mapLocals, removeLocalAt, copyWith) returns a new LocalSnapshot with the same
 * context, so an existing instance is never changed.
 */
package unnamed;

import java.util.Objects;

/**
 * Holds a snapshot of the local variables.
 */
public final class LocalSnapshot extends BaseFrame {
    public final LocalVariables locals;

    public LocalSnapshot(ClassContext cc,
                         LocalVariables locals) {

        super(cc);

        // A null locals would fail later in getDomain, describe and every copy method, so it is
        // rejected here in the constructor.
        Objects.requireNonNull(locals, "locals == null");

        this.locals = locals;
    }

    /**
     * Gets the locals of this snapshot.
     */
    public LocalVariables getLocals() {
        return locals;
    }

    /** {@inheritDoc} */
    @Override
    public String getDomain() {
        return locals.toString();
    }

    /** {@inheritDoc} */
    @Override
    public String describe(boolean includeAddress) {

        // The initial buffer size is a guess of 100 characters plus 40 for each local; for 3
        // locals the buffer starts at 220.
        StringBuilder sb = new StringBuilder(100 + locals.size() * 40);

        sb.append("local-snapshot");

        int wid = locals.getSlotCount();

        // This walks every slot up to getSlotCount and lists only the filled ones, each on its own
        // indented line.
        for (int i = 0; i < wid; i++) {
            Argument argument = locals.get(i);
            if(argument != null) {
                sb.append("\n  ");
                sb.append(FrameFormatter.appendArgument(argument));
            }
        }

        return sb.toString();
    }

    @Override
    public Frame2 mapLocals(ValueMapper mapper) {
        // The mapper's result becomes the locals of a new snapshot, while this snapshot keeps its
        // old locals.
        return new LocalSnapshot(getContext(), mapper.map(locals));
    }

    @Override
    public Frame2 removeLocalAt(int index) {
        return new LocalSnapshot(getContext(), locals.removeAt(index));
    }

    @Override
    public Frame2 copyWith(ValueArray label) {
        // The new snapshot reuses the same locals object and context.
        return new LocalSnapshot(getContext(), locals);
    }
}
