/*
 * Turns a Drawable into a Bitmap of a requested size and config. A BitmapDrawable's own bitmap is
 * returned when its config matches and it needs no scaling, or when any size is accepted.
 * Otherwise a new bitmap is created at the scaled size. The drawable is drawn into that bitmap and
 * its bounds are then put back. One shared INSTANCE is created at class load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public final class BitmapResizer {
    @NotNull
    public static final BitmapResizer INSTANCE;

    private BitmapResizer() {

    }

    private final boolean isConfigMatching(Bitmap bitmap, Bitmap.Config config) {
        // The requested config goes through BitmapConfigs.resolveConfig, the same mapping used
        // when a new bitmap is created, so both paths compare like with like.
        return bitmap.getConfig() == BitmapConfigs.resolveConfig(config);
    }

    private final boolean isSampleSufficient(boolean sampleAnySize, Bitmap bitmap, TargetSize dstSize, ScaleMode scale) {
        if (sampleAnySize) {
            return true;
        } else {
            // The target width and height come back packed into one long. The bitmap counts as
            // sufficient only when the scale from its size to that target is exactly 1.0.
            long size = SampleSizeCalculator.calculateScaledSize(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    dstSize, scale,
                    TargetSize.ORIGINAL
            );
            final int dstWidth = PackedInts.unpackFirst(size);
            final int dstHeight = PackedInts.unpackSecond(size);
            return SampleSizeCalculator.computeScaleFromInt(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    dstWidth,
                    dstHeight,
                    scale) == 1.0;
        }
    }

    public final Bitmap resize(
            Drawable drawable,
            Bitmap.Config dstConfig,
            TargetSize d,
            ScaleMode scale,
            boolean sampleAnySize
    ) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            if (isConfigMatching(b, dstConfig)
                    && isSampleSufficient(sampleAnySize, b, d, scale)
            ) {
                return b;
            }
        }
        // mutate() gives a drawable whose state is not shared with other drawables from the same
        // resource. This happens before its bounds are changed below.
        Drawable drawableCopy = drawable.mutate();
        int min = DrawableSizes.getWidth(drawableCopy);
        // min holds the width and max holds the height. A side with no intrinsic size (zero or
        // negative) is treated as 512 pixels.
        if (min <= 0) {
            min = 512;
        }
        int max = DrawableSizes.getHeight(drawableCopy);
        if (max <= 0) {
            max = 512;
        }

        long size = SampleSizeCalculator.calculateScaledSize(
                min,
                max,
                d,
                scale,
                TargetSize.ORIGINAL
        );
        int w = PackedInts.unpackFirst(size);
        int h = PackedInts.unpackSecond(size);
        double scaleFactor = SampleSizeCalculator.computeScaleFromInt(
                min,
                max,
                w,
                h,
                scale
        );
        // Example: a 100x200 drawable with a computed scale of 0.5 gives a 50x100 output after
        // rounding.
        int dstWidth = NumberUtils.roundToInt(min * scaleFactor);
        int dstHeight = NumberUtils.roundToInt(max * scaleFactor);

        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, BitmapConfigs.resolveConfig(dstConfig));
        // The original bounds are saved here and restored after drawing. The drawable therefore
        // keeps the position it had before this call.
        Rect bounds = drawableCopy.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        // The bounds span the whole output, so the drawable fills the new bitmap when it is drawn.
        drawableCopy.setBounds(0, 0, dstWidth, dstHeight);
        Canvas canvas = new Canvas(output);
        drawableCopy.draw(canvas);
        drawableCopy.setBounds(left, top, right, bottom);
        return output;
    }

    static {
        BitmapResizer bitmapUtils = new BitmapResizer();
        INSTANCE = bitmapUtils;
    }
}
