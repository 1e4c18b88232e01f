/*
 * Routes a drawable resource to one of two transformers by the drawable's runtime type. A
 * BitmapDrawable's bitmap is wrapped in a pooled resource backed by the bitmap store and goes to
 * the bitmap transformer. An AnimatedFrameDrawable's handle goes to the drawable transformer. Any
 * other drawable returns null.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * A {@link ResourceTransformer} for {@link Drawable}s: bitmap drawables go to the
 * bitmap transformer wrapped with the given {@link BitmapStore}, animated frame
 * drawables to the drawable transformer.
 */
public final class DrawableTransformer implements ResourceTransformer {
    private final ResourceTransformer bitmapTransformer;
    private final ResourceTransformer drawableTransformer;
    private final BitmapStore bitmapPool;

    public DrawableTransformer(
            BitmapStore bitmapPool,
            ResourceTransformer bitmapTransformer,
            ResourceTransformer drawableTransformer
    ) {
        this.bitmapPool = bitmapPool;
        this.bitmapTransformer = bitmapTransformer;
        this.drawableTransformer = drawableTransformer;
    }

    @Override
    public ResourceHandle transform(ResourceHandle resource, RequestOptions2 options) {
        final Drawable drawable = (Drawable) resource.get();
        // The bitmap transformer receives a new bitmap resource built by
        // PooledBitmapResource.obtain, not the incoming drawable handle.
        if (drawable instanceof BitmapDrawable) {
            return bitmapTransformer.transform(
                    PooledBitmapResource.obtain(
                            ((BitmapDrawable) drawable).getBitmap(),
                            bitmapPool
                    ),
                    options
            );
        }
        // unwrap returns its argument, so the drawable transformer gets the same handle that came
        // in.
        if (drawable instanceof AnimatedFrameDrawable) {
            return drawableTransformer.transform(
                    unwrap(resource),
                    options
            );
        }
        // Drawables of any other type produce null, so callers must handle a null result.
        return null;
    }

    private static ResourceHandle unwrap(ResourceHandle resource) {
        return resource;
    }
}
