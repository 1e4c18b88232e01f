package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

/**
 * Wraps a single message object, and getMessage returns null when none is set.
 */
public class KyoThoneError {

    private KyoThoneErrorMessage message;

    public KyoThoneErrorMessage getMessage() {
        return message;
    }
}
