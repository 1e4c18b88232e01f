package mm.cws.telenor.app.mvp.model.snake_and_ladder.top100;

import unnamed.JsonName;

/**
 * The current user's own standing, sent apart from the top-100 rows. It has the same fields as a
 * row plus message. ranking may be null just as in Attribute.
 */
public class CurrentUserPosition {
    @JsonName("desc")
    private String mDesc;
    @JsonName("message")
    private String mMessage;
    @JsonName("name")
    private String mName;
    @JsonName("profileImage")
    private String mProfileImage;
    @JsonName("ranking")
    private Integer mRanking;

    public String getDesc() {
        return mDesc;
    }

    public String getMessage() {
        return mMessage;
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

    public void setMessage(String message) {
        mMessage = message;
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
