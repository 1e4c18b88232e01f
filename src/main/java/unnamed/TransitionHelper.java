/*
 * identity returns the given handler unchanged and ignores the request options.
 */
package unnamed;

public abstract class TransitionHelper {

    public static final SharedElementHolder.Handler identity(SharedElementHolder.Handler handler, SharedElementRequest.Options request) {
        return handler;
    }
}
