package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

/**
 * Has the same two fields as KyoThoneCallDataAttribute, a received flag that defaults to false and
 * a KyoThoneResponse, with getters only.
 */
public class KyoThoneErrorMessage implements Serializable {

    private boolean KyoThoneReceived;
    private KyoThoneResponse response;

    public boolean getKyoThoneReceived() {
        return KyoThoneReceived;
    }

    public KyoThoneResponse getResponse() {
        return response;
    }
}
