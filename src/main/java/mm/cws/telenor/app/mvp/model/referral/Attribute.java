/*
 * Result detail of a referral call, mapped by Gson from the message, statusCode and title keys.
 */
package mm.cws.telenor.app.mvp.model.referral;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("message")
    private String mMessage;

    /**
     * Boxed Long, so it stays null when the key is missing or null instead of defaulting to 0.
     */
    @SerializedName("statusCode")
    private Long mStatusCode;

    @SerializedName("title")
    private String mTitle;

    public String getMessage() {
        return mMessage;
    }

    public Long getStatusCode() {
        return mStatusCode;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setStatusCode(Long statusCode) {
        mStatusCode = statusCode;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
