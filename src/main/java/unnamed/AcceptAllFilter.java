package unnamed;

/**
 * {@link CharFilter} implementation that accepts every input.
 */
public class AcceptAllFilter implements CharFilter {
    /**
     * This filter holds no state, so this single shared instance can serve every caller.
     */
    public final static CharFilter INSTANCE = new AcceptAllFilter();

    @Override
    public boolean accept(int start, int end, int mode, char[] chars, Segment[] segments) {
        return true;
    }
}
