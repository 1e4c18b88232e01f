/*
 * One leaderboard row of the top-100 response, with Gson filling desc, name, profileImage and
 * ranking from their JSON keys. It shares its class name with the history Attribute in another
 * package, so the import decides which one a caller gets.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.top100;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("desc")
    private String mDesc;
    @SerializedName("name")
    private String mName;
    @SerializedName("profileImage")
    private String mProfileImage;
    /**
     * A boxed Integer: a row without a ranking key gives null, and unboxing that to int throws
     * NullPointerException.
     */
    @SerializedName("ranking")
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
