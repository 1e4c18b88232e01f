package mm.cws.telenor.app.mvp.model.fcm;

import java.io.Serializable;

/**
 * The attribute of the FCM token registration reply. No caller reads a field.
 */
public class FcmTokenDataAttribute implements Serializable {
}
