/*
 * Gson-mapped dynamic notification. It carries a title, a description, an image, a link, a
 * priority, a unique id, a view-once flag, a close-popup value, a position and a type, each bound
 * to the JSON key named in its annotation and read or written through plain accessors.
 */
package mm.cws.telenor.app.mvp.model.dashboard.dynamic_notification;

import mm.cws.telenor.app.data.model.ImageUrl;

import com.google.gson.annotations.SerializedName;

public class DynamicNoti {


    /**
     * This is a boxed Integer, so it stays null when it is never set.
     */
    @SerializedName("isViewOnce")
    private Integer isViewOnce;
    @SerializedName("closePopUpSec")
    private Long mClosePopUpSec;
    @SerializedName("desc")
    private String mDesc;
    /**
     * Typed as ImageUrl from another package, not as the Image class in this package.
     */
    @SerializedName("image")
    private ImageUrl mImage;
    @SerializedName("link")
    private String mLink;
    /**
     * This is a primitive int, so a missing priority reads as 0 rather than null, unlike the boxed
     * fields beside it.
     */
    @SerializedName("priority")
    private int mPriority;
    @SerializedName("title")
    private String mTitle;
    /**
     * This is a boxed Long and is null when absent, so unboxing it to a long would throw.
     */
    @SerializedName("uniqueId")
    private Long mUniqueId;
    @SerializedName("position")
    private String position;
    /**
     * Starts as "default", so getType returns "default" until a type is set.
     */
    @SerializedName("type")
    private String type = "default";

    public Long getClosePopUpSec() {
        return mClosePopUpSec;
    }

    public String getDesc() {
        return mDesc;
    }

    public ImageUrl getImage() {
        return mImage;
    }

    public Integer getIsViewOnce() {
        return isViewOnce;
    }

    public String getLink() {
        return mLink;
    }

    public String getPosition() {
        return position;
    }

    public int getPriority() {
        return mPriority;
    }


    public String getTitle() {
        return mTitle;
    }


    public String getType() {
        return type;
    }


    public Long getUniqueId() {
        return mUniqueId;
    }


    public void setClosePopUpSec(Long closePopUpSec) {
        mClosePopUpSec = closePopUpSec;
    }


    public void setDesc(String desc) {
        mDesc = desc;
    }


    public void setImage(ImageUrl image) {
        mImage = image;
    }

    public void setIsViewOnce(Integer isViewOnce) {
        this.isViewOnce = isViewOnce;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPriority(int priority) {
        mPriority = priority;
    }


    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(String type) {
        this.type = type;
    }


    public void setUniqueId(Long uniqueId) {
        mUniqueId = uniqueId;
    }

}
