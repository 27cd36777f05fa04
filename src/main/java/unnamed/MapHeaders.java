/*
 * Serves a held HashMap as Glide request headers, passing it through GlideImageLoader.asRawMap and
 * returning that same map rather than a copy.
 */
package unnamed;

import com.bumptech.glide.load.model.Headers;

import java.util.HashMap;
import java.util.Map;

public final class MapHeaders implements Headers {
   public final HashMap headers;

   public MapHeaders(HashMap headers) {
      this.headers = headers;
   }

   @Override
   public final Map getHeaders() {
      HashMap headers = this.headers;
      GlideImageLoader.asRawMap(headers);
      return headers;
   }
}
