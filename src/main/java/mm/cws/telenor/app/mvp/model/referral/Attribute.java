package mm.cws.telenor.app.mvp.model.referral;

import unnamed.JsonName;

/**
 * Outcome of a referral request. statusCode is a boxed Long, so it is null when absent and must be
 * checked before unboxing.
 */
public class Attribute {

    @JsonName("message")
    private String mMessage;

    @JsonName("statusCode")
    private Long mStatusCode;

    @JsonName("title")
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
