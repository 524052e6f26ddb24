// Stand-in for the WebView plugin's Dart APIs, instance manager, callback and error.
package h4

import android.webkit.WebViewClient

/** The instance manager: the instances registered for Dart, by identifier. */
class c_2 {
    val instances = HashMap<Long, Any>()

    /** Registers [instance] under [identifier]; an identifier already in use is refused. */
    fun a(identifier: Long, instance: Any) {
        require(identifier !in instances) { "Identifier $identifier is already in use" }
        instances[identifier] = instance
    }
}

/** What an API registers its instances with: [b] is the instance manager. */
class Registrar(val b: Any?)

/** WebStorage's API. */
class i_2(val a: Registrar)

/** The API whose default constructor makes a [b0_2]. */
class n_2(val a: Registrar)

/** The WebViewClient made for Dart, keeping its [api]. */
class b0_2(val api: n_2) : WebViewClient()

/** Takes the result of a call to Dart. */
fun interface f_2 {
    fun invoke(result: Result<Unit>)
}

/** The error Dart reports. */
class a_2(val code: String, message: String, val details: String?) : Throwable(message)
