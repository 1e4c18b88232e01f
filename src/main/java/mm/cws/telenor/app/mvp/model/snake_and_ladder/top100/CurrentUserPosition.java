/*
 * Describes the current user's own leaderboard entry, which Gson reads from the
 * currentUserPosition key of the top-100 data. It has the same fields as a ranked row plus a
 * message string.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.top100;

import com.google.gson.annotations.SerializedName;

public class CurrentUserPosition {
    @SerializedName("desc")
    private String mDesc;
    /**
     * Only this type has message, not the top100 Attribute rows, so code that treats both alike
     * must handle this field separately.
     */
    @SerializedName("message")
    private String mMessage;
    @SerializedName("name")
    private String mName;
    @SerializedName("profileImage")
    private String mProfileImage;
    /**
     * Null when the key is missing. This entry is kept apart from the list, so its ranking need
     * not match any row returned.
     */
    @SerializedName("ranking")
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
