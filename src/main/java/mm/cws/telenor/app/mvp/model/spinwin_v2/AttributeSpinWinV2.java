package mm.cws.telenor.app.mvp.model.spinwin_v2;

import java.util.List;

import unnamed.tz6;

/**
 * Holds the list of instant wins plus the refresh and title values. Any of them may be null.
 */
public class AttributeSpinWinV2 {

    @tz6("instantWin")
    private List<InstantWinSpinWinV2> mInstantWin;
    @tz6("refresh")
    private Long mRefresh;
    @tz6("title")
    private String mTitle;

    public List<InstantWinSpinWinV2> getInstantWin() {
        return mInstantWin;
    }

    public Long getRefresh() {
        return mRefresh;
    }

    /**
     * This getter keeps the m prefix in its name, and the title has no setter.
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
