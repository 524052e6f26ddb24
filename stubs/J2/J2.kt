// Stand-in for Guava's listenable future.
package J2

import java.util.concurrent.Executor

/** A future that runs a listener on an executor once it is done, at once if it is. */
interface b_2 {
    fun b(listener: Runnable, executor: Executor)
}
