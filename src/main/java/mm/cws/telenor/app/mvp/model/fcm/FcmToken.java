package mm.cws.telenor.app.mvp.model.fcm;

import java.io.Serializable;

public class FcmToken implements Serializable {

    /**
     * Keep this fixed: a different value makes previously serialized FcmToken instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6253391937748615904L;
    private FcmTokenData data;
    private String status;

    /**
     * @return The data
     */
    public FcmTokenData getData() {
        return data;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param data The data
     */
    public void setData(FcmTokenData data) {
        this.data = data;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
