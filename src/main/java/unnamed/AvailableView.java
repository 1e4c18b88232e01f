package unnamed;

import mm.cws.telenor.app.mvp.model.vas.Vas;
import mm.cws.telenor.app.mvp.model.vas.VasDataAttributeOthers;

/** What AvailablePresenter reports to the VAS "Available" tab. */
public interface AvailableView extends ViewContract {
    void showOptions(Vas vas);

    void showError(String error);

    void onSubscribeSuccess(VasDataAttributeOthers others, String title, String description);
}
