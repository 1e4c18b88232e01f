package unnamed;

/**
 * Represents the category of data, i.e. Custom Data, Operational Data or both.
 */
public enum DataCategory {
    CustomData("custom_data"),

    OperationalData("operational_data"),

    CustomAndOperationalData("custom_and_operational_data");

    /**
     * Store the value of category
     */
    private final String value;

    /**
     * Each constant keeps a snake_case string form, such as "custom_data".
     */
    DataCategory(String value) {
        this.value = value;
    }
}
