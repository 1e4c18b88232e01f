/*
 * Carries the response language and type strings of a status-setting response, read by Gson from
 * their JSON keys. Unlike the insurance Data, it holds no attribute tree and no app settings.
 */
package mm.cws.telenor.app.mvp.model.home.cb_insurance.set_status;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
