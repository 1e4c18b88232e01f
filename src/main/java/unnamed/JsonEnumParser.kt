/*
 * Maps the int stored under key to a ComparisonOperator, using Equals' value when the object is
 * null or the key is absent.
 */
package unnamed

import org.json.JSONObject

fun JSONObject?.parseEnum(key: String): ComparisonOperator {
    return ComparisonOperator.fromValue(
        this?.optInt(key, ComparisonOperator.Equals.value) ?: ComparisonOperator.Equals.value
    )
}
