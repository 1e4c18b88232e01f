/*
 * Gson-mapped favourites response: the JSON keys data and status fill the m-prefixed fields, so
 * fields can be renamed freely while the annotation strings must match the server keys.
 */
package mm.cws.telenor.app.mvp.model.my_fav;

import com.google.gson.annotations.SerializedName;

public class MyFav {
    @SerializedName("data")
    private Data mData;

    @SerializedName("status")
    private String mStatus;

    public Data getData() {
        return mData;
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
