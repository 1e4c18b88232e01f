/*
 * Holds the "attribute" object of a flexiplan reply as Gson fills it from JSON, with one field per
 * key named in the annotations. It sits under Data. It carries the nested FlexiplanResponse with
 * its details, enabled and map parts, the Selected values, a list of FlexiShakeBonus entries, an
 * image, a key string, a tnc string and four Integer flags. The getters and setters only read and
 * write fields, with no check or copy on either side.
 */
package mm.cws.telenor.app.mvp.model.flexiplan;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("image")
    private FlexiplanTopImage mImage;

    @SerializedName("flexiResponse")
    private FlexiplanResponse mFlexiResponse;

    @SerializedName("selected")
    private Selected mSelected;

    @SerializedName("flexiShakeBonus")
    private ArrayList<FlexiShakeBonus> mFlexiShakeBonus;

    @SerializedName("key")
    private String mKey;

    @SerializedName("tnc")
    private String mTnc;

    /**
     * The four flag fields are boxed Integers, so each stays null when its key is absent from the
     * JSON, and a caller that unboxes one into an int must check for null first.
     */
    @SerializedName("isflexiGiftEnable")
    private Integer mIsflexiGiftEnable;

    @SerializedName("isflexiGiftOTP")
    private Integer mIsflexiGiftOTP;

    @SerializedName("isflexiServicesEnable")
    private Integer isflexiServicesEnable;

    @SerializedName("isflexiShakeNwin")
    private Integer mIsflexiShakeNwin;

    public FlexiplanResponse getFlexiResponse() {
        return mFlexiResponse;
    }

    public Integer getIsflexiServicesEnable() {
        return isflexiServicesEnable;
    }

    public Integer getIsflexiShakeNwin() {
        return mIsflexiShakeNwin;
    }

    public Selected getSelected() {
        return mSelected;
    }

    /**
     * Returns the list object itself, so edits made by the caller change what this Attribute
     * holds; it is null when the reply has no flexiShakeBonus key.
     */
    public ArrayList<FlexiShakeBonus> getmFlexiShakeBonus() {
        return mFlexiShakeBonus;
    }

    public FlexiplanTopImage getmImage() {
        return mImage;
    }

    public Integer getmIsflexiGiftEnable() {
        return mIsflexiGiftEnable;
    }

    public Integer getmIsflexiGiftOTP() {
        return mIsflexiGiftOTP;
    }

    public String getmKey() {
        return mKey;
    }

    public String getmTnc() {
        return mTnc;
    }

    /**
     * setFlexiResponse and setmFlexiResponse both assign mFlexiResponse, so either one replaces
     * the same value.
     */
    public void setFlexiResponse(FlexiplanResponse mFlexiResponse) {
        this.mFlexiResponse = mFlexiResponse;
    }

    public void setIsflexiServicesEnable(Integer isflexiServicesEnable) {
        this.isflexiServicesEnable = isflexiServicesEnable;
    }

    /**
     * setSelected and setmSelected form the same kind of pair: both write mSelected.
     */
    public void setSelected(Selected mSelected) {
        this.mSelected = mSelected;
    }

    public void setmFlexiResponse(FlexiplanResponse mFlexiResponse) {
        this.mFlexiResponse = mFlexiResponse;
    }

    public void setmFlexiShakeBonus(ArrayList<FlexiShakeBonus> mFlexiShakeBonus) {
        this.mFlexiShakeBonus = mFlexiShakeBonus;
    }

    public void setmImage(FlexiplanTopImage mImage) {
        this.mImage = mImage;
    }

    public void setmIsflexiGiftEnable(Integer mIsflexiGiftEnable) {
        this.mIsflexiGiftEnable = mIsflexiGiftEnable;
    }

    public void setmIsflexiGiftOTP(Integer mIsflexiGiftOTP) {
        this.mIsflexiGiftOTP = mIsflexiGiftOTP;
    }

    public void setmIsflexiShakeNwin(Integer mIsflexiShakeNwin) {
        this.mIsflexiShakeNwin = mIsflexiShakeNwin;
    }

    public void setmKey(String mKey) {
        this.mKey = mKey;
    }

    public void setmSelected(Selected mSelected) {
        this.mSelected = mSelected;
    }

    public void setmTnc(String mTnc) {
        this.mTnc = mTnc;
    }
}
