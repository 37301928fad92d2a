package com.galsabex.lastminuteflights

import android.content.Context
import java.net.ServerSocket
import java.net.Socket

/**
 * Starts the API server stand-in (stubs/server) once per test JVM on a free local port and points
 * the app's base-URL setting at it.
 */
object TestServer {
    val baseUrl: String by lazy {
        val port = ServerSocket(0).use { it.localPort }
        val process = ProcessBuilder("java", "stubs/server/ApiServer.java", port.toString())
            .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        for (attempt in 0 until 300) {
            if (runCatching { Socket("127.0.0.1", port).close() }.isSuccess) break
            Thread.sleep(100)
        }
        "http://127.0.0.1:$port/"
    }

    /** Call before the app's components first build the API client. */
    fun useIn(context: Context) {
        context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE).edit().putString("base_url", baseUrl).commit()
    }
}
