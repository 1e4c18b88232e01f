/*
 * Decodes a one-dimensional barcode by sampling single rows of a black-and-white image and passing
 * each row to the subclass's decodeRow. decode first runs tryDecodeRow on the image as given. If
 * that finds nothing, TRY_HARDER is set and the image supports rotation, it scans a
 * counterclockwise-rotated copy and maps the orientation metadata and result points back to the
 * original frame. The static helpers recordPattern, recordPatternInReverse and
 * patternMatchVariance let subclasses measure runs of bars and spaces and compare them with an
 * expected pattern.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.EnumMap;
import java.util.Map;

public abstract class AbstractBarcodeReader implements Reader {

    /**
     * Returns the first result from any sampled row. Each row is tried left to right, then
     * reversed. NotFoundException is thrown only after every sampled row has failed.
     */
    private Result tryDecodeRow(BinaryBitmap image, Map hints) throws NotFoundException {
        BinaryBitmap binaryBitmap = image;
        Map map = hints;
        int width = image.getWidth();
        int height = image.getHeight();
        BitWriter row = new BitWriter(width);
        boolean tryHarder = map != null && map.containsKey(DecodeHintType.TRY_HARDER);
        // Sets how far apart the sampled rows are. For a 480-pixel-high image without TRY_HARDER,
        // 480 >> 5 gives a step of 15 and at most 15 rows. With TRY_HARDER, 480 >> 8 gives a step
        // of 1 and up to 480 rows. Math.max keeps the step at least 1 on very small images.
        int rowStep = Math.max(1, height >> (tryHarder ? 8 : 5));
        int maxLines = tryHarder ? height : 15;
        int middle = height / 2;
        for (int x = 0; x < maxLines; x++) {
            // Scan outward from the middle row, alternating below and above it
            int rowStepsAboveOrBelow = (x + 1) / 2;
            boolean isAbove = (x & 1) == 0;
            // With middle 240 and step 15, x = 0, 1, 2, 3 gives rows 240, 225, 255 and 210.
            int rowNumber = middle + (rowStep * (isAbove ? rowStepsAboveOrBelow : -rowStepsAboveOrBelow));
            // Stops the scan at the first row that falls outside the image rather than skipping
            // it.
            if (rowNumber < 0 || rowNumber >= height) {
                break;
            }
            try {
                // Reuses the same row buffer for every line. A NotFoundException here abandons
                // only this row.
                row = binaryBitmap.getBlackRow(rowNumber, row);
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                    if (attempt == 1) {
                            // Second attempt reads the row right to left
                            row.reverse();

                        // The callback hint is dropped before the reversed attempt. Because map is
                        // reassigned, every later row, including its forward attempt, also runs
                        // without the callback.
                        if (map != null && map.containsKey(DecodeHintType.NEED_RESULT_POINT_CALLBACK)) {
                            Map<DecodeHintType, ?> newHints = new EnumMap<>(DecodeHintType.class);
                            newHints.putAll(map);
                            newHints.remove(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
                            map = newHints;
                        }
                        }
                        // Any ReaderException from decodeRow, including checksum and format
                        // errors, is caught below, so the reversed attempt and then the next row
                        // are tried.
                        Result result = decodeRow(rowNumber, row, map);
                        if (attempt == 1) {
                            // A hit on the reversed row is tagged 180 degrees, and only the first
                            // two points are mirrored with x' = width - x - 1. For example, x =
                            // 100 in a 640-wide row becomes 539.
                            result.putMetadata(ResultMetadataType.ORIENTATION, 180);
                            ResultPoint[] points = result.getResultPoints();
                            if (points != null) {
                                points[0] = new ResultPoint(width - points[0].getX() - 1, points[0].getY());
                                points[1] = new ResultPoint(width - points[1].getX() - 1, points[1].getY());
                            }
                        }
                        return result;
                    } catch (ReaderException re) {
                        // try the next attempt
                    }
                }
            } catch (NotFoundException nfe) {
                // row could not be read, try the next one
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }

    /**
     * Scales the pattern to the measured total width and returns the mean absolute deviation per
     * pixel, or infinity on a reject. For counters {3,4,1} and pattern {1,2,1}: total is 8 and
     * patternLength is 4, so the unit is 2 and the scaled widths are 2, 4, 2. The deviations are
     * 1, 0, 1, giving 2/8 = 0.25. Lower values mean a closer match.
     */
    protected static float patternMatchVariance(int[] counters, int[] pattern, float maxIndividualVariance) {
        int numCounters = counters.length;
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < numCounters; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Less than one pixel per pattern unit cannot be measured reliably, so it is rejected.
        if (total < patternLength) {

            return Float.POSITIVE_INFINITY;
        }
        float unitBarWidth = (float) total / patternLength;
        // Converts the per-bar tolerance from pattern units to pixels. A tolerance of 0.7 with a
        // unit of 2 allows 1.4 pixels.
        maxIndividualVariance *= unitBarWidth;

        float totalVariance = 0.0f;
        for (int x = 0; x < numCounters; x++) {
            int counter = counters[x];
            float scaledPattern = pattern[x] * unitBarWidth;
            float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }

    /**
     * Fills counters with the lengths of consecutive same-colour runs, starting at start. The
     * first run takes whichever colour is at start. Throws NotFoundException when start is past
     * the row or the runs end too early.
     */
    protected static void recordPattern(BitWriter row, int start, int[] counters) throws NotFoundException {
        int numCounters = counters.length;
        for (int x = 0; x < numCounters; x++) {
            counters[x] = 0;
        }
        int end = row.getSize();
        if (start >= end) {
            throw NotFoundException.getNotFoundInstance();
        }
        // isWhite holds the opposite of the current run's pixel value, so a pixel equal to it ends
        // the run. For pixels 1,1,0,0,0,1 and three counters, the result is {2,3,1}. The last run
        // is accepted because it reaches the end of the row.
        boolean isWhite = !row.get(start);
        int counterPosition = 0;
        int i = start;
        while (i < end) {
            if (row.get(i) != isWhite) {
                counters[counterPosition]++;
            } else {
                counterPosition++;
                // On break, i sits on the first pixel of the run after the last counted one.
                if (counterPosition == numCounters) {
                    break;
                } else {
                    counters[counterPosition] = 1;
                    isWhite = !isWhite;
                }
            }
            i++;
        }

        // Accept all counters filled, or the last one cut off by the end of the row
        if (counterPosition == numCounters) {

        } else if (counterPosition == numCounters - 1 && i == end) {

        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    protected static void recordPatternInReverse(BitWriter row, int start, int[] counters)
            throws NotFoundException {

        // Walks left from start until counters.length + 1 colour changes are seen, then records
        // forward from there. The recorded runs therefore end with the run containing start.
        // Throws NotFoundException if column 0 is reached first.
        int numTransitionsLeft = counters.length;
        boolean last = row.get(start);
        while (start > 0 && numTransitionsLeft >= 0) {
            if (row.get(--start) != last) {
                numTransitionsLeft--;
                last = !last;
            }
        }
        if (numTransitionsLeft >= 0) {
            throw NotFoundException.getNotFoundInstance();
        }
        // start now sits in the run before the pattern, so recording begins one pixel to the
        // right.
        recordPattern(row, start + 1, counters);
    }

    /**
     * No state is kept between decodes, so there is nothing to clear.
     */
    @Override
    public void reset() {}

    @Override
    public Result decode(BinaryBitmap image, Map hints) throws FormatException, NotFoundException {

        try {
            return tryDecodeRow(image, hints);
        } catch (NotFoundException nfe) {
            // Retries on a rotated image only with TRY_HARDER and rotation support. Otherwise the
            // original NotFoundException is rethrown, and a failure on the rotated image
            // propagates unchanged.
            boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
            if (tryHarder && image.isRotateSupported()) {
                BinaryBitmap rotatedImage = image.rotateCounterClockwise();
                Result result = tryDecodeRow(rotatedImage, hints);


                Map metadata = result.getResultMetadata();
                // Adds 270 to any orientation already set. A reversed row in the rotated image
                // gives 270 + 180 = 450, stored as 90.
                int orientation = 270;
                if (metadata != null && metadata.containsKey(ResultMetadataType.ORIENTATION)) {
                    orientation += (int) metadata.get(ResultMetadataType.ORIENTATION);
                }
                result.putMetadata(ResultMetadataType.ORIENTATION, orientation % 360);

                ResultPoint[] points = result.getResultPoints();
                if (points != null) {
                    // The rotated image's height is the original width, and each point maps as x =
                    // height - y - 1, y = x. With height 640, (100, 50) becomes (589, 100).
                    int height = rotatedImage.getHeight();
                    for (int i = 0; i < points.length; i++) {

                        // Map the points back from the rotated image
                        float x = height - points[i].getY() - 1.0f;
                        float y = points[i].getX();
                        points[i] = new ResultPoint(x, y);
                    }
                }
                return result;
            } else {
                throw nfe;
            }
        }

    }



    /**
     * Implemented per format. It may receive a row already reversed in place and hints without the
     * callback entry. It must return a Result or throw a ReaderException, which the callers treat
     * as a miss.
     */
    public abstract Result decodeRow(int rowNumber, BitWriter row, Map hints)
            throws ChecksumException, FormatException, NotFoundException;

}
