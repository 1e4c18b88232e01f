package mm.cws.telenor.app.mvp.model.choose_number.cyn_serach;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

import unnamed.JsonName;

/**
 * Search response wrapper. errors has no JsonName annotation and only a getter, while data and
 * status have both.
 */
public class CYNSearch {

    private CommonErrorErrors errors;

    @JsonName("data")
    private Data mData;
    @JsonName("status")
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
