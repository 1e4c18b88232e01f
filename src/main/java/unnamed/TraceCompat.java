/*
 * Wraps android.os.Trace sections and does nothing below SDK 18, where that API is missing. Each
 * beginSection must be matched by an endSection on the same thread.
 */
package unnamed;

import android.os.Trace;

public abstract class TraceCompat {
    public static void beginSection(String str) {
        if (ArrayUtils.SDK_INT >= 18) {
            beginSectionNative(str);
        }
    }

    private static void beginSectionNative(String str) {
        Trace.beginSection(str);
    }

    public static void endSection() {
        if (ArrayUtils.SDK_INT >= 18) {
            endSectionNative();
        }
    }

    private static void endSectionNative() {
        Trace.endSection();
    }
}
