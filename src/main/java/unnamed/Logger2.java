/*
 * Static logging facade that filters messages by a shared level and forwards them to a replaceable
 * LogPrinter. Reads of the level, the printer and the stack-trace flag all happen under one lock.
 * The WithThrowable variants turn the throwable into text, indent it under the message, then call
 * the plain level method, so the lock is taken twice in separate steps. At the default level 0
 * every call reaches the printer, but the default printer writes only errors to the platform log.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

public abstract class Logger2 {
    private static boolean showStackTraces = true;
    /**
     * Threshold checked by each level method: verbose passes only at 0, debug at 1 or below, info
     * at 2 or below, error at 3 or below.
     */
    private static int logLevel;
    private static final Object LOCK = new Object();
    private static LogPrinter printer = LogPrinter.DEFAULT;

    /**
     * Indents every line of the throwable text by two spaces. Example: message "fail" and text
     * "A\nB" give "fail\n  A\n  B\n". A null message becomes "null", and a null or empty throwable
     * text leaves the message as passed.
     */
    private static String formatWithThrowable(String message, Throwable throwable) {
        String throwableString = Logger2.toLogString(throwable);
        if (!TextUtils.isEmpty(throwableString)) {
            message = String.valueOf(message).concat("\n  ").concat(throwableString.replace("\n", "\n  ")).concat("\n");
        }
        return message;
    }

    public static void verbose(String tag, String message) {
        Object lock = LOCK;
        synchronized (lock) {
            if (logLevel == 0) {
                LogPrinter logPrinter = printer;
                logPrinter.verbose(tag, message);
            }
            return;
        }
    }

    public static void error(String tag, String message) {
        Object lock = LOCK;
        synchronized (lock) {
            if (logLevel <= 3) {
                LogPrinter logPrinter = printer;
                logPrinter.error(tag, message);
            }
            return;
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.error(tag, Logger2.formatWithThrowable(message, throwable));
    }

    /**
     * Returns null for a null throwable, and callers treat that as nothing to append.
     */
    public static String toLogString(Throwable throwable) {
        Object lock = LOCK;
        synchronized (lock) {
            if (throwable == null) {
                return null;
            }
            // An UnknownHostException anywhere in the cause chain collapses to one fixed line
            // instead of a stack trace.
            if (Logger2.hasUnknownHostCause(throwable)) {
                return "UnknownHostException (no network)";
            }
            if (!showStackTraces) {
                return throwable.getMessage();
            }
            // Tabs become four spaces so the trace lines up with the two-space indent added by
            // formatWithThrowable.
            return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
        }
    }

    public static void debug(String tag, String message) {
        Object lock = LOCK;
        synchronized (lock) {
            if (logLevel <= 1) {
                LogPrinter logPrinter = printer;
                logPrinter.debug(tag, message);
            }
            return;
        }
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.debug(tag, Logger2.formatWithThrowable(message, throwable));
    }

    /**
     * Walks getCause links until the chain ends in null.
     */
    private static boolean hasUnknownHostCause(Throwable throwable) {
        while (throwable != null) {
            if (throwable instanceof UnknownHostException) {
                return true;
            }
            throwable = throwable.getCause();
        }
        return false;
    }

    public static void info(String tag, String message) {
        Object lock = LOCK;
        synchronized (lock) {
            if (logLevel <= 2) {
                LogPrinter logPrinter = printer;
                logPrinter.info(tag, message);
            }
            return;
        }
    }

    public static void infoWithThrowable(String tag, String message, Throwable throwable) {
        Logger2.info(tag, Logger2.formatWithThrowable(message, throwable));
    }

    public static interface LogPrinter {
        /**
         * Only error reaches Log.e; verbose, debug and info are discarded.
         */
        public static final LogPrinter DEFAULT = new LogPrinter(){

            @Override
            public void error(String tag, String message) {
                Log.e(tag, message);
            }

            @Override
            public void verbose(String tag, String message) {
            }

            @Override
            public void debug(String tag, String message) {
            }

            @Override
            public void info(String tag, String message) {
            }
        };

        public void info(String tag, String message);

        public void error(String tag, String message);

        public void verbose(String tag, String message);

        public void debug(String tag, String message);
    }
}
