/*
 * Bitmap transformation that rounds the corners of a bitmap with one fixed radius. The drawing is
 * done by r19.o with the bitmap pool, and the requested output size is not used. Equality,
 * hashCode and the digest written in b() all depend only on the radius, so two instances with the
 * same radius compare equal and produce the same key.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a bitmap with a fixed radius.
 */
public final class RoundedCornersTransformation extends j80 {
    private static final byte[] ID_BYTES =
            "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(ci4.a_4);

    private final int roundingRadius;

    public RoundedCornersTransformation(int roundingRadius) {
        // A radius of zero or less is rejected at construction.
        yo6.a(
                roundingRadius > 0,
                "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    @NonNull
    protected Bitmap c(
            @NonNull g80 pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return r19.o(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return roundingRadius == other.roundingRadius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return pe9.o(
                -569625254,
                pe9.n(roundingRadius));
    }

    @Override
    public void b(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 big-endian bytes after the fixed id bytes. For example, a
        // radius of 8 adds 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
    }
}
