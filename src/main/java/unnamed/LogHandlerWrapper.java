/*
 * Decorates a LogHandler: writing, options, flushing and getting, setting or resolving the level
 * go to the wrapped handler, while findLevel and dispatch consult the next field inherited from
 * LogHandler. The overrides that forward writes, options, flush and resolveLevel are final, so
 * subclasses can change only the level and chain methods.
 */
package unnamed;

// Forwards output to the wrapped handler; level queries and dispatch go to the next handler in the chain
public abstract class LogHandlerWrapper extends LogHandler {
    public final LogHandler wrapped;

    public LogHandlerWrapper(final LogHandler wrapped) {
        if (wrapped == null) {
            throw new IllegalArgumentException("no null");
        }
        this.wrapped = wrapped;
        // Runs after the field is set, so the wrapped handler's owner is a wrapper that already
        // holds it.
        wrapped.setOwner(this);
    }

    @Override
    public int getLevel() {
        return wrapped.getLevel();
    }

    @Override
    public final int log(final int level, final String tag, final String logStr) {
        return wrapped.log(level, tag, logStr);
    }

    @Override
    public final int logWithThrowable(final int level, final String tag, final String logStr, final Throwable aThrowable) {
        return wrapped.logWithThrowable(level, tag, logStr, aThrowable);
    }

    @Override
    public void setLevel(int level) {
        wrapped.setLevel(level);
    }

    @Override
    public final void setOption(final String param) {
        wrapped.setOption(param);
    }

    @Override
    public final void flush() {
        wrapped.flush();
    }

    @Override
    public int findLevel(Filter filter) {
        final LogHandler n = this.next;
        if (n != null) {
            final int nextLevel = n.findLevel(filter);
            // Only a positive level from the next handler counts; 0, a negative result or no next
            // handler gives 0.
            if (nextLevel > 0) {
                return nextLevel;
            }
        }
        return 0;
    }

    @Override
    public boolean dispatch(final Filter filter, final LogEvent e) {
        final LogHandler n = this.next;
        if (n != null) {
            return n.dispatch(filter, e);
        }
        return false;
    }

    @Override
    public final int resolveLevel(Filter filter) {
        return wrapped.resolveLevel(filter);
    }
}
