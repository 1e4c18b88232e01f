package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

/**
 * Same fields as KyoThoneCallDataAttribute. KyoThoneReceived is false unless set.
 */
public class KyoThoneErrorMessage {

    private boolean KyoThoneReceived;
    private KyoThoneResponse response;

    public boolean getKyoThoneReceived() {
        return KyoThoneReceived;
    }

    public KyoThoneResponse getResponse() {
        return response;
    }
}
