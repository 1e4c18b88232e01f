/*
 * Decodes eight stripe widths into one of the codewords in ArrayUtils2.patterns. decode rounds the
 * widths to whole modules and looks the resulting bits up exactly. If that fails, it picks the
 * pattern whose stored run proportions are closest in squared error. The proportion table is built
 * once, before any call.
 */
package unnamed;

abstract class PatternMatcher {
    private static final float[][] patternTable;

    static {
        int[] iArr = ArrayUtils2.patterns;
        int length = iArr.length;
        // Builds table[i][7 - j] = length of the j-th run of equal bits of pattern i,
        // counted from bit 0, as a fraction of the 17-module width.
        patternTable = new float[length][8];
        for (int i = 0; i < iArr.length; i++) {
            int patternValue = iArr[i];
            int firstBit = patternValue & 1;
            for (int j = 0; j < 8; j++) {
                float len = 0.0f;
                int currentBit;
                while ((currentBit = patternValue & 1) == firstBit) {
                    len += 1.0f;
                    patternValue = patternValue >> 1;
                }
                patternTable[i][7 - j] = len / 17.0f;
                firstBit = currentBit;
            }
        }
    }

    /**
     * Writes each run as that many bits, 1 for even-indexed runs and 0 for odd, with the first run
     * in the highest bits; {2,1,3} gives 110000, which is 48.
     */
    private static int packBits(int[] run) {
        long bits = 0L;
        for (int i = 0; i < run.length; i++) {
            int len = run[i];
            for (int j = 0; j < len; j++) {
                int elementMask = (i % 2 == 0) ? 1 : 0;
                bits = (bits << 1) | elementMask;
            }
        }
        return (int) bits;
    }

    /**
     * Stops summing a row once it can no longer beat the best so far; returns -1 only when the
     * table is empty. A total of 1 or less leaves every proportion at zero.
     */
    private static int findNearestPattern(int[] stripeWidths) {
        float maxError;
        int bestPattern;
        int j;
        float width;
        float total = GeometryUtils.sum(stripeWidths);
        float[] testPattern = new float[8];
        if (total > 1) {
            for (int i = 0; i < 8; i++) {
                testPattern[i] = stripeWidths[i] / total;
            }
        }
        maxError = Float.MAX_VALUE;
        bestPattern = -1;
        int[] iArr = ArrayUtils2.patterns;
        for (int barcodePattern = 0; barcodePattern < patternTable.length; barcodePattern++) {
            float error = 0.0f;
            for (j = 0; j < 8; j++) {
                width = patternTable[barcodePattern][j] - testPattern[j];
                error += width * width;
                if (error >= maxError) {
                    break;
                }
            }
            if (error < maxError) {
                bestPattern = iArr[barcodePattern];
                maxError = error;
            }
        }
        return bestPattern;
    }

    /**
     * Returns the packed pattern itself, not its position, or -1 when ArrayUtils2 does not know
     * it.
     */
    private static int indexOf(int[] widths) {
        int pattern = packBits(widths);
        int index = ArrayUtils2.indexOf(pattern);
        if (index == -1) {
            return -1;
        }
        return pattern;
    }

    static int decode(int[] widths) {
        int matchPattern = indexOf(quantize(widths));
        if (matchPattern != -1) {
            return matchPattern;
        }
        return findNearestPattern(widths);
    }

    private static int[] quantize(int[] widths) {
        float length = GeometryUtils.sum(widths);
        int[] oldResult = new int[8];
        int index = 0;
        int offset = 0;
        // Samples the centre of each of the 17 modules: with widths summing to 34 the centres are
        // 1, 3, 5 and so on, so leading widths 2 and 4 become 1 and 2 modules.
        for (int i = 0; i < 17; i++) {
            int width = widths[offset];
            if (index + width <= length / 34.0f + i * length / 17.0f) {
                index += width;
                offset++;
            }
            oldResult[offset] = oldResult[offset] + 1;
        }
        return oldResult;
    }
}
