/*
 * Payload of a buy response: status, message, requestId, title, delay and a GamePopup, each read
 * through a getter. status has a getter (getmStatus) but no setter.
 */
package mm.cws.telenor.app.mvp.model.flexiplan.buy_flexiplan;

import mm.cws.telenor.app.mvp.model.dashboard.GamePopup;

import com.google.gson.annotations.SerializedName;

public class DemoAttribute {

    /**
     * Boxed Integer fields are null when never set, so unboxing getmStatus, getRequestId or
     * getDelay into an int throws NullPointerException; check for null first.
     */
    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("message")
    private String mMessage;

    @SerializedName("requestId")
    private Integer mRequestId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("delay")
    private Integer mDelay;

    /**
     * Unlike its neighbours this field has no m prefix, but the "gamePopup" annotation decides the
     * JSON key anyway.
     */
    @SerializedName("gamePopup")
    private GamePopup gamePopup;

    public Integer getmStatus() {
        return mStatus;
    }

    public Integer getDelay() {
        return mDelay;
    }

    public GamePopup getGamePopup() {
        return gamePopup;
    }

    public String getMessage() {
        return mMessage;
    }

    public Integer getRequestId() {
        return mRequestId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setDelay(Integer mDelay) {
        this.mDelay = mDelay;
    }

    public void setGamePopup(GamePopup gamePopup) {
        this.gamePopup = gamePopup;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setRequestId(Integer mRequestId) {
        this.mRequestId = mRequestId;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }
}
