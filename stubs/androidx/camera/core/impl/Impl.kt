// Stand-ins for CameraX devices (a camera, its image reader) and its image-ready listener and runnable.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture

/** Stand-in for a camera: [release] gives a future that is done once the device calls [close]. */
class D_2 {
    private val closed = T.i_2()

    fun release(): ListenableFuture<*> = closed.future

    fun close() {
        closed.set(null)
    }
}

/** Completes [completer]: kind 20 with the camera availability of [target], kind 28 (shutdown) with null. */
class U_2(val target: Any?, val kind: Int, val completer: T.i_2) : Runnable {
    override fun run() {
        when (kind) {
            20 -> completer.set((target as H1.b_2).available)
            else -> completer.set(null)
        }
    }
}

/** An image reader has an image ready. */
interface f0_2 {
    fun d(imageReader: g0_2)
}

/** Stand-in for the camera's image reader: holds the [images] the camera made; reads fail once [closed]. */
class g0_2 {
    val images = ArrayList<Any>()
    var closed = false

    /** The newest image, dropping the older ones; null when there is none. */
    fun acquireLatestImage(): Any? {
        check(!closed) { "image reader is closed" }
        val latest = images.lastOrNull()
        images.clear()
        return latest
    }
}
