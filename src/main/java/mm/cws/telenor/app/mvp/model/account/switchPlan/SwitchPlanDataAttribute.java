package mm.cws.telenor.app.mvp.model.account.switchPlan;

import java.io.Serializable;

/**
 * The result of a plan switch, pack purchase or VAS change: the title and message shown to the user.
 */
public class SwitchPlanDataAttribute implements Serializable {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
