// Stand-in for the futures adapter: a completer and the resolver that is handed one.
package T

import com.google.common.util.concurrent.SettableFuture

/** The completer of a future, and that future: [set] completes it once. */
class i_2 {
    val future: SettableFuture<Any?> = SettableFuture.create()

    fun set(value: Any?): Boolean = future.set(value)
}

/** Starts the work behind a future and returns a label for it. */
fun interface k_2 {
    fun w(completer: i_2): Any?
}
