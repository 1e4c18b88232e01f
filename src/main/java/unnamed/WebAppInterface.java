package unnamed;

import android.app.Activity;

/** The object the in-app browser's pages reach as "pwJs"; it offers them no calls. */
public class WebAppInterface {
    private final Activity activity;

    public WebAppInterface(Activity activity) {
        this.activity = activity;
    }
}
