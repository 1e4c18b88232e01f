/*
 * Failure kinds, each with a fixed message string that getMessage returns; EXCEPTION2 and
 * CURSOR_NULL_OR_EMPTY2 differ from their unnumbered pair only by a trailing period.
 */
package unnamed;

public enum ContactErrorType {
    PERMISSION_DENIED("Permission denied"),
    URI_NULL("Uri null"),
    EXCEPTION("Something went wrong"),
    EXCEPTION2("Something went wrong."),
    CURSOR_NULL_OR_EMPTY("Cursor is null or empty"),
    CURSOR_NULL_OR_EMPTY2("Cursor is null or empty."),
    HAS_NO_NUMBER("Contact doesn't have a number");

    private final String message;

    ContactErrorType(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }
}
