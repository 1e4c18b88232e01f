/*
 * Holds the data object of the top-100 response: a list of ranked rows under attribute, a separate
 * currentUserPosition, and responseLanguage and type strings, all filled by Gson from those keys.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.top100;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class Data {
    /**
     * The rows keep the order of the JSON array. Nothing here sorts them by ranking, so display
     * order follows the server's array.
     */
    @SerializedName("attribute")
    private ArrayList<Attribute> mAttribute;
    /**
     * Null if the JSON omits currentUserPosition. The rows list is not required to contain the
     * same entry.
     */
    @SerializedName("currentUserPosition")
    private CurrentUserPosition mCurrentUserPosition;
    @SerializedName("responseLanguage")
    private String mResponseLanguage;
    @SerializedName("type")
    private String mType;

    public ArrayList<Attribute> getAttribute() {
        return mAttribute;
    }

    public CurrentUserPosition getCurrentUserPosition() {
        return mCurrentUserPosition;
    }

    public String getResponseLanguage() {
        return mResponseLanguage;
    }

    public String getType() {
        return mType;
    }

    public void setAttribute(ArrayList<Attribute> attribute) {
        mAttribute = attribute;
    }

    public void setCurrentUserPosition(CurrentUserPosition currentUserPosition) {
        mCurrentUserPosition = currentUserPosition;
    }

    public void setResponseLanguage(String responseLanguage) {
        mResponseLanguage = responseLanguage;
    }

    public void setType(String type) {
        mType = type;
    }
}
