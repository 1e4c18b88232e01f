/*
 * Holds the win list and a total count from the history response. Gson builds each array element
 * as a Datum.
 */
package mm.cws.telenor.app.mvp.model.spin_and_win.history;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SpinWin {
    @SerializedName("data")
    private List<Datum> mData;
    /**
     * Read from JSON separately from the list, so this class does not tie it to getData().size().
     */
    @SerializedName("total")
    private Integer mTotal;

    public List<Datum> getData() {
        return mData;
    }

    public Integer getTotal() {
        return mTotal;
    }

    public void setData(List<Datum> data) {
        mData = data;
    }

    public void setTotal(Integer total) {
        mTotal = total;
    }
}
