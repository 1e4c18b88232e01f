/*
 * Casts an arbitrary object to ImageDecoder's header-decoded listener type.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderHelper {

    public static ImageDecoder.OnHeaderDecodedListener asHeaderListener(Object delegate) {
        // A non-listener delegate throws ClassCastException; null passes through as null.
        return (ImageDecoder.OnHeaderDecodedListener) delegate;
    }
}
