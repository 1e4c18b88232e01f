package mm.cws.telenor.app.mvp.model;

import unnamed.JsonName;

public class Error {

    /**
     * Mapped from the JSON key "message". It stays null until set.
     */
    @JsonName("message")
    public String message;


    public String getMessage() {
        return message;
    }

}
