package mm.cws.telenor.app.mvp.view.news;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import analytics.AnalyticsTracker;

import mm.com.atom.store.R;
import mm.cws.telenor.app.mvp.view.BaseFragment2;

public class NewsFragment extends BaseFragment2 {

    @BindView(R.id.listViewNotificationNew)
    ListView listViewNotificationNew;

    @BindView(R.id.listViewNotificationSeen)
    ListView listViewNotificationSeen;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle params = new Bundle();
        // user_id is added only when both the session and its id are non-null; otherwise the
        // News_View event is still logged, with an empty bundle.
        if (userSession != null) {
            if (userSession.getUserId() != null) {
                params.putInt("user_id", userSession.getUserId());
            }
        }
        AnalyticsTracker.logEvent(U2(), X0(), params, "News_View");
        setupViews();
    }

    private void setupViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
