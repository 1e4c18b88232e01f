/*
 * Wraps the payload under the top-level "data" key: a type string, a response language string, and
 * the Attribute that holds the plan content. Gson fills it from JSON, and the accessors only pass
 * the references through.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("type")
    private String mType;

    @SerializedName("responseLanguage")
    private String mResponseLanguage;

    @SerializedName("attribute")
    private Attribute mAttribute;

    public Attribute getAttribute() {
        return mAttribute;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(Attribute mAttribute) {
        this.mAttribute = mAttribute;
    }

    public void setResponseLanguage(String mResponseLanguage) {
        this.mResponseLanguage = mResponseLanguage;
    }

    public void setType(String mType) {
        this.mType = mType;
    }
}
