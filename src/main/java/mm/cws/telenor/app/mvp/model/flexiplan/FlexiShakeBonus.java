/*
 * Holds one bonus entry read by Gson: a value string, Integer from and to bounds, and four corner
 * strings keyed leftDown, leftUp, rightUp and rightDown. Attribute keeps a list of these, while
 * DetailsCombination keeps single ones.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import com.google.gson.annotations.SerializedName;

public class FlexiShakeBonus {

    @SerializedName("value")
    private String mValue;

    /**
     * from and to are boxed Integers that stay null when their keys are missing, and no setter
     * compares the two.
     */
    @SerializedName("from")
    private Integer mFrom;

    public String getLeftDown() {
        return leftDown;
    }

    public String getLeftUp() {
        return leftUp;
    }

    public String getRightDown() {
        return rightDown;
    }

    public String getRightUp() {
        return rightUp;
    }

    @SerializedName("leftDown")
    private String leftDown;

    @SerializedName("leftUp")
    private String leftUp;

    @SerializedName("rightUp")
    private String rightUp;

    @SerializedName("rightDown")
    private String rightDown;

    public Integer getFrom() {
        return mFrom;
    }

    public Integer getTo() {
        return mTo;
    }

    public String getValue() {
        return mValue;
    }

    public void setFrom(Integer mFrom) {
        this.mFrom = mFrom;
    }

    public void setTo(Integer mTo) {
        this.mTo = mTo;
    }

    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    @SerializedName("to")
    private Integer mTo;




}
