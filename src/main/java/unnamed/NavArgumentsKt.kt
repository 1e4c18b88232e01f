/*
 * Keeps entries whose value returns false from both d() and b(), then returns the keys the
 * callback reports as missing.
 */
package unnamed

fun Map<String, androidx.navigation.b?>.findMissingArguments(
    isArgumentMissing: (key: String) -> Boolean
): List<String> {
    val requiredArgs = filter { (_, value) ->
        !value!!.d() && !value.b()
    }
    return requiredArgs.keys.filter { key ->
        isArgumentMissing(key)
    }
}
