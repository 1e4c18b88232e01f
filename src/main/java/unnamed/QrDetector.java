/*
 * Finds a QR code in a binary image and samples it into a square grid of modules. detect gets the
 * three finder centres from FinderPatternFinder. processDetection then estimates the module size
 * from black-white-black runs between those centres and derives the side length in modules and a
 * provisional version. When that version has alignment centres, it searches windows that grow in
 * size for an alignment pattern, then maps the image onto the grid with a perspective transform.
 * All methods read the one image given at construction.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public class QrDetector {
    private final BitMatrix image;

    public QrDetector(BitMatrix image) {
        this.image = image;
    }

    // Module size from the black-white-black runs in both directions, each spanning 7 modules
    private float estimateModuleSize(ResultPoint patternStart, ResultPoint patternEnd) {

        float xStart = patternStart.getX();
        float yStart = patternStart.getY();
        float xEnd = patternEnd.getX();
        float yEnd = patternEnd.getY();

        float ab = calculateModuleSizeOneWay(
                (int) patternStart.getX(),
                (int) patternStart.getY(),
                (int) patternEnd.getX(),
                (int) patternEnd.getY()
        );
        float ba = calculateModuleSizeOneWay(
                (int) xEnd,
                (int) yEnd,
                (int) xStart,
                (int) yStart
        );

        // If one direction found no run, its value is NaN and the other is used alone; if both are
        // NaN the result stays NaN.
        if (Float.isNaN(ab)) {
            return ba / 7.0f;
        }
        if (Float.isNaN(ba)) {
            return ab / 7.0f;
        }

        // Both valid: each spans 7 modules, so the sum is divided by 14; runs of 70 and 77 pixels
        // give 147 / 14 = 10.5 pixels per module.
        return (ab + ba) / (14.0f);
    }

    private static int computeDimension(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft, float moduleSize)
            throws NotFoundException {

        // Distance between centres divided by module size gives the modules between them; 210
        // pixels at 10 pixels per module gives 21.
        int tltr = GeometryUtils.roundHalfAway(ResultPoint.distance(topLeft, topRight) / moduleSize);
        int tlbl = GeometryUtils.roundHalfAway(ResultPoint.distance(topLeft, bottomLeft) / moduleSize);
        // Adding 7 restores 3.5 modules from each centre out to its edge: 21 + 7 = 28.
        int dimension = ((tltr + tlbl) / 2) + 7;

        // QR sides are 4v+17 modules, so dimension mod 4 must be 1. A remainder of 0 is moved up
        // and 2 down to the nearest valid size, and 3 is rejected; 28 has remainder 0 and becomes
        // 29.
        switch (dimension & 0x03) {
            case 0:
                dimension += 1;
                break;
            case 2:
                dimension -= 1;
                break;
            case 3:
                throw NotFoundException.getNotFoundInstance();
            default:
                break;
        }

        return dimension;
    }

    private static PerspectiveTransform createTransform(
            ResultPoint topLeft,
            ResultPoint topRight,
            ResultPoint bottomLeft,
            ResultPoint alignmentPattern,
            int dimension) {

        // Finder centres sit 3.5 modules in from the edges, so in grid coordinates they lie at 3.5
        // and dimension - 3.5; dimension 29 gives 25.5.
        float dimMinusThree = dimension - 3.5f;
        float bottomRightX;
        float bottomRightY;
        float sourceBottomRightX;
        float sourceBottomRightY;

        if (alignmentPattern != null) {
            bottomRightX = alignmentPattern.getX();
            bottomRightY = alignmentPattern.getY();
            // The alignment centre lies 3 modules further in than a bottom-right finder would, so
            // it maps to dimension - 6.5 on both axes.
            sourceBottomRightX = sourceBottomRightY = dimMinusThree - 3.0f;
        } else {
            // With no alignment pattern, the bottom-right corner completes a parallelogram:
            // topRight - topLeft + bottomLeft.
            bottomRightX = (topRight.getX() - topLeft.getX()) + bottomLeft.getX();
            bottomRightY = (topRight.getY() - topLeft.getY()) + bottomLeft.getY();
            sourceBottomRightX = dimMinusThree;
            sourceBottomRightY = dimMinusThree;
        }

        // Grid corners are given in the order top-left, top-right, bottom-right, bottom-left,
        // followed by their image positions in the same order.
        return PerspectiveTransform.quadrilateralToQuadrilateral(
                3.5f,
                3.5f,
                dimMinusThree,
                3.5f,
                sourceBottomRightX,
                sourceBottomRightY,
                3.5f,
                dimMinusThree,
                topLeft.getX(),
                topLeft.getY(),
                topRight.getX(),
                topRight.getY(),
                bottomRightX,
                bottomRightY,
                bottomLeft.getX(),
                bottomLeft.getY()
        );
    }

    private static BitMatrix sampleGrid(
            BitMatrix image,
            PerspectiveTransform transform,
            int dimension) {

        PerspectiveTransformer sampler = PerspectiveTransformer.getInstance();

        // Samples a dimension-by-dimension bit matrix from the image through the transform.
        return sampler.transformGrid(image, dimension, dimension, transform);
    }

    /**
     * Walks a line of pixels from the start toward the end and counts colour changes: state 0
     * waits for white, state 1 for black and state 2 for white again. It returns the distance to
     * the pixel that ends a black-white-black run, or NaN if no full run is found.
     */
    private float sizeOfBlackWhiteRun(int fromX, int fromY, int toX, int toY) {
        // Mild variant of Bresenham's algorithm
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        // For steep lines x and y are swapped so the loop steps along the longer axis; realX and
        // realY swap back for image reads.
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error term at -dx/2 makes y advance about midway through each horizontal
        // stretch.
        int error = -dx / 2;
        int xStep = fromX < toX ? 1 : -1;
        int yStep = fromY < toY ? 1 : -1;

        int state = 0; // In black pixels, looking for white, first or second time
        // Loop up until x == toX, but not beyond
        int xLimit = toX + xStep;
        int x;
        int y;
        for (x = fromX, y = fromY; x != xLimit; x += xStep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;

            // Does current pixel mean we have moved white to black or vice versa?
            if (state == 1 == image.get(realX, realY)) {
                if (state == 2) {
                    return GeometryUtils.distance(x, y, fromX, fromY);
                }
                state++;
            }

            error += dy;
            if (error > 0) {
                // Stops if the next y step would pass toY, so the walk never leaves the segment's
                // span.
                if (y == toY) {
                    break;
                }
                y += yStep;
                error -= dx;
            }
        }

        // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
        // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
        // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
        if (state == 2) {
            return GeometryUtils.distance(toX + xStep, toY, fromX, fromY);
        }
        // else we didn't find even black-white-black; no estimate is really possible
        return Float.NaN;
    }

    /**
     * Adds the run toward the target to a run in the mirrored direction, which measures the
     * pattern across its centre. The centre pixel is counted in both runs, hence the subtraction
     * of 1.
     */
    private float calculateModuleSizeOneWay(int fromX, int fromY, int toX, int toY) {
        float result = sizeOfBlackWhiteRun(fromX, fromY, toX, toY);

        // Run toward the mirrored end point as well, clamped to the image
        int otherToX = fromX - (toX - fromX);
        int otherToY = 0;
        float scale;
        // If the mirrored x falls left of the image, scale shortens the vector to end at x = 0;
        // fromX 10 and otherToX -30 give 10 / 40 = 0.25.
        if (otherToX < 0) {
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else if (otherToX >= image.getWidth()) {
            scale = (float) (image.getWidth() - 1 - fromX) / (otherToX - fromX);
            otherToX = image.getWidth() - 1;
        } else {
            scale = 1.0f;
        }

        float startY = fromY;
        // The mirrored y uses the x scale first; if it still falls outside the image, scaleY
        // shortens the vector again and the end x is recomputed with it.
        int scaledToY = (int) (startY - (toY - fromY) * scale);
        float scaleY;
        if (scaledToY < 0) {
            scaleY = startY / (fromY - scaledToY);
        } else if (scaledToY >= image.getHeight()) {
            scaleY = (float) (image.getHeight() - 1 - fromY) / (scaledToY - fromY);
            otherToY = image.getHeight() - 1;
        } else {
            otherToY = scaledToY;
            scaleY = 1.0f;
        }

        return result + sizeOfBlackWhiteRun(fromX, fromY, (int) (fromX + (otherToX - fromX) * scaleY), otherToY)
                - 1.0f;
    }

    /**
     * Both estimates start at topLeft, one measured along the top edge and one along the left
     * edge.
     */
    protected final float calculateModuleSize(ResultPoint topLeft, ResultPoint topRight, ResultPoint bottomLeft) {
        // Take the average

        return (estimateModuleSize(topLeft, topRight) + estimateModuleSize(topLeft, bottomLeft)) / 2.0f;
    }

    public final DetectionResult detect(Map hints) throws FormatException, NotFoundException {
        // A null hint map skips the check on the result-point callback hint.
        if (hints != null) {
            CallbackHint.check(hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK));
        }


        FinderPatternFinder finder = new FinderPatternFinder(image, null);
        TripleHolder info = finder.find(hints);


        return processDetection(info);
    }

    protected final AlignmentPattern findAlignmentInRegion(float overallEstModuleSize, int estAlignmentX, int estAlignmentY,
                                             float allowanceFactor) throws NotFoundException {
        // Look for an alignment pattern (3 modules in size) around where it
        // should be

        int allowance = (int) (allowanceFactor * overallEstModuleSize);
        // The window reaches allowanceFactor module sizes on each side of the estimate, clipped to
        // the image; factor 4 at 10 pixels per module gives plus or minus 40 pixels.
        int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
        int alignmentAreaRightX = Math.min(image.getWidth() - 1, estAlignmentX + allowance);
        // A clipped window narrower than 3 modules cannot hold the pattern, so the search fails
        // early and the caller tries a wider factor.
        if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
        int alignmentAreaBottomY = Math.min(image.getHeight() - 1, estAlignmentY + allowance);
        if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance();
        }

        AlignmentPatternFinder alignmentFinder =
                new AlignmentPatternFinder(image,
                        alignmentAreaLeftX,
                        alignmentAreaTopY,
                        alignmentAreaRightX - alignmentAreaLeftX,
                        alignmentAreaBottomY - alignmentAreaTopY,
                        overallEstModuleSize,
                        null);
        return alignmentFinder.find();
    }

    protected final DetectionResult processDetection(
            TripleHolder info)
            throws FormatException, NotFoundException {

        // The holder's first, second and third slots carry bottom-left, top-left and top-right, in
        // that order.
        ResultPoint topLeft = info.getSecond();
        ResultPoint topRight = info.getThird();
        ResultPoint bottomLeft = info.getFirst();

        float moduleSize = calculateModuleSize(topLeft, topRight, bottomLeft);
        // Below one pixel per module the grid cannot be sampled, so detection fails.
        if (moduleSize < 1.0f) {
            throw NotFoundException.getNotFoundInstance();
        }
        int dimension = computeDimension(topLeft, topRight, bottomLeft, moduleSize);


        QrVersion provisionalVersion = QrVersion.forDimension(dimension);
        // Modules between finder centres on one side: dimension 29 gives 22.
        int modulesBetweenFPCenters = provisionalVersion.getDimension() - 7;

        AlignmentPattern alignmentPattern = null;
        // Only versions with alignment pattern centers are searched
        if (provisionalVersion.getAlignmentCenters().length > 0) {

            // Guess where a "bottom right" finder pattern would have been
            float bottomRightX = topRight.getX() - topLeft.getX() + bottomLeft.getX();
            float bottomRightY = topRight.getY() - topLeft.getY() + bottomLeft.getY();

            // Estimate that alignment pattern is closer by 3 modules
            // from "bottom right" to known top left location
            float correctionToTopLeft = 1.0f - 3.0f / modulesBetweenFPCenters;
            // The estimate moves from top-left toward the inferred bottom-right by 1 - 3/22, about
            // 0.864 of the way, for dimension 29.
            int estAlignmentX = (int) (topLeft.getX() + correctionToTopLeft * (bottomRightX - topLeft.getX()));
            int estAlignmentY = (int) (topLeft.getY() + correctionToTopLeft * (bottomRightY - topLeft.getY()));

            // Kind of arbitrary -- expand search radius before giving up
            for (int i = 4; i <= 16; i <<= 1) {

                // Window factors 4, 8 and 16 are tried in turn. The first success breaks out; if
                // all three fail, alignmentPattern stays null.
                try {
                    alignmentPattern = findAlignmentInRegion(moduleSize,
                            estAlignmentX,
                            estAlignmentY,
                            (float) i);

                    break;
                } catch (NotFoundException re) {
                    // try next round
                }
            }
            // If we didn't find alignment pattern... well try anyway without it
        }

        // Uses the alignment pattern as the fourth corner when found, else the parallelogram
        // estimate.
        PerspectiveTransform transform =
                createTransform(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

        BitMatrix bits = sampleGrid(image, transform, dimension);

        ResultPoint[] points;
        // Points keep the finder order bottom-left, top-left, top-right, with the alignment
        // pattern appended only when one was found.
        if (alignmentPattern == null) {
            points = new ResultPoint[]{bottomLeft, topLeft, topRight};
        } else {
            points = new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
        }
        return new DetectionResult(bits, points);
    }
}
