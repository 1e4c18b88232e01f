/*
 * Runs HTTP requests one at a time on a single background thread and reports each outcome to an
 * EventListener as an ItemsState. sendRequest only wraps its arguments in an HttpRequestTask and
 * queues it, so it returns at once and the listener is called later on the executor thread. A task
 * sends the optional JSON body, then on status 200 parses a JSON array into TPayService items. On
 * other statuses it reads a message from the error body and keeps the status code, and any
 * exception becomes an error event with no code.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class HttpExecutor {
    private val executor: Executor = Executors.newSingleThreadExecutor()

    fun sendRequest(
        url: String,
        method: String,
        isPrivate: Boolean,
        headers: HashMap<String, String>?,
        json: String?,
        completionResponse: EventListener
    ) {
        executor.execute(HttpRequestTask(url, method, headers, json, completionResponse))
    }

    private class HttpRequestTask(
        private val url: String, private val method: String,
        private val map: HashMap<String, String>?, private val jsonInput: String?,
        private val callback: EventListener
    ) : Runnable {
        override fun run() {
            // Built outside the try, so a malformed URL throws out of run and the listener gets no
            // event.
            val urlObj = URL(url)
            try {
                // Non-HTTP connections are silently ignored
                val connection = FirebasePerfUrlConnection.instrument(urlObj.openConnection()) as? HttpURLConnection
                    ?: return
                connection.requestMethod = method
                map?.forEach { (key, value) ->
                    connection.setRequestProperty(key, value)
                }
                // Enable output and input
                connection.doOutput = true
                connection.doInput = true
                // Writing the body opens the connection implicitly and needs doOutput set above;
                // with no body nothing is written.
                jsonInput?.let { connection.outputStream.write(it.toByteArray(Charsets.UTF_8)) }
                connection.connect()
                // Only 200 counts as success; any other status, including other 2xx codes, goes to
                // the error branch.
                if (connection.responseCode == HttpURLConnection.HTTP_OK) { //success
                    val response = StringBuffer()
                    val br = BufferedReader(InputStreamReader(connection.inputStream))
                    br.forEachLine {
                        response.append(it)
                    }
                    println("DataResponse:: $response")
                    // Lines are joined without separators, and the body must be a top-level JSON
                    // array or the catch below reports the parse failure.
                    val jsonArray = JSONArray(response.toString())
                    val services = mutableListOf<TPayService>()
                    for (i in 0 until jsonArray.length()) {
                        val currencyObj = jsonArray.getJSONObject(i)
                        // Values are passed positionally to TPayService in the order read here; a
                        // missing key throws and the whole response becomes an error event.
                        val id = currencyObj.getString("name")
                        val name = currencyObj.getString("image")
                        val detail = currencyObj.getString("desc")
                        services.add(TPayService(id, name, detail))
                    }
                    val model = ItemsState()
                    model.setItems(services)
                    model.setError(null)
                    model.setCode(null)
                    callback.onEvent(model)

                } else {
                    val response = StringBuffer()
                    val br = BufferedReader(InputStreamReader(connection.errorStream))
                    br.forEachLine {
                        response.append(it)
                    }
                    val jsonObject = JSONObject(response.toString())
                    // Throws when errorCode is absent; such error bodies are reported by the catch below.
                    jsonObject.getString("errorCode")
                    val msg = jsonObject.getString("message")
                    val model = ItemsState()
                    model.setItems(null)
                    model.setError(Error(msg))
                    model.setCode(connection.responseCode)
                    callback.onEvent(model)
                    println("ErrorResponse:: $response")
                }
            } catch (e: Exception) {
                // Failures are printed and reported to the listener as an error event.
                print("MError::${e.localizedMessage}")
                val model = ItemsState()
                model.setItems(null)
                model.setError(Error(e.localizedMessage))
                model.setCode(null)
                callback.onEvent(model)
            }
        }

    }

}
