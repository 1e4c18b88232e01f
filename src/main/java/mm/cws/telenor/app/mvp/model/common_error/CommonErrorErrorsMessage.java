package mm.cws.telenor.app.mvp.model.common_error;

import java.io.Serializable;

/**
 * The title and message of an error reply.
 */
public class CommonErrorErrorsMessage implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
