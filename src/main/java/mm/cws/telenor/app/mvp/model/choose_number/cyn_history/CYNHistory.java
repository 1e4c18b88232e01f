package mm.cws.telenor.app.mvp.model.choose_number.cyn_history;

import mm.cws.telenor.app.mvp.model.common_error.CommonErrorErrors;

import com.google.gson.annotations.SerializedName;

public class CYNHistory {
    @SerializedName("data")
    private Data data;

    @SerializedName("status")
    private String status;

    /**
     * The errors field has no SerializedName annotation and only a getter, so nothing in this class sets
     * it.
     */
    private CommonErrorErrors errors;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CommonErrorErrors getErrors() {
        return errors;
    }
}
