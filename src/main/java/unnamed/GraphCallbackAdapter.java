/*
 * Adapts a GraphRequest.d callback to GraphRequest.b: each call to a passes the callback and
 * response to GraphRequest.c.b.
 */
package unnamed;

import com.facebook.GraphRequest;

public final class GraphCallbackAdapter implements GraphRequest.b {
   private final GraphRequest.d callback;

   public GraphCallbackAdapter(final GraphRequest.d callback) {
      this.callback = callback;
     }
     
   @Override
   public final void a(final com.facebook.h response) {
      GraphRequest.c.b(callback, response);
     }
}
