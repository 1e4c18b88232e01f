/*
 * Keeps one Flexiplan in a single process-wide instance that is created on the first getInstance
 * call. cacheFlexiplan stores the reference, hasCache reports whether it is non-null, and
 * clearCache drops it.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

public class FlexiplanCache {

    private Flexiplan cachedFlexiplan;
    private static FlexiplanCache instance;

    public void cacheFlexiplan(Flexiplan flexiplan) {
        // Passing null here has the same effect as clearCache.
        cachedFlexiplan = flexiplan;
    }

    public void clearCache() {
        cachedFlexiplan = null;
    }

    public Flexiplan getCachedFlexiplan() {
        return cachedFlexiplan;
    }

    public boolean hasCache() {
        return cachedFlexiplan != null;
    }

    private FlexiplanCache() {

    }

    public static FlexiplanCache getInstance() {
        if (instance == null) {
            instance = new FlexiplanCache();

        }
        return instance;
    }
}
