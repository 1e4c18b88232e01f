/*
 * Read-only holder of one message string, with no setter declared.
 */
package mm.cws.telenor.app.mvp.model;

public class Logout {
    private String message;


    public String getMessage() {
        return message;
    }
}
