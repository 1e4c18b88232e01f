/*
 * Sizing math for image decoding: a power-of-two subsampling factor, a floating-point scale factor
 * and a packed target size. Each choice depends on whether the content should fill or fit the
 * target, which is why min and max swap between the sample-size and scale calculations. The static
 * instance is used to call the private resolveDimension helper.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class SampleSizeCalculator {
    public static final SampleSizeCalculator instance = new SampleSizeCalculator();

    private SampleSizeCalculator() {}

    /**
     * Calculates a power of 2 sample size from the source and target sizes, never less than 1.
     *
     * @param width     Width of the source image.
     * @param height    Height of the source image.
     * @param dstWidth  The target width.
     * @param dstHeight The target height.
     * @param scaleMode The target content scale.
     * @return The sample size.
     */
    public static final int calculateInSampleSize(int width, int height, int dstWidth, int dstHeight, ScaleMode scaleMode) {
        // Integer division followed by highestOneBit rounds each ratio down to a power of two.
        // Example: 1000/300 = 3 gives 2, and a ratio below 1 gives 0.
        int dw = Integer.highestOneBit(width / dstWidth);
        int dh = Integer.highestOneBit(height / dstHeight);
        int inSampleSize;
        switch (scaleMode) {
            case FILL:
                // FILL takes the smaller per-axis factor and FIT the larger. For example, dw 4 and
                // dh 2 give 2 for FILL and 4 for FIT.
                inSampleSize = Math.min(dw, dh);
                break;
            case FIT:
                inSampleSize = Math.max(dw, dh);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // A zero factor, which comes from a target larger than the source, ends up at the
        // documented minimum of 1.
        return kotlin.ranges.c.d(inSampleSize, 1);
    }

    public static final double computeScaleFromDouble(double
                                                              srcWidth, double srcHeight, double dstWidth, double dstHeight, ScaleMode
                                                              scaleMode) {
        // Each ratio is target over source, so a value above 1 means enlarging. Example: a 200x100
        // source into 100x100 gives dw 0.5 and dh 1.0, so FILL picks 1.0 and FIT picks 0.5.
        double dw = dstWidth / srcWidth;
        double dh = dstHeight / srcHeight;
        double factor;
        switch (scaleMode) {
            case FILL:
                factor = Math.max(dw, dh);
                break;
            case FIT:
                factor = Math.min(dw, dh);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return factor;
    }

    public static final double computeScaleFromInt(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode
            scaleMode) {
        // Casting to double before dividing avoids integer division, which would turn 100/200 into
        // 0.
        double dw = (double) dstWidth / srcWidth;
        double dh = (double) dstHeight / srcHeight;
        double factor;
        switch (scaleMode) {
            case FILL:
                factor = Math.max(dw, dh);
                break;
            case FIT:
                factor = Math.min(dw, dh);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return factor;
    }

    public static final long calculateScaledSize(
            int width, int height, Dimension srcDimension, ScaleMode
            scaleMode, Dimension dstDimension) {
        // A specified source Dimension overrides the passed width and height. Through
        // resolveDimension, non-pixel sizes become MIN_VALUE for FILL or MAX_VALUE for FIT.
        if (Dimensions.isSpecified(srcDimension)) {
            width = instance.resolveDimension(srcDimension.getWidth(), scaleMode);
            height = instance.resolveDimension(srcDimension.getHeight(), scaleMode);
        }

        // The width is combined with the target through kotlin.ranges.c.h only when the target
        // width is in pixels and the width is defined; otherwise it passes through unchanged. The
        // same rule applies to height on the next line.
        int w = (dstDimension.getWidth() instanceof Size.Pixels && !SizeUtils.isUndefined(width)) ? kotlin.ranges.c.h(width, ((Size.Pixels) dstDimension.getWidth()).getValue()) : width;
        int h = (dstDimension.getHeight() instanceof Size.Pixels && !SizeUtils.isUndefined(height)) ? kotlin.ranges.c.h(height, ((Size.Pixels) dstDimension.getHeight()).getValue()) : height;
        return PackedInts.pack(w, h);
    }

    private final int resolveDimension(Size dimension, ScaleMode scaleMode) {
        if (dimension instanceof Size.Pixels) {
            return ((Size.Pixels) dimension).getValue();
        } else {
            switch (scaleMode) {
                case FILL:
                    return Integer.MIN_VALUE;
                case FIT:
                    return Integer.MAX_VALUE;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
