/*
 * Shows locally stored notifications in a list and opens their links when tapped. onViewCreated
 * binds the views, and onActivityCreated then sets the list's layout manager and starts observing
 * the repository's LiveData. Each non-empty delivery first deletes at most one notification whose
 * id is in the configured remove list, then at most one older than the configured expiry in days,
 * and then displays the list as delivered. Tapped links go through handleDeeplink, which respects
 * the click-allowed setting.
 */
package mm.cws.telenor.app.mvp.view.notifications;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import mm.com.atom.store.R;
import mm.cws.telenor.app.deeplink.DeeplinkNavigator;
import mm.cws.telenor.app.mvp.model.notifications.Notification;
import mm.cws.telenor.app.mvp.model.notifications.NotificationRepository;

import androidx.lifecycle.Observer;
import unnamed.FacebookFirebaseTracker;
import unnamed.AppLogger;
import unnamed.MvpBaseFragment;
import unnamed.FragmentNotificationBinding;
import unnamed.NotificationAdapter;

public class NotificationFragment extends MvpBaseFragment {

    RecyclerView recyclerView;
    private NotificationAdapter adapter;
    MaterialToolbar toolbar;
    public DeeplinkNavigator deeplinkNavigator;

    NotificationRepository notificationRepository;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notification;
    }

    private void initViews(View view) {

        // The views must be bound here, because onActivityCreated and showNotifications use
        // recyclerView afterwards.
        FragmentNotificationBinding binding = FragmentNotificationBinding.bind(view);
        recyclerView = binding.recyclerView;
        toolbar = binding.toolbar;

    }

    private  void deleteExpiredNotifications(List<Notification> objects){

        AppLogger.logTaggedText("NotificationFragment", "checkForDeleteTaskByExpireDate");
        // Although named timeMilli, this holds seconds, so created_at is compared as seconds.
        long timeMilli = System.currentTimeMillis() / 1000;

        for (int i = 0; i<objects.size(); i++){

            if (objects.get(i).getCreated_at() != null && preferences != null && preferences.getSettingsAttributes() != null && preferences.getSettingsAttributes().getNotificationExpiration() != null) {

                // Example: a notification created 864000 s ago gives 10 days; with an expiration
                // of 7 it is deleted, while 6.9 days truncates to 6 and is kept.
                long timeDiff = timeMilli - objects.get(i).getCreated_at();

                // A zero or negative difference, meaning the same second or a future timestamp,
                // never expires.
                if (timeDiff > 0){
                    long inDays = TimeUnit.DAYS.convert(timeDiff, TimeUnit.SECONDS);
                    if(inDays > preferences.getSettingsAttributes().getNotificationExpiration()) {
                        notificationRepository.deleteTask(objects.get(i).getNotification_id());
                        // The break ends the scan, so only the first expired notification is
                        // deleted on each delivery.
                        break;
                    }
                    AppLogger.logTaggedText("TimeDiff",""+inDays);
                }

            }
        }

        if (!objects.isEmpty()){
            showNotifications(objects);
        }
    }

    private void deleteNotificationsById(List<Notification> objects) {

        AppLogger.logTaggedText("NotificationFragment", "checkForDeleteTaskByID");

        // The label lets a match break out of both loops, so at most one notification is deleted
        // by id on each pass.
        outer:
        for (int i = 0; i < objects.size(); i++) {

            if (objects.get(i).getNotification_id() != null &&
                    preferences != null
                    && preferences.getSettingsAttributes() != null && preferences.getSettingsAttributes().getNotificationRemoveIds() != null &&
                    !preferences.getSettingsAttributes().getNotificationRemoveIds().isEmpty()
            ) {

                for (int j = 0; j < preferences.getSettingsAttributes().getNotificationRemoveIds().size(); j++) {

                    // Every configured remove id is compared with equals against this
                    // notification's id, and the settings chain is read again on each step.
                    if (preferences.getSettingsAttributes().getNotificationRemoveIds().get(j).equals(objects.get(i).getNotification_id())) {
                        notificationRepository.deleteTask(objects.get(i).getNotification_id());
                        break outer;
                    }

                }
            }

        }

        if (!objects.isEmpty()){
            // Expiry runs on the same list object, which still holds any notification just passed
            // to deleteTask.
            deleteExpiredNotifications(objects);
        }

    }

    private void loadNotifications() {

        // The observer is tied to the view lifecycle, so deliveries stop when the view is
        // destroyed.
        notificationRepository = new NotificationRepository(getActivity());

        // Flow per delivery: removal by id, then expiry, then display. An empty list skips the
        // removal steps and is displayed directly.
        notificationRepository.getAll().observe(getViewLifecycleOwner(), new Observer<List<Notification>>() {
            @Override
            public void onChanged(List<Notification> objects) {

                // The whole list is serialised to the log on every delivery.
                AppLogger.logTaggedText("Notifications", new Gson().toJson(objects));
                if (!objects.isEmpty()) {
                    deleteNotificationsById(objects);
                } else {
                    showNotifications(objects);
                }
            }
        });
    }

    private void showNotifications(List<Notification> objects) {

        // This guard keeps a late delivery from touching recyclerView once the fragment is
        // detached or its view is gone.
        if (!isAdded() || getView() == null) {
            return;
        }

        AppLogger.logTaggedText("NotificationFragment", "setNotificationList");
        // A new adapter replaces the previous one on each delivery, and item taps are routed to
        // handleDeeplink.
        adapter = new NotificationAdapter(getActivity(), this::handleDeeplink);
        recyclerView.setAdapter(adapter);
        adapter.setNotifications(objects);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle b = new Bundle();
        // user_id is added only when known; otherwise the event is sent with an empty bundle.
        if(preferences != null && preferences.getUserId() != null) {
            b.putInt("user_id", preferences.getUserId());
        }


        FacebookFirebaseTracker.dispatchEvent(getTrackingContext(), getScreenName(), b, "Notification_View");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // The layout manager is set before loading starts, so the first delivery can lay out
        // items.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        loadNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's shared toolbar and bottom navigation are hidden because this screen shows its
        // own toolbar, whose back action is set in onViewCreated.
        setToolbarVisible(false);
        hideBottomNavigation(true);
        setBackEnabled(true);
        setToolbarTitle("Notification");
        setToolbarElevation(0);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void handleDeeplink(String deeplink) {
        // A tap goes through when there are no preferences or clicks are allowed; a null or empty
        // link is ignored.
        if (preferences == null || preferences.isClickAllowed()) {
            if (!TextUtils.isEmpty(deeplink)) {
                handleLink(deeplink);
            }

        }
    }

    private void handleLink(String imgUrl) {
        // A plain substring test decides the route: links containing the app host are navigated
        // inside R.id.container, and all others open in the in-app browser.
        if (imgUrl.contains("app.example")) {
            AppLogger.logTaggedText("handleLinks", imgUrl);
            Uri uri = Uri.parse(imgUrl);
            deeplinkNavigator.handleUriWithContainer(uri, R.id.container, null);
        } else {
            AppLogger.logTaggedText("handleLinks", imgUrl);
            deeplinkNavigator.openInAppBrowser(imgUrl, null, 1, null);
        }
    }

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }
}
