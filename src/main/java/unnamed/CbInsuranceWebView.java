package unnamed;

/** What CbInsuranceWebViewPresenter asks of the CB insurance payment's browser. */
public interface CbInsuranceWebView extends ViewContract {
    /** The backend has saved the payment's outcome. */
    void onStatusSaved();
}
