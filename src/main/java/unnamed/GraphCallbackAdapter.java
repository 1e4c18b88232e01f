package unnamed;

import com.facebook.GraphRequest;

public final class GraphCallbackAdapter implements GraphRequest.b {
   public GraphCallbackAdapter(final GraphRequest.d callback) {
     }
     
   @Override
   public final void a(final com.facebook.h response) {
      // The response is handed on with no null check.
      GraphRequest.c.b(null, response);
     }
}
