package mm.cws.telenor.app.mvp.model.choose_number.cyn_reserve;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

import com.google.gson.annotations.SerializedName;

/**
 * Reserve response wrapper. Unlike data and status, errors has no SerializedName annotation and no
 * setter.
 */
public class CYNReserve {

    private CommonErrorErrors errors;

    @SerializedName("data")
    private Data mData;
    @SerializedName("status")
    private String mStatus;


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
