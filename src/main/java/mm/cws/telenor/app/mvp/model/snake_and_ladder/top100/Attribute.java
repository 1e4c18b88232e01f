package mm.cws.telenor.app.mvp.model.snake_and_ladder.top100;

import unnamed.JsonName;

/**
 * One row of the top-100 list. ranking is boxed and null when absent, so unboxing it to int can
 * throw NullPointerException.
 */
public class Attribute {
    @JsonName("desc")
    private String mDesc;
    @JsonName("name")
    private String mName;
    @JsonName("profileImage")
    private String mProfileImage;
    @JsonName("ranking")
    private Integer mRanking;

    public String getDesc() {
        return mDesc;
    }

    public String getName() {
        return mName;
    }

    public String getProfileImage() {
        return mProfileImage;
    }

    public Integer getRanking() {
        return mRanking;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProfileImage(String profileImage) {
        mProfileImage = profileImage;
    }

    public void setRanking(Integer ranking) {
        mRanking = ranking;
    }
}
