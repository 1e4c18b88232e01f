package mm.cws.telenor.app.mvp.model.account.service_setting_change;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level reply for a service-setting change: a status string with its data payload. Both are
 * null until set.
 */
public class ServiceSettingChange {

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
