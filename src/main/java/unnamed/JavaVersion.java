package unnamed;

/**
 * Determines the major version of the running Java platform.
 */
public abstract class JavaVersion {
    /**
     * This is computed once, when the class loads, from the java.version system property.
     */
    private static final int JAVA_VERSION = detectJavaVersion();

    private static int detectJavaVersion() {
        return parseVersion(System.getProperty("java.version"));
    }

    /**
     * Reads the integer at the start of str. Returns -1 if there are no leading digits.
     */
    private static int parseLeadingDigits(String str) {
        try {
            StringBuilder n = new StringBuilder();

            for (int i = 0; i < str.length(); ++i) {
                char d = str.charAt(i);
                if (!Character.isDigit(d)) {
                    break;
                }
                n.append(d);
            }

            // With no leading digits the builder is empty, and parseInt("") throws; so do digit
            // runs beyond int range. Both cases return -1.
            return Integer.parseInt(n.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static boolean isAtLeastJava9() {
        return JAVA_VERSION >= 9;
    }

    /**
     * Parses the major version from values like "1.8.0_151" or "11.0.2"; returns -1 on failure.
     */
    private static int parseMajorVersion(String javaVersion) {
        try {
            String[] parts;
            // A limit of 3 gives "1.8.0_151" -> ["1", "8", "0_151"], which yields 8. "11.0.2"
            // yields 11.
            parts = javaVersion.split("[._]", 3);
            int firstVer = Integer.parseInt(parts[0]);
            if (firstVer == 1 && parts.length > 1) {
                return Integer.parseInt(parts[1]);
            }
            return firstVer;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static int parseVersion(String version) {
        int parsedVersion = parseMajorVersion(version);
        if (parsedVersion == -1) {
            // This catches values like "17-ea": the first parse fails, and the leading digits give
            // 17.
            parsedVersion = parseLeadingDigits(version);
        }

        // If both parsers fail, 6 is assumed, so isAtLeastJava9 returns false.
        return parsedVersion == -1 ? 6 : parsedVersion;
    }
}
