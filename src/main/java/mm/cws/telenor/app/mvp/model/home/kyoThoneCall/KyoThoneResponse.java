package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

/**
 * The title and message of a Kyo Thone call reply, shown to the user.
 */
public class KyoThoneResponse implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
