package mm.cws.telenor.app.mvp.model.account.service_setting_change;

import com.google.gson.annotations.SerializedName;

/**
 * Title and message of a service-setting change reply. Both stay null until set.
 */
public class Attribute {

    @SerializedName("message")
    private String mMessage;
    @SerializedName("title")
    private String mTitle;

    /**
     * @return The Message
     */
    public String getMessage() {
        return mMessage;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.mMessage = message;
    }

    /**
     * @return The Title
     */
    public String getTitle() {
        return mTitle;
    }

    /**
     * @param title The title
     */
    public void setTitle(String title) {
        this.mTitle = title;
    }

}
