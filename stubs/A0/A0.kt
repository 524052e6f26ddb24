// Stand-in for CameraX's camera repository and the callbacks of its deinit.
package A0

import androidx.camera.core.impl.D_2
import com.google.common.util.concurrent.ListenableFuture

/**
 * The cameras by id in [b], under lock [a]; [c] holds those being released, [d] the pending deinit
 * future and [completer] its completer.
 */
class CameraRepository {
    val a = Any()
    val b = LinkedHashMap<String, D_2>()
    val c = HashSet<D_2>()
    var d: ListenableFuture<*>? = null
    var completer: T.i_2? = null
}

/** Keeps the deinit's completer on the repository [target]. */
class e_2(val target: Any?, val kind: Int) : T.k_2 {
    override fun w(completer: T.i_2): Any? {
        val repository = target as CameraRepository
        synchronized(repository.a) {
            repository.completer = completer
        }
        return "CameraRepository-deinit"
    }
}

/** Runs once [camera] is released: drops it from the repository [target], ending the deinit with the last one. */
class q_2(val target: Any?, val kind: Int, val camera: D_2) : Runnable {
    override fun run() {
        val repository = target as CameraRepository
        synchronized(repository.a) {
            repository.c.remove(camera)
            if (repository.c.isEmpty()) {
                repository.completer?.set(null)
                repository.completer = null
                repository.d = null
            }
        }
    }
}
