/*
 * Picks the PreferenceStore for a CleverTap config. RepoSelector decides between a local repo and
 * a remote one, and the remote one also receives the selector and the listener. The chosen class's
 * simple name is then logged under ON_USER_LOGIN.
 */
package unnamed;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public abstract  class RepoFactory {
    public static PreferenceStore create(Context context, CleverTapInstanceConfig config, RepoListener repoListener) {
        PreferenceStore repo;
        RepoSelector repoSelector = new RepoSelector(context, config);
        // The local repo only takes the config, so repoListener is not used on this branch.
        if (repoSelector.shouldUseLocalRepo()){
            repo = new LocalUserRepo(config);
        }  else  {
            repo = new RemoteUserRepo(config, repoSelector, repoListener);
        }
        config.log("ON_USER_LOGIN","Repo provider: " + repo.getClass().getSimpleName());
        return repo;
    }
}
