package mm.cws.telenor.app.mvp.model.error_body;

import unnamed.JsonName;

/**
 * Inner object of ErrorBody; its "message" key holds the text.
 */
public class ErrorMessage {
    @JsonName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
