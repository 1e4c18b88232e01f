/*
 * Holds what Gson parses for the inactive state: a confirm popup title and description, a details
 * text, an image, a button text, and success, failed and redirect URLs. Like Active, it has only
 * getters, so its values come only from deserialization. Any key missing from the JSON leaves its
 * getter returning null.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import com.google.gson.annotations.SerializedName;

public class InActive {

    @SerializedName("confirmPopupDesc")
    private String mConfirmPopupDesc;
    @SerializedName("redirectLink")
    private String mRedirectLink;
    @SerializedName("image")
    private Image mImage;
    @SerializedName("failedUrl")
    private String mFailedUrl;
    @SerializedName("details")
    private String mDetails;
    @SerializedName("confirmPopupTitle")
    private String mConfirmPopupTitle;
    @SerializedName("successUrl")
    private String mSuccessUrl;
    @SerializedName("buttonTxt")
    private String mButtonTxt;

    public String getButtonTxt() {
        return mButtonTxt;
    }

    public String getConfirmPopupDesc() {
        return mConfirmPopupDesc;
    }

    public String getConfirmPopupTitle() {
        return mConfirmPopupTitle;
    }

    public Image getImage() {
        return mImage;
    }

    public String getmDetails() {
        return mDetails;
    }

    public String getmFailedUrl() {
        return mFailedUrl;
    }

    public String getmRedirectLink() {
        return mRedirectLink;
    }

    public String getmSuccessUrl() {
        return mSuccessUrl;
    }
}
