/*
 * Holds one service setting that Gson reads from the JSON keys named in the annotations: an enable
 * flag, an image, a service name and three per-language labels. It also offers a field-by-field
 * copy and a lookup of a label by language code.
 */
package mm.cws.telenor.app.mvp.model.account.service_settings;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("enable")
    private Integer mEnable;

    @SerializedName("image")
    private Image mImage;

    @SerializedName("serviceName")
    private String mServiceName;

    @SerializedName("serviceLabel_en")
    private String serviceLabel_en;

    @SerializedName("serviceLabel_mm")
    private String serviceLabel_mm;

    @SerializedName("serviceLabel_my")
    private String serviceLabel_my;


    /**
     * Makes a shallow copy: each field is assigned across, so the copy and the original share the
     * same Image instance, and a change made to that Image through either object shows in both.
     */
    public Attribute copy() {
        Attribute result = new Attribute();
        result.mEnable = mEnable;
        result.mImage = mImage;
        result.mServiceName = mServiceName;
        result.serviceLabel_en = serviceLabel_en;
        result.serviceLabel_mm = serviceLabel_mm;
        result.serviceLabel_my = serviceLabel_my;
        return result;
    }



    public Integer getEnable() {
        return mEnable;
    }

    public Image getImage() {
        return mImage;
    }

    /**
     * Matches the code exactly and case-sensitively: "en", "my" and "mm" return their own field,
     * which may be null. Any other code, such as "EN", returns an empty string. A null code throws
     * NullPointerException, because equals is called on it.
     */
    public String getServiceLabel(String code) {

        if (code.equals("en")){
            return serviceLabel_en;
        }else if (code.equals("my")){
            return serviceLabel_my;
        }else if (code.equals("mm")){
            return serviceLabel_mm;
        }else {
            return "";
        }
    }

    public String getServiceName() {
        return mServiceName;
    }

    public void setEnable(Integer enable) {
        mEnable = enable;
    }

    public void setImage(Image image) {
        mImage = image;
    }

    public void setServiceName(String serviceName) {
        mServiceName = serviceName;
    }

}
