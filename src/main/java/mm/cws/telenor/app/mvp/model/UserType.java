package mm.cws.telenor.app.mvp.model;

import java.util.Locale;

/**
 * The subscriber's pay type. toString() is the stored form ("PREPAID"), getName() the server's
 * ("prepaid"), and value one bit per type, so a set of types fits in one int.
 */
public enum UserType {
    PREPAID(1, "prepaid"),
    POSTPAID(2, "postpaid");

    private final int value;
    private final String name;

    UserType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** The type for the server's pay type in any case, or null for an unknown one. */
    public static UserType of(String payType) {
        for (UserType type : values()) {
            if (type.name.equals(payType.toLowerCase(Locale.ENGLISH))) return type;
        }
        return null;
    }
}
