/*
 * Adapts an android.graphics.PathMeasure to the PathMeasureApi interface by unwrapping each Path2
 * argument to the platform path it holds. Only AndroidPath instances can be unwrapped, so
 * getSegment and setPath throw UnsupportedOperationException for any other non-null Path2.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class AndroidPathMeasure implements PathMeasureApi {
    private final PathMeasure pathMeasure;

    public AndroidPathMeasure(PathMeasure pathMeasure2) {
        this.pathMeasure = pathMeasure2;
    }

    @Override
    public float getLength() {
        return this.pathMeasure.getLength();
    }

    @Override
    public boolean getSegment(float startDistance, float stopDistance, Path2 path, boolean b) {
        PathMeasure pathMeasure2 = this.pathMeasure;
        // The segment is written straight into the destination's internal platform path, so the
        // caller sees the result through the same AndroidPath object it passed in.
        if (path instanceof AndroidPath) {
            return pathMeasure2.getSegment(startDistance, stopDistance, ((AndroidPath) path).getInternalPath(), b);
        }
        throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
    }

    @Override
    public void setPath(Path2 path, boolean b) {
        PathMeasure pathMeasure2 = this.pathMeasure;
        // A null path stays null and is passed on, which PathMeasure accepts to clear its current
        // path; only a non-null path that is not an AndroidPath throws.
        android.graphics.Path path2 = null;
        if (path != null) {
            if (path instanceof AndroidPath) {
                path2 = ((AndroidPath) path).getInternalPath();
            } else {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
        }
        pathMeasure2.setPath(path2, b);
    }
}
