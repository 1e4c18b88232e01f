package mm.cws.telenor.app.mvp.model.store_locator;

import unnamed.JsonName;

/**
 * A shop from the locator response. The addresses, coordinates and isMapEnable have getters but no
 * setters, so only the JSON mapping fills them.
 */
public class Shop {
    @JsonName("address_mm")
    private String address_mm;
    @JsonName("address_my")
    private String address_my;
    @JsonName("address_zh")
    private String address_zh;
    @JsonName("address_en")
    private String address_en;
    @JsonName("isMapEnable")
    private Integer mIsMapEnable;
    /**
     * Maps to the JSON key "long". getLong() returns this field.
     */
    @JsonName("long")
    private Double mLag;
    @JsonName("lat")
    private Double mLat;
    @JsonName("name")
    private String mName;
    @JsonName("phone")
    private String mPhone;
    private Float distance;
    private String area;
    private String parent;

    /**
     * The language code picks one of four address variants, and any other code falls back to
     * address_my. A null language throws NullPointerException, because a switch on a String
     * dereferences it.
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
