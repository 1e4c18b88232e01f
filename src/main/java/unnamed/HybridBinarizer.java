/*
 * Turns a grayscale luminance image into a black-and-white bit matrix by thresholding each region
 * against its neighbours. The image is split into 8x8 blocks, and calculateBlackPoints gives each
 * block a black point. thresholdBlocks then marks a pixel black when it is at or below the mean
 * black point of the 5x5 blocks around its own block. getBlackMatrix caches the result and hands
 * images narrower or shorter than 40 pixels to the base class.
 */
package unnamed;

import java.lang.reflect.Array;

public final class HybridBinarizer extends BinarizerBase {
    /**
     * Computed on the first getBlackMatrix call and reused on every later call.
     */
    private BitMatrix blackMatrix;

    public HybridBinarizer(LuminanceSource luminanceSource) {
        super(luminanceSource);
    }

    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width, int height) {
        // Blocks never cross the right or bottom edge. A trailing partial block is pulled back to
        // end at the border, overlapping its neighbour. Example: width 50 gives block 6 an xOffset
        // of 48, which is clamped to 42.
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        int[] dimensions = new int[2];
        dimensions[1] = subWidth;
        dimensions[0] = subHeight;
        // Creates an int[subHeight][subWidth] array, indexed first by block row.
        int[][] blackPoints = (int[][]) Array.newInstance(Integer.TYPE, dimensions);
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int offset = (yOffset * width) + xOffset;
                int min = 255;
                int sum = 0;
                int max = 0;
                for (int yy = 0; yy < 8; yy++, offset += width) {
                    for (int xx = 0; xx < 8; xx++) {
                        int pixel = luminances[offset + xx] & 255;
                        sum += pixel;
                        if (pixel < min) {
                            min = pixel;
                        }
                        if (pixel > max) {
                            max = pixel;
                        }
                    }
                    // once the block has enough contrast, only the sum of the remaining rows is needed
                    if (max - min > 24) {
                        // The row loop's own increment then pushes yy past 8, which ends that loop
                        // too.
                        for (yy++, offset += width; yy < 8; yy++, offset += width) {
                            for (int xx = 0; xx < 8; xx++) {
                                sum += luminances[offset + xx] & 255;
                            }
                        }
                    }
                }
                // Shifting right by 6 divides by 64, the number of pixels in a block.
                int average = sum >> 6;
                // For a low-contrast block (range 24 or less) the black point starts at half its
                // minimum. If a weighted average of the neighbours above, to the left (counted
                // twice) and above-left exceeds min, that average is used instead. Example: min
                // 100 with neighbours 120, 110 and 90 gives (120 + 220 + 90) / 4 = 107, so 107 is
                // used.
                if (max - min <= 24) {
                    average = min / 2;
                    // Only blocks past the first row and column have those neighbours, so blocks
                    // on the top or left edge keep min / 2.
                    if (y > 0 && x > 0) {
                        int[] previousRow = blackPoints[y - 1];
                        int left = x - 1;
                        int[] currentRow = blackPoints[y];
                        int neighborAverage = ((previousRow[x] + (currentRow[left] * 2)) + previousRow[left]) / 4;
                        if (min < neighborAverage) {
                            average = neighborAverage;
                        }
                    }
                }
                blackPoints[y][x] = average;
            }
        }
        return blackPoints;
    }

    private static void thresholdBlocks(byte[] luminances, int subWidth, int subHeight, int width, int height, int[][] blackPoints, BitMatrix bitMatrix) {
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        for (int y = 0; y < subHeight; y++) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }
            // Clamping shifts the 5x5 window inward near the edges instead of shrinking it, so 25
            // values are always summed. Because both sides are at least 40 pixels, the grid has at
            // least five blocks per side.
            int top = clamp(y, 2, subHeight - 3);
            for (int x = 0; x < subWidth; x++) {
                int xOffset = x << 3;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }
                int left = clamp(x, 2, subWidth - 3);
                int row = -2;
                int sum = 0;
                // average of the surrounding 5x5 block black points
                while (row <= 2) {
                    int[] blackRow = blackPoints[top + row];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                    row++;
                }
                // Integer division by 25 gives the mean black point, and the block is thresholded
                // at its clamped offset.
                thresholdBlock(luminances, xOffset, yOffset, sum / 25, width, bitMatrix);
            }
        }
    }

    private static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    private static void thresholdBlock(byte[] luminances, int xOffset, int yOffset, int threshold, int stride, BitMatrix bitMatrix) {
        int offset = (yOffset * stride) + xOffset;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                // A value at or below the threshold is set as black; every other bit stays unset.
                if ((luminances[offset + x] & 255) <= threshold) {
                    bitMatrix.set(xOffset + x, yOffset + y);
                }
            }
            offset += stride;
        }
    }

    @Override  // BinarizerBase
    public Binarizer createBinarizer(LuminanceSource luminanceSource) {
        // Returns a fresh binarizer for the new source; no cached matrix carries over.
        return new HybridBinarizer(luminanceSource);
    }

    @Override  // BinarizerBase
    public BitMatrix getBlackMatrix() {
        BitMatrix bitMatrix = this.blackMatrix;
        if (bitMatrix != null) {
            return bitMatrix;
        }
        LuminanceSource luminanceSource = getLuminanceSource();
        int width = luminanceSource.getWidth();
        int height = luminanceSource.getHeight();
        // The 5x5 window needs at least five blocks per side, so smaller images go to the base
        // binarizer.
        if (width >= 40 && height >= 40) {
            byte[] matrix = luminanceSource.getMatrix();
            // Rounding up gives a trailing partial block its own column: width 50 has 6 full
            // blocks plus one, so 7.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = calculateBlackPoints(matrix, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            thresholdBlocks(matrix, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.blackMatrix = newMatrix;
        } else {
            this.blackMatrix = super.getBlackMatrix();
        }
        return this.blackMatrix;
    }
}
