package unnamed;

/**
 * Provider for span information
 */
public interface SpanProvider {
    /**
     * Get the span offset
     */
    int getSpanOffset();
    
    /**
     * Get the total number of spans
     */
    int getSpanCount();
    
    /**
     * Get the last span index
     */
    int getLastSpan();
    
    /**
     * Get the first span index
     */
    int getFirstSpan();
}
