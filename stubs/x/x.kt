// Stand-in for CameraX's core: surface provider and request, metadata image reader, and CameraX.
package x

import android.util.Size
import android.view.Surface
import androidx.camera.core.impl.g0_2
import java.util.concurrent.Executor

/** A camera asks for a surface. */
interface F_2 {
    fun b(request: o0_2)
}

/** A camera's surface request: the [resolution] it asks for and the [surface] it was given. */
class o0_2(val resolution: Size) {
    var surface: Surface? = null
}

/** The metadata image reader: counts ready images in [c] under [a] and keeps those it takes in. */
class f0_2 {
    val a = Any()
    var c = 0
    val images = ArrayList<Any>()

    fun d(imageReader: g0_2) {
        synchronized(a) {
            imageReader.acquireLatestImage()?.let { images.add(it) }
        }
    }
}

/** CameraX: [n] its camera availability, [a_6] its cameras, [d] the executor its shutdown completes on. */
class w_2(val n: H1.b_2, val a_6: A0.CameraRepository, val d: Executor)
