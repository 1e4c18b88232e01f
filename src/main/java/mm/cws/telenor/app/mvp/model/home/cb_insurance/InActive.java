package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import unnamed.JsonName;

/**
 * Shares the popup, button, redirect and URL keys with Active, but has details instead of the
 * policy, validity and cover fields.
 */
public class InActive {

    @JsonName("confirmPopupDesc")
    private String mConfirmPopupDesc;
    @JsonName("redirectLink")
    private String mRedirectLink;
    @JsonName("image")
    private Image mImage;
    @JsonName("failedUrl")
    private String mFailedUrl;
    @JsonName("details")
    private String mDetails;
    @JsonName("confirmPopupTitle")
    private String mConfirmPopupTitle;
    @JsonName("successUrl")
    private String mSuccessUrl;
    @JsonName("buttonTxt")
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

    /**
     * The "m" prefix follows the field name, and callers use this exact getter name.
     */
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
