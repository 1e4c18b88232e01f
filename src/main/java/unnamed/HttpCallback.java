/*
 * Receives a Call2's outcome: an IOException on failure, or the HttpResponse.
 */
package unnamed;

import java.io.IOException;

public interface HttpCallback {

    void onFailure(
            Call2 call,
            IOException exception);

    void onResponse(
            Call2 call,
            HttpResponse response);
}
