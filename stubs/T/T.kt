// Stand-in for the futures adapter: a completer and the resolver that is handed one.
package T

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** The completer of a future, and that future: [set] completes it once. */
class i_2 : J2.b_2 {
    val future = CompletableFuture<Any?>()

    fun set(value: Any?): Boolean = future.complete(value)

    override fun b(listener: Runnable, executor: Executor) {
        future.thenRunAsync(listener, executor)
    }
}

/** Starts the work behind a future and returns a label for it. */
fun interface k_2 {
    fun w(completer: i_2): Any?
}
