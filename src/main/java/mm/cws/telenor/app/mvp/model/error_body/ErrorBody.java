package mm.cws.telenor.app.mvp.model.error_body;

import unnamed.JsonName;

/**
 * Error payload; the readable text sits one level deeper, in ErrorMessage.
 */
public class ErrorBody {
    @JsonName("message")
    private ErrorMessage message;

    public ErrorMessage getMessage() {
        return message;
    }
}
