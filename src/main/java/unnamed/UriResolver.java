package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public abstract class UriResolver {
    // Returns the scheme colon, authority end, path end and fragment start of the given URI.
    private static int[] parseUriParts(String str) {
        int fragmentIndex;
        int i;
        int[] iArr = new int[4];
        // Empty input sets only the first slot to -1, and the rest stay 0.
        if (TextUtils.isEmpty(str)) {
            iArr[0] = -1;
            return iArr;
        }
        int length = str.length();
        int indexOf = str.indexOf('#');
        if (indexOf == -1) {
            fragmentIndex = length;
        } else {
            fragmentIndex = indexOf;
        }
        int indexOf2 = str.indexOf('?');
        if (indexOf2 == -1 || indexOf2 > fragmentIndex) {
            indexOf2 = fragmentIndex;
        }
        int indexOf3 = str.indexOf('/');
        if (indexOf3 == -1 || indexOf3 > indexOf2) {
            indexOf3 = indexOf2;
        }
        int indexOf4 = str.indexOf(':');
        // A colon after the first '/' or '?' belongs to the path or query, so no scheme is
        // recorded.
        if (indexOf4 > indexOf3) {
            indexOf4 = -1;
        }
        int i2 = indexOf4 + 2;
        if (i2 >= indexOf2 || str.charAt(indexOf4 + 1) != '/' || str.charAt(i2) != '/') {
            i = indexOf4 + 1;
        } else {
            int indexOf5 = str.indexOf(47, indexOf4 + 3);
            if (indexOf5 == -1 || indexOf5 > indexOf2) {
                indexOf5 = indexOf2;
            }
            i = indexOf5;
        }
        iArr[0] = indexOf4;
        iArr[1] = i;
        iArr[2] = indexOf2;
        iArr[3] = fragmentIndex;
        return iArr;
    }

    // Removes "." and ".." segments from the path between start and end.
    private static String removeDotSegments(StringBuilder sb, int start, int end) {
        if (start >= end) {
            return sb.toString();
        }
        if (sb.charAt(start) == '/') {
            start++;
        }
        int segmentStart = start;
        int pos = start;
        // end is reduced by each deletion so that it keeps pointing at the path end inside the
        // mutated builder.
        while (pos <= end) {
            int nextSegmentStart;
            if (pos == end) {
                nextSegmentStart = pos;
            } else if (sb.charAt(pos) == '/') {
                nextSegmentStart = pos + 1;
            } else {
                pos++;
                continue;
            }
            if (pos == segmentStart + 1 && sb.charAt(segmentStart) == '.') {
                sb.delete(segmentStart, nextSegmentStart);
                end -= nextSegmentStart - segmentStart;
                pos = segmentStart;
            } else if (pos == segmentStart + 2 && sb.charAt(segmentStart) == '.' && sb.charAt(segmentStart + 1) == '.') {
                // ".." removes the previous segment but never deletes before start.
                int previousStart = sb.lastIndexOf("/", segmentStart - 2) + 1;
                int deleteFrom = previousStart > start ? previousStart : start;
                sb.delete(deleteFrom, nextSegmentStart);
                end -= nextSegmentStart - deleteFrom;
                segmentStart = previousStart;
                pos = previousStart;
            } else {
                pos++;
                segmentStart = pos;
            }
        }
        return sb.toString();
    }

    public static String resolve(String str, String str2) {
        int i;
        StringBuilder sb = new StringBuilder();
        if (str == null) {
            str = "";
        }
        String str3 = str2 == null ? "" : str2;
        int[] parseUriParts = parseUriParts(str3);
        // A reference with its own scheme ignores the base apart from dot removal.
        if (parseUriParts[0] != -1) {
            sb.append(str3);
            removeDotSegments(sb, parseUriParts[1], parseUriParts[2]);
            return sb.toString();
        }
        int[] parseUriParts2 = parseUriParts(str);
        // A fragment-only reference keeps the base up to its fragment; a query-only reference
        // keeps it up to its query.
        if (parseUriParts[3] == 0) {
            return sb.append(str, 0, parseUriParts2[3]).append(str3).toString();
        }
        if (parseUriParts[2] == 0) {
            return sb.append(str, 0, parseUriParts2[2]).append(str3).toString();
        }
        // A reference with an authority keeps only the base scheme.
        if (parseUriParts[1] != 0) {
            int i2 = parseUriParts2[0] + 1;
            return removeDotSegments(sb.append(str, 0, i2).append(str3), i2 + parseUriParts[1], parseUriParts[2] + i2);
        } else if (str3.charAt(parseUriParts[1]) == '/') {
            return removeDotSegments(sb.append(str, 0, parseUriParts2[1]).append(str3), parseUriParts2[1], parseUriParts2[1] + parseUriParts[2]);
        } else {
            int i3 = parseUriParts2[0] + 2;
            int i4 = parseUriParts2[1];
            // When the base has an authority but an empty path, a '/' is inserted before the
            // relative path.
            if (i3 < i4 && i4 == parseUriParts2[2]) {
                return removeDotSegments(sb.append(str, 0, i4).append('/').append(str3), parseUriParts2[1], parseUriParts[2] + parseUriParts2[1] + 1);
            }
            // Otherwise the reference replaces everything after the last '/' in the base path.
            int lastIndexOf = str.lastIndexOf(47, parseUriParts2[2] - 1);
            if (lastIndexOf == -1) {
                i = parseUriParts2[1];
            } else {
                i = lastIndexOf + 1;
            }
            return removeDotSegments(sb.append(str, 0, i).append(str3), parseUriParts2[1], i + parseUriParts[2]);
        }
    }

    public static Uri resolveUri(String str, String str2) {
        return Uri.parse(resolve(str, str2));
    }
}
