/*
 * Callbacks the call-me-back presenter drives: progress shown and hidden, an error message, the
 * result of a placed request, and the request history loaded or failed.
 */
package unnamed;

import mm.cws.telenor.app.mvp.model.call_me_back.CallMeBackRequest;
import mm.cws.telenor.app.mvp.model.call_me_back.history.CallMeBackHistory;

/** What CallMeBackPresenter asks of the call-me-back screen. */
public interface CallMeBackView extends ViewContract {
    void showProgress();

    void hideProgress();

    void showError(String message);

    void onCallMeBackRequested(CallMeBackRequest request);

    void onCallMeBackHistoryLoaded(CallMeBackHistory history);

    void onHistoryLoadFailed();
}
