/*
 * Shows the news screen from the fragment_news layout and, once the activity exists, logs a
 * "News_View" analytics event before running setupViews; its two list fields are filled by
 * NewsFragment_ViewBinding.
 */
package mm.cws.telenor.app.mvp.view.news;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.FacebookFirebaseTracker;

import mm.com.atom.store.R;
import unnamed.MvpBaseFragment;

public class NewsFragment extends MvpBaseFragment {

    ListView listViewNotificationNew;

    ListView listViewNotificationSeen;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle params = new Bundle();
        // With no session or no id the event still goes out, only without a user_id entry.
        if (userSession != null) {
            if (userSession.getUserId() != null) {
                params.putInt("user_id", userSession.getUserId());
            }
        }
        FacebookFirebaseTracker.dispatchEvent(getAnalyticsContext(), getScreenName(), params, "News_View");
        setupViews();
    }

    private void setupViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
