/*
 * Holds what Gson parses for the active state from one JSON object: a confirm popup title and
 * description, policy, coverage and validity labels each paired with a value field, success,
 * failed and redirect URLs, an image and a button text. The class has no setters, so its values
 * come only from deserialization. Each field is filled from the key in its SerializedName
 * annotation, not from its Java name, and any key absent from the JSON leaves its getter returning
 * null.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance;

import com.google.gson.annotations.SerializedName;

public class Active {

    @SerializedName("confirmPopupTitle")
    private String mConfirmPopupTitle;
    @SerializedName("image")
    private Image mImage;
    @SerializedName("coverdLifeInsuranceValue")
    private String mCoverdLifeInsuranceValue;
    @SerializedName("failedUrl")
    private String mFailedUrl;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("successUrl")
    private String mSuccessUrl;
    @SerializedName("validityValue")
    private String mValidityValue;
    @SerializedName("validity")
    private String mValidity;
    @SerializedName("confirmPopupDesc")
    private String mConfirmPopupDesc;
    /**
     * This field is read through getConverdLifeInsurance, although its JSON key is
     * coverdLifeInsurance, so callers must use the getter name as written.
     */
    @SerializedName("coverdLifeInsurance")
    private String mConverdLifeInsurance;
    @SerializedName("redirectLink")
    private String mRedirectLink;
    @SerializedName("buttonTxt")
    private String mButtonTxt;
    @SerializedName("policyName")
    private String mPolicyName;
    @SerializedName("policyNameValue")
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
