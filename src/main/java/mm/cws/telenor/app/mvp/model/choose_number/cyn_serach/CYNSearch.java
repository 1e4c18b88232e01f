package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

import com.google.gson.annotations.SerializedName;

/**
 * Search response wrapper. errors has no SerializedName annotation and only a getter, while data and
 * status have both.
 */
public class CYNSearch {

    private CommonErrorErrors errors;

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;

    /**
     * @return The data
     */

    public Data getData() {
        return mData;
    }

    public CommonErrorErrors getErrors() {
        return errors;
    }

    public String getStatus() {
        return mStatus;
    }


    public void setData(Data data) {
        mData = data;
    }


    public void setStatus(String status) {
        mStatus = status;
    }

}
