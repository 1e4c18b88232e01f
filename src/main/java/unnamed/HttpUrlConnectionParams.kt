/*
 * Mutable holder for connection timeouts, cache and input flags, and request entries.
 */
package unnamed

data class HttpUrlConnectionParams(
  var connectTimeout: Int = 0,
  var readTimeout: Int = 0,
  var useCaches: Boolean = false,
  var doInput: Boolean = false,
  var requestMap: Map<String, String?> = emptyMap(),
)
