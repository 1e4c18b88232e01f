package unnamed;

import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeSubscribed;

/** What SubscriptionPresenter reports to the VAS "My subscription" tab. */
public interface MySubscriptionView extends ViewContract {
    void showSubscribed(Vas vas);

    void showError(String error);

    void onUnsubscribeResult(VasDataAttributeSubscribed others, String title, String description);
}
