/*
 * Popup details for an unavailable offer coupon: an availability indicator, popup image type,
 * title and message, each bound to a JSON key.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.GetCouponBalance;

import com.google.gson.annotations.SerializedName;

public class IsOfferCouponNotAvailable {

    /**
     * Boxed Integer that is null when absent; compare values with equals, because == on Integer is
     * unreliable outside the small cached range.
     */
    @SerializedName("isNotAvailable")
    private Integer mIsNotAvailable;

    @SerializedName("popupImageType")
    private Integer popupImageType;
    @SerializedName("title")
    private String mTitle;

    public Integer getIsNotAvailable() {
        return mIsNotAvailable;
    }

    public Integer getPopupImageType() {
        return popupImageType;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Declared after the getters, but Gson binds by annotation, so field order does not matter.
     */
    @SerializedName("message")
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public void setIsNotAvailable(Integer mIsNotAvailable) {
        this.mIsNotAvailable = mIsNotAvailable;
    }

    public void setMsg(String mMsg) {
        this.mMsg = mMsg;
    }
}
