/*
 * Declares a path-building contract: absolute and relative moves, lines, quadratic and cubic
 * segments, closing, and adding ovals, rounded rects or other paths. It can also combine two paths
 * and answer fill type, bounds, convexity and emptiness. Winding picks the direction of added
 * shapes.
 */
package unnamed;

public interface ClipBounds {
    /**
     * DEFAULT is the single Holder, because Holder's constructor is private and INSTANCE is
     * created only once.
     */
    public static final Holder DEFAULT = Holder.INSTANCE;

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }

    public enum Winding {
        CounterClockwise,
        Clockwise
    }

    void moveTo(float f, float f2);

    void close();

    void addPath(ClipBounds path, long j);

    void cubicTo(float f, float f2, float f3, float f4, float f5, float f6);

    void addOval(HalfSizeValue halfSizeValue, Winding winding);

    HalfSizeValue getBounds();

    boolean isEmpty();

    void lineTo(float f, float f2);

    void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6);

    void relativeMoveTo(float f, float f2);

    void reset();

    void translate(long j);

    void addRoundRect(RoundedRect roundedRect, Winding winding);

    boolean combine(ClipBounds clipBounds, ClipBounds clipBounds2, int i);

    int getFillType();

    boolean isConvex();

    void relativeLineTo(float f, float f2);

    void relativeQuadTo(float f, float f2, float f3, float f4);

    void rewind();

    void setFillType(int i);

    void quadTo(float f, float f2, float f3, float f4);
}
