/*
 * Callback for a request that ends in cancellation, in success with an untyped result, or in a
 * FacebookException.
 */
package unnamed;

import com.facebook.FacebookException;

public interface RequestCallback {
    void onCancel();
    void onSuccess(Object result);
    void onError(FacebookException error);
}
