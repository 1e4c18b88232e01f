/*
 * Gson-mapped result of a snake-and-ladder dice draw: the roll, previous, current and next board
 * positions, the coupon balance before the draw, a status flag, raw response data, and win popup
 * text and type.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.draw;

import com.google.gson.annotations.SerializedName;

public class Attribute {


    @SerializedName("currentPosition")
    private Integer mCurrentPosition;
    /**
     * Roll and positions are boxed Integers, null when their keys are absent, so null-check before
     * unboxing.
     */
    @SerializedName("diceRoll")
    private Integer mDiceRoll;
    @SerializedName("nextPosition")
    private Integer mNextPosition;
    /**
     * Holds the balance before this draw; no field here carries the balance after it.
     */
    @SerializedName("preCouponBalance")
    private Integer mPreCouponBalance;
    @SerializedName("previousPosition")
    private Integer mPreviousPosition;
    /**
     * Maps the snake_case key response_data, unlike the camelCase keys around it, and keeps the
     * value as an unparsed string.
     */
    @SerializedName("response_data")
    private String mResponseData;
    /**
     * This Boolean status is a separate key from the String status on the SNLDraw envelope, one
     * level up.
     */
    @SerializedName("status")
    private Boolean mStatus;
    @SerializedName("popupImageType")
    private Integer popupImageType;

    /**
     * Gson matches this field through its title key, so the mTtle spelling does not affect
     * parsing.
     */
    @SerializedName("title")
    private String mTtle;
    @SerializedName("message")
    private String mMessage;

    /**
     * isWin and winType, like title and message, have getters but no setters, so in this class
     * they are filled only from JSON.
     */
    @SerializedName("isWin")
    private Integer mIsWin;

    @SerializedName("winType")
    private Integer mWinType;

    public Integer getCurrentPosition() {
        return mCurrentPosition;
    }

    public Integer getDiceRoll() {
        return mDiceRoll;
    }

    public Integer getNextPosition() {
        return mNextPosition;
    }

    public Integer getPopupImageType() {
        return popupImageType;
    }

    public Integer getPreCouponBalance() {
        return mPreCouponBalance;
    }

    public Integer getPreviousPosition() {
        return mPreviousPosition;
    }

    public String getResponseData() {
        return mResponseData;
    }

    public Boolean getStatus() {
        return mStatus;
    }

    public void setCurrentPosition(Integer mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }

    public void setDiceRoll(Integer mDiceRoll) {
        this.mDiceRoll = mDiceRoll;
    }

    public void setNextPosition(Integer mNextPosition) {
        this.mNextPosition = mNextPosition;
    }

    public void setPopupImageType(Integer popupImageType) {
        this.popupImageType = popupImageType;
    }

    public void setPreCouponBalance(Integer mPreCouponBalance) {
        this.mPreCouponBalance = mPreCouponBalance;
    }

    public void setPreviousPosition(Integer mPreviousPosition) {
        this.mPreviousPosition = mPreviousPosition;
    }

    public void setResponseData(String mResponseData) {
        this.mResponseData = mResponseData;
    }

    public void setStatus(Boolean mStatus) {
        this.mStatus = mStatus;
    }

    /**
     * The m-prefixed getters serve the four fields that have no setters.
     */
    public Integer getmIsWin() {
        return mIsWin;
    }

    public String getmMessage() {
        return mMessage;
    }

    public String getmTtle() {
        return mTtle;
    }

    public Integer getmWinType() {
        return mWinType;
    }

}
