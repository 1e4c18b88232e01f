package unnamed;

import mm.cws.telenor.app.mvp.view.login.LoginActivity;

/**
 * Injector of LoginActivity: the activity component sets its injected fields.
 */
public interface LoginActivity_GeneratedInjector {
    void injectLoginActivity(LoginActivity loginActivity);
}
