package mm.cws.telenor.app.mvp.model.account.service_settings;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level service-settings reply. Its Data is the service_settings class, not the same-named
 * class in service_setting_change.
 */
public class ServiceSettings {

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
     * @param data The data
     */
    public void setData(Data data) {
        this.mData = data;
    }

    /**
     * @return The Status
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.mStatus = status;
    }

}
