/*
 * Resolves a possibly relative URI reference against a base URI string. parseUriParts splits each
 * string into four boundary indices. resolve picks a case from the reference's indices and splices
 * base and reference text into one builder, and removeDotSegments then edits that builder's path
 * range in place. resolveUri parses the result into an Android Uri.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

public abstract class UriResolver {
    // Returns the scheme colon, authority end, path end and fragment start of the given URI.
    private static int[] parseUriParts(String uriString) {
        int fragmentIndex;
        int pathIndex;
        int[] indices = new int[4];
        // Null or empty input gives a scheme index of -1 and zero for the other three, so resolve
        // treats an empty reference like a fragment-only one.
        if (TextUtils.isEmpty(uriString)) {
            indices[0] = -1;
            return indices;
        }
        int length = uriString.length();
        int hashIndex = uriString.indexOf('#');
        if (hashIndex == -1) {
            fragmentIndex = length;
        } else {
            fragmentIndex = hashIndex;
        }
        int queryIndex = uriString.indexOf('?');
        if (queryIndex == -1 || queryIndex > fragmentIndex) {
            queryIndex = fragmentIndex;
        }
        int schemeIndexLimit = uriString.indexOf('/');
        if (schemeIndexLimit == -1 || schemeIndexLimit > queryIndex) {
            schemeIndexLimit = queryIndex;
        }
        int schemeIndex = uriString.indexOf(':');
        // A colon counts as the scheme separator only before the first '/', '?' or '#'; in "a/b:c"
        // the colon at 3 comes after the slash at 1, so there is no scheme.
        if (schemeIndex > schemeIndexLimit) {
            schemeIndex = -1;
        }
        int secondSlashIndex = schemeIndex + 2;
        // With no scheme the index is -1, so this checks whether the string itself starts with two
        // slashes; otherwise the path starts right after the colon, or at 0.
        if (secondSlashIndex >= queryIndex || uriString.charAt(schemeIndex + 1) != '/' || uriString.charAt(secondSlashIndex) != '/') {
            pathIndex = schemeIndex + 1;
        } else {
            int authorityEnd = uriString.indexOf(47, schemeIndex + 3);
            if (authorityEnd == -1 || authorityEnd > queryIndex) {
                authorityEnd = queryIndex;
            }
            pathIndex = authorityEnd;
        }
        indices[0] = schemeIndex;
        indices[1] = pathIndex;
        indices[2] = queryIndex;
        indices[3] = fragmentIndex;
        return indices;
    }

    // Removes "." and ".." segments from the path between start and end.
    private static String removeDotSegments(StringBuilder sb, int start, int end) {
        // end is exclusive, and the returned text is the whole builder, including what lies before
        // start and from end onward.
        if (start >= end) {
            return sb.toString();
        }
        if (sb.charAt(start) == '/') {
            start++;
        }
        int segmentStart = start;
        int pos = start;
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
                // A ".." segment is deleted together with the segment before it, but never from
                // before start; "/a/b/../c" becomes "/a/c", and "/../a" becomes "/a".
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

    public static String resolve(String baseUri, String referenceUri) {
        int baseLimit;
        StringBuilder sb = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }
        String reference = referenceUri == null ? "" : referenceUri;
        int[] refIndices = parseUriParts(reference);
        // The builder is edited in place, so the return value of removeDotSegments is not needed
        // here.
        if (refIndices[0] != -1) {
            sb.append(reference);
            removeDotSegments(sb, refIndices[1], refIndices[2]);
            return sb.toString();
        }
        int[] baseIndices = parseUriParts(baseUri);
        if (refIndices[3] == 0) {
            return sb.append(baseUri, 0, baseIndices[3]).append(reference).toString();
        }
        if (refIndices[2] == 0) {
            return sb.append(baseUri, 0, baseIndices[2]).append(reference).toString();
        }
        // With no scheme, a non-zero path start means the reference begins with "//", so only the
        // base's scheme and colon are kept (or nothing, when the base has no scheme), and the
        // dot-segment range shifts by that prefix length.
        if (refIndices[1] != 0) {
            int baseSchemeEnd = baseIndices[0] + 1;
            return removeDotSegments(sb.append(baseUri, 0, baseSchemeEnd).append(reference), baseSchemeEnd + refIndices[1], refIndices[2] + baseSchemeEnd);
        } else if (reference.charAt(refIndices[1]) == '/') {
            return removeDotSegments(sb.append(baseUri, 0, baseIndices[1]).append(reference), baseIndices[1], baseIndices[1] + refIndices[2]);
        } else {
            int baseAuthorityStart = baseIndices[0] + 2;
            int basePathStart = baseIndices[1];
            if (baseAuthorityStart < basePathStart && basePathStart == baseIndices[2]) {
                return removeDotSegments(sb.append(baseUri, 0, basePathStart).append('/').append(reference), baseIndices[1], refIndices[2] + baseIndices[1] + 1);
            }
            // The base is kept through lastSlashIndex, which is searched backward from just before
            // its query; if nothing is found, the base is kept up to its path start.
            int lastSlashIndex = baseUri.lastIndexOf(47, baseIndices[2] - 1);
            if (lastSlashIndex == -1) {
                baseLimit = baseIndices[1];
            } else {
                baseLimit = lastSlashIndex + 1;
            }
            return removeDotSegments(sb.append(baseUri, 0, baseLimit).append(reference), baseIndices[1], baseLimit + refIndices[2]);
        }
    }

    public static Uri resolveUri(String baseUri, String referenceUri) {
        return Uri.parse(resolve(baseUri, referenceUri));
    }
}
