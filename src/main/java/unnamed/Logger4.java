/*
 * Holds one process-wide logger. get() lazily creates a Logcat-backed default at Log.DEBUG under a
 * shared lock, and setLogger swaps in any other implementation. The default LogcatLogger writes
 * only error calls to Logcat; its verbose, debug, info and warning methods do nothing.
 * tagWithPrefix builds tags with a "WM-" prefix and caps the part after it at 20 characters.
 */
package unnamed;

import android.util.Log;

public abstract class Logger4 {
    /**
     * Caps the part after "WM-", so a prefixed tag is at most 23 characters.
     */
    private static final int MAX_TAG_LENGTH = 20;
    public static class LogcatLogger extends Logger4 {
        private final int level;
        public LogcatLogger(int level){
            super(level);
            // The base constructor discards its argument, so the level is kept here for the checks
            // in error.
            this.level = level;
        }
        @Override
        public void debug(String tag, String message) {
        }
        @Override
        public void debug(String tag, String message, Throwable t) {
        }
        @Override
        public void verbose(String tag, String message) {
        }
        @Override
        public void verbose(String tag, String message, Throwable t) {
        }
        @Override
        public void info(String tag, String message) {
        }
        @Override
        public void warning(String tag, String message) {
        }
        @Override
        public void warning(String tag, String message, Throwable t) {
        }
        @Override
        public void error(String tag, String message) {
            // Android priority constants rise with severity (DEBUG is 3, ERROR is 6), so the
            // default level passes this check and error output is written.
            if(level <= Log.ERROR)
                Log.e(tag,message);        }
        @Override
        public void error(String tag, String message, Throwable t) {
            if(level <= Log.ERROR)
                Log.e(tag,message,t);        }
    }
    /**
     * Both reads and writes go through sLock, so get() never sees a half-set value and creates at
     * most one default.
     */
    private static volatile Logger4 sInstance;
    private static final Object sLock = new Object();
    public static Logger4 get() {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new LogcatLogger(Log.DEBUG);
            }
            return sInstance;
        }
    }

    /**
     * Passing null makes the next get() create a fresh default LogcatLogger.
     */
    public static void setLogger(Logger4 logger) {
        synchronized (sLock) {
            sInstance = logger;
        }
    }
    public static String tagWithPrefix(String tag) {
        String modTag;
        // A null tag throws NullPointerException here.
        int tagLength = tag.length();
        // For example, a 25-character tag keeps its first 20 characters, giving 23 in all. A
        // 20-character tag is "cut" to its full length and is unchanged.
        modTag = "WM-" + (tagLength >= MAX_TAG_LENGTH
                ? tag.substring(0, MAX_TAG_LENGTH)
                : tag);
        return modTag;
    }
    /**
     * The level is ignored here; subclasses must store it themselves.
     */
    public Logger4(int level) {
    }

    public abstract void verbose(String tag, String message);

    public abstract void verbose(String tag, String message, Throwable t);

    public abstract void debug(String tag, String message);

    public abstract void debug(String tag, String message, Throwable t);

    public abstract void info(String tag, String message);

    public abstract void warning(String tag, String message);

    public abstract void warning(String tag, String message, Throwable t);

    public abstract void error(String tag, String message);

    public abstract void error(String tag, String message, Throwable t);
}
