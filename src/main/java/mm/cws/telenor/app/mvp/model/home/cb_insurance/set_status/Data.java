package mm.cws.telenor.app.mvp.model.home.cb_insurance.set_status;

import unnamed.JsonName;

/**
 * Same name as cb_insurance.Data, but carries only responseLanguage and type, with no attribute or
 * settings.
 */
public class Data {

    @JsonName("responseLanguage")
    private String mResponseLanguage;
    @JsonName("type")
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
