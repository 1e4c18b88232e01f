package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

/**
 * Holds a received flag and a KyoThoneResponse, with getters only. The primitive boolean reads
 * false whenever it was never filled.
 */
public class KyoThoneCallDataAttribute implements Serializable{

    private static final long serialVersionUID = 7713527635205176060L;

    private boolean KyoThoneReceived;
    private KyoThoneResponse response;

    public boolean getKyoThoneReceived() {
        return KyoThoneReceived;
    }

    public KyoThoneResponse getResponse() {
        return response;
    }
}
