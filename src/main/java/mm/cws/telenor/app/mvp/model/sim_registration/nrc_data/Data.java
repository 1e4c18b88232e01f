/*
 * Gson-mapped payload of an NRC data response, pairing a SimRegAttribute block with the response
 * type and response language.
 */
package mm.cws.telenor.app.mvp.model.sim_registration.nrc_data;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * SerializedName keys fix the JSON names, so renaming the m-prefixed fields leaves the wire
     * format unchanged.
     */
    @SerializedName("attribute")
    private SimRegAttribute mAttribute;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public SimRegAttribute getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(SimRegAttribute mAttribute) {
        this.mAttribute = mAttribute;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
