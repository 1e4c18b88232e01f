package unnamed;

import com.google.zxing.NotFoundException;

public abstract class PerspectiveTransformer {

    /**
     * One shared instance is created when the class loads, and getInstance always returns it.
     */
    private static PerspectiveTransformer instance = new QuadrilateralTransformer();

    public static PerspectiveTransformer getInstance(){
        return instance;
    }

    public abstract BitMatrix transformGrid(BitMatrix image, int dimensionX, int dimensionY, Quadrilateral transformation);

    public abstract BitMatrix transformQuadrilateral(BitMatrix image,
                                                     int dimX,
                                                     int dimY,
                                                     float p1ToX, float p1ToY,
                                                     float p2ToX, float p2ToY,
                                                     float p3ToX, float p3ToY,
                                                     float p4ToX, float p4ToY,
                                                     float p1FromX, float p1FromY,
                                                     float p2FromX, float p2FromY,
                                                     float p3FromX, float p3FromY,
                                                     float p4FromX, float p4FromY);

    /**
     * Checks whether a set of points that compose a polygon is within the {@link BitMatrix} image bounds,
     * moving points that lie one pixel outside onto the edge. Checking from each end stops at the
     * first point that needed no such move.
     *
     * @param detectorResultImage The image to check
     * @param rawPoints The polygon to be checked whether is within the image bounds
     * @throws NotFoundException If a checked point lies more than one pixel outside the image
     */

    protected static void clampPoints(BitMatrix detectorResultImage, float[] rawPoints) throws NotFoundException {
            int width = detectorResultImage.getWidth();
            int height = detectorResultImage.getHeight();

        boolean nudged = true;
            // Checking stops after the first pair that needed no move. Pairs past that point are
            // not checked in this direction.
            for(int i = 0; i < rawPoints.length && nudged; i += 2) {
                int xValue = (int) rawPoints[i];
                int yValue = (int) rawPoints[i + 1];

                // A point more than one pixel outside the image fails the whole detection.
                if (xValue < -1 || xValue > width || yValue < -1 || yValue > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                nudged = false;
                // One pixel outside is pulled onto the edge, for example x = width becomes width -
                // 1.
                if(xValue == -1) {
                    rawPoints[i] = 0.0F;
                    nudged = true;
                } else if(xValue == width) {
                    rawPoints[i] = (float)(width - 1);
                    nudged = true;
                }

                if(yValue == -1) {
                    rawPoints[i + 1] = 0.0F;
                    nudged = true;
                } else if(yValue == height) {
                    rawPoints[i + 1] = (float)(height - 1);
                    nudged = true;
                }
            }

            // Reset so the backward scan always checks at least the last pair.
            nudged = true;

            // This scans from the last pair toward the first with the same rules, again stopping
            // at the first pair left unchanged.
            for(int j = rawPoints.length - 2; j >= 0 && nudged; j -= 2) {
                int xValue2 = (int) rawPoints[j];
                int yValue2 = (int) rawPoints[j + 1];

                if (xValue2 < -1 || xValue2 > width || yValue2 < -1 || yValue2 > height) {
                    throw NotFoundException.getNotFoundInstance();
                }
                nudged = false;
                if(xValue2 == -1) {
                    rawPoints[j] = 0.0F;
                    nudged = true;
                } else if(xValue2 == width) {
                    rawPoints[j] = (float)(width - 1);
                    nudged = true;
                }
                if(yValue2 == -1) {
                    rawPoints[j + 1] = 0.0F;
                    nudged = true;
                } else if(yValue2 == height) {
                    rawPoints[j + 1] = (float)(height - 1);
                    nudged = true;
                }
            }

    }
}
