/*
 * One store in the locator tree. Gson reads its four language variants of the address, its
 * coordinates, name and phone, while distance, area and parent are for callers to fill through
 * setters.
 */
package mm.cws.telenor.app.mvp.model.store_locator;

import com.google.gson.annotations.SerializedName;

public class Shop {
    @SerializedName("address_mm")
    private String address_mm;
    @SerializedName("address_my")
    private String address_my;
    @SerializedName("address_zh")
    private String address_zh;
    @SerializedName("address_en")
    private String address_en;
    @SerializedName("isMapEnable")
    private Integer mIsMapEnable;
    /**
     * The JSON key long lands in mLag and is read back through getLong. Both coordinates are boxed
     * Doubles, so a missing key gives null.
     */
    @SerializedName("long")
    private Double mLag;
    @SerializedName("lat")
    private Double mLat;
    @SerializedName("name")
    private String mName;
    @SerializedName("phone")
    private String mPhone;
    /**
     * These three fields carry no annotation. By default Gson still matches them by field name if
     * the JSON has such keys; otherwise they stay null until set.
     */
    private Float distance;
    private String area;
    private String parent;

    /**
     * Picks the address by language code: mm, my, zh and en each return their own field, and any
     * other code falls back to address_my, so getAddress("fr") equals getAddress("my"). A null
     * language throws NullPointerException, because a switch on a null String does.
     */
    public String getAddress(String language) {
        switch (language) {
            case "mm":
                return address_mm;
            case "my":
                return address_my;
            case "zh":
                return address_zh;
            case "en":
                return address_en;
            default:
                return address_my;
        }
    }

    public String getArea() {
        return area;
    }

    public Float getDistance() {
        return distance;
    }

    public Double getLat() {
        return mLat;
    }

    public Double getLong() {
        return mLag;
    }

    public String getName() {
        return mName;
    }

    public String getParent() {
        return parent;
    }

    public String getPhone() {
        return mPhone;
    }

    /**
     * Boxed Integer taken straight from isMapEnable; null when the key is absent.
     */
    public Integer getmIsMapEnable() {
        return mIsMapEnable;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }
}
