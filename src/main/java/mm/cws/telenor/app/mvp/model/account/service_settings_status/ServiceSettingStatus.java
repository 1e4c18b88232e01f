package mm.cws.telenor.app.mvp.model.account.service_settings_status;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level service status reply. The enabled value is reached through getData().getAttribute(),
 * and each step can be null.
 */
public class ServiceSettingStatus {

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;

    /**
     * @return The Data
     */
    public Data getData() {
        return mData;
    }

    /**
     * @return The Status
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * @param data The data
     */
    public void setData(Data data) {
        this.mData = data;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.mStatus = status;
    }

}
