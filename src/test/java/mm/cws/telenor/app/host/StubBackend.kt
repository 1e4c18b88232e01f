package mm.cws.telenor.app.host

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * The stand-in backend (stubs/backend/server.py) run as a child process on a free port, with its
 * control API for setting the state a test needs.
 */
class StubBackend private constructor(private val process: Process, val port: Int) {
    val apiUrl = "http://127.0.0.1:$port/api/"

    fun get(path: String): String = request("GET", path, null)

    fun post(path: String, json: String): String = request("POST", path, json)

    private fun request(method: String, path: String, json: String?): String {
        val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream?.bufferedReader()?.use { it.readText() }.orEmpty()
    }

    fun stop() = process.destroy()

    companion object {
        fun start(): StubBackend {
            val process = ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                .directory(File(System.getProperty("user.dir")))
                .redirectErrorStream(true)
                .start()
            val reader = process.inputStream.bufferedReader()
            val first = reader.readLine() ?: error("the stand-in backend did not start")
            val port = first.removePrefix("LISTENING ").trim().toInt()
            // keep draining its log so the process never blocks on a full pipe
            Thread { reader.forEachLine { if (System.getProperty("backend.log") != null) println("backend: $it") } }
                .apply { isDaemon = true }.start()
            return StubBackend(process, port)
        }
    }
}
