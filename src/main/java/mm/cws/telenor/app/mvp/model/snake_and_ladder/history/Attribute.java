/*
 * Holds one entry of the snake-and-ladder history list. Gson fills the desc, title and winTime
 * JSON keys into the fields below, and the setters only replace those values.
 */
package mm.cws.telenor.app.mvp.model.snake_and_ladder.history;

import com.google.gson.annotations.SerializedName;

public class Attribute {
    @SerializedName("desc")
    private String mDesc;
    @SerializedName("title")
    private String mTitle;
    /**
     * winTime stays a raw String and is not parsed as a time here, so callers get exactly the text
     * the JSON held.
     */
    @SerializedName("winTime")
    private String mWinTime;

    public String getDesc() {
        return mDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getWinTime() {
        return mWinTime;
    }

    public void setDesc(String desc) {
        mDesc = desc;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setWinTime(String winTime) {
        mWinTime = winTime;
    }
}
