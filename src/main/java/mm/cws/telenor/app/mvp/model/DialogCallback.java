package mm.cws.telenor.app.mvp.model;

/**
 * Implementing class needs to be a listener for dialog events
 */

public interface DialogCallback {
    /**
     * Implementers must provide all three callbacks, since none has a default body.
     */
    void onSumitButtonClicked();
    void onCrossClicked();

    void onDismiss();
}
