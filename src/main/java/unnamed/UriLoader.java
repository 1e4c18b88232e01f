/*
 * Adapts Uri models to qh5. a and b cast the model to Uri, so any other type throws
 * ClassCastException, then call buildLoadData and handles. Factory builds a new loader for each d
 * call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public class UriLoader implements qh5 {

    private final Context context;

    public UriLoader(Context context) {
        // Keeps the application context rather than the one passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public qh5.a a(Object model, int width, int height, z66 options) {
        return buildLoadData((Uri) model, width, height, options);
    }

    @Override
    public boolean b(Object model) {
        return handles((Uri) model);
    }

    public qh5.a buildLoadData(Uri model, int width, int height, z66 options) {
        // Returns null, with no key built, when ie5.d rejects the width and height.
        if (!ie5.d(width, height)) return null;

        i26 key = new i26(model);
        return new qh5.a(key, dt8.f(context, model));
    }

    public boolean handles(Uri model) {
        return ie5.a(model);
    }

    public static class Factory implements rh5 {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public qh5 d(rl5 multiFactory) {
            return new UriLoader(context);
        }
    }
}
