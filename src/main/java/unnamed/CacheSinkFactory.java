/*
 * Supplies ExoPlayer with a DataSink.Factory: every createDataSink call builds a fresh
 * CacheDataSink over the one Cache held here, using the stored fragment size and buffer size. The
 * fields are public and final, so all sinks made by one factory share the same settings.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.DataSink;

public final class CacheSinkFactory
  implements DataSink.Factory 
{
  public final Cache cache;
  public final long fragmentSize;
  public final int bufferSize;
  
  public CacheSinkFactory(Cache cache, long fragmentSize)
  {
    // The two-argument form fixes the write buffer at 20480 bytes.
    this(cache, fragmentSize, 20480);
  }
  

  public CacheSinkFactory(Cache cache, long fragmentSize, int bufferSize)
  {
    this.cache = cache;
    this.fragmentSize = fragmentSize;
    this.bufferSize = bufferSize;
  }
  
  @Override
  public DataSink createDataSink() {
    return new CacheDataSink(cache, fragmentSize, bufferSize);
  }
  
}
