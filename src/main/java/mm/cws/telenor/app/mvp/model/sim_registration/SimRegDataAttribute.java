package mm.cws.telenor.app.mvp.model.sim_registration;

import java.io.Serializable;

/**
 * The outcome of a SIM registration step: the title and message shown to the user.
 */
public class SimRegDataAttribute implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
