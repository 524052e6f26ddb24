// Stand-in for CameraX's camera availability source.
package H1

import java.util.concurrent.Executor

/** How many cameras are [available]; fetches of it run on [b]. */
class b_2(val b: Executor, @Volatile var available: Int) {
    /** Stops the source: no camera is left available. */
    fun e() {
        available = 0
    }
}
