package unnamed;

/**
 * Per-axis ratios of size j2 over size j, with each dimension read through PackedSize. For j of
 * 100x50 and j2 of 200x150, scaleX is 2, scaleY is 3, minScale is 2 and maxScale is 3.
 */
public abstract class SizeRatioKt {
    private static final float heightRatio(long j, long j2) {
        return PackedSize.getHeight(j2) / PackedSize.getHeight(j);
    }

    private static final float maxRatio(long j, long j2) {
        return Math.max(heightRatio(j, j2), widthRatio(j, j2));
    }

    private static final float minRatio(long j, long j2) {
        return Math.min(heightRatio(j, j2), widthRatio(j, j2));
    }

    private static final float widthRatio(long j, long j2) {
        return PackedSize.getWidth(j2) / PackedSize.getWidth(j);
    }

    public static final float maxScale(long j, long j2) {
        return maxRatio(j, j2);
    }

    public static final float minScale(long j, long j2) {
        return minRatio(j, j2);
    }

    public static final float scaleX(long j, long j2) {
        return widthRatio(j, j2);
    }

    public static final float scaleY(long j, long j2) {
        return heightRatio(j, j2);
    }
}
