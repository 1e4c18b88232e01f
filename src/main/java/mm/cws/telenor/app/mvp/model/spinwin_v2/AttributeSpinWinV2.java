/*
 * Holds the body of an instant-win history response: a list of InstantWinSpinWinV2 records, which
 * is the type the history database stores, along with a refresh value and a title.
 */
package mm.cws.telenor.app.mvp.model.spinwin_v2;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AttributeSpinWinV2 {

    @SerializedName("instantWin")
    private List<InstantWinSpinWinV2> mInstantWin;
    @SerializedName("refresh")
    private Long mRefresh;
    @SerializedName("title")
    private String mTitle;

    public List<InstantWinSpinWinV2> getInstantWin() {
        return mInstantWin;
    }

    public Long getRefresh() {
        return mRefresh;
    }

    /**
     * Named getmTitle, so bean-style lookups see a property mTitle rather than title; the title
     * has no setter.
     */
    public String getmTitle() {
        return mTitle;
    }

    public void setInstantWin(List<InstantWinSpinWinV2> instantWin) {
        mInstantWin = instantWin;
    }

    public void setRefresh(Long refresh) {
        mRefresh = refresh;
    }

}
