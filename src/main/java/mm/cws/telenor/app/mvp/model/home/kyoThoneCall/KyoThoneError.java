package mm.cws.telenor.app.mvp.model.home.kyoThoneCall;

import java.io.Serializable;

/**
 * Holds one KyoThoneErrorMessage, which can be read through its getter but has no setter.
 */
public class KyoThoneError implements Serializable {

    private KyoThoneErrorMessage message;

    public KyoThoneErrorMessage getMessage() {
        return message;
    }
}
