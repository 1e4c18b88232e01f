package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import unnamed.JsonName;

/**
 * Server keys are matched by the annotation strings, not the Java names, so the "coverd" spelling
 * must stay in the annotations. Several getters carry an "m" prefix, such as getmTitle, and
 * callers depend on those exact names.
 */
public class Active {

    /**
     * A field stays null when its key is absent from the response, so check for null before use.
     */
    @JsonName("confirmPopupTitle")
    private String mConfirmPopupTitle;
    @JsonName("image")
    private Image mImage;
    @JsonName("coverdLifeInsuranceValue")
    private String mCoverdLifeInsuranceValue;
    @JsonName("failedUrl")
    private String mFailedUrl;
    @JsonName("title")
    private String mTitle;
    @JsonName("successUrl")
    private String mSuccessUrl;
    @JsonName("validityValue")
    private String mValidityValue;
    @JsonName("validity")
    private String mValidity;
    @JsonName("confirmPopupDesc")
    private String mConfirmPopupDesc;
    /**
     * The key "coverdLifeInsurance" is read through getConverdLifeInsurance. The "...Value" key
     * has its own field and getter.
     */
    @JsonName("coverdLifeInsurance")
    private String mConverdLifeInsurance;
    @JsonName("redirectLink")
    private String mRedirectLink;
    @JsonName("buttonTxt")
    private String mButtonTxt;
    @JsonName("policyName")
    private String mPolicyName;
    @JsonName("policyNameValue")
    private String mPolicyNameValue;

    public String getButtonTxt() {
        return mButtonTxt;
    }

    public String getConfirmPopupDesc() {
        return mConfirmPopupDesc;
    }

    public String getConfirmPopupTitle() {
        return mConfirmPopupTitle;
    }

    public String getConverdLifeInsurance() {
        return mConverdLifeInsurance;
    }

    public Image getImage() {
        return mImage;
    }

    public String getPolicyName() {
        return mPolicyName;
    }

    public String getValidity() {
        return mValidity;
    }

    public String getmCoverdLifeInsuranceValue() {
        return mCoverdLifeInsuranceValue;
    }

    public String getmFailedUrl() {
        return mFailedUrl;
    }

    public String getmPolicyNameValue() {
        return mPolicyNameValue;
    }

    public String getmRedirectLink() {
        return mRedirectLink;
    }

    public String getmSuccessUrl() {
        return mSuccessUrl;
    }

    public String getmTitle() {
        return mTitle;
    }

    public String getmValidityValue() {
        return mValidityValue;
    }
}
