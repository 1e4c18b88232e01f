/*
 * Logging contract in which callers can ask whether a level and tag would be logged before writing
 * a message.
 */
package unnamed;

public interface Logger3 {
    boolean isLoggable(int level, String tag);

    void log(int level, String tag, String message);
}
