// Stand-in for CameraX's camera2 request-complete listener.
package androidx.camera.camera2.internal.compat

/** Keeps the completer [b] until the request finishes. */
class e_2 {
    var b: T.i_2? = null

    fun onRequestComplete() {
        b?.set(null)
    }
}
