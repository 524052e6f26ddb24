// Stand-in for the futures helper that holds a done future; Guava makes the future.
package F

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object k_2 {
    /** A future that is already done, with no value. */
    @JvmField
    val c: ListenableFuture<*> = Futures.immediateFuture(null)
}
