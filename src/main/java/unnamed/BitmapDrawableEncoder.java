/*
 * Encodes a drawable resource by taking the bitmap out of its BitmapDrawable. That bitmap is
 * wrapped in a PooledBitmapResource tied to the given bitmap store and handed to the delegate
 * encoder. The delegate also chooses the encode strategy.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * {@link DataEncoder} that wraps another encoder and hands it a new bitmap
 * resource built from the drawable's bitmap.
 */
public class BitmapDrawableEncoder implements DataEncoder {
    private final BitmapStore bitmapPool;
    private final DataEncoder delegate;

    public BitmapDrawableEncoder(
            BitmapStore bitmapPool,
            DataEncoder delegate
    ) {
        this.bitmapPool = bitmapPool;
        this.delegate = delegate;
    }

    @Override
    public EncodingStrategy getEncodeStrategy(RequestOptions2 options) {
        return delegate.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Object data, File file, RequestOptions2 options) {
        // The data must be a ResourceHandle, or this cast throws ClassCastException.
        return this.encodeBitmap((ResourceHandle) data, file, options);
    }

    public boolean encodeBitmap(
            ResourceHandle data,
            @NonNull File file,
            @NonNull RequestOptions2 options
    ) {
        // The handle's content must be a BitmapDrawable, or the cast throws. The delegate's
        // boolean result is returned unchanged.
        return delegate.encode(
                new PooledBitmapResource(
                        ((BitmapDrawable) data.get()).getBitmap(),
                        bitmapPool
                ),
                file,
                options
        );
    }
}
