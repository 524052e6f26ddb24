// Stand-in for the scanner plugin's preview surface provider.
package dev.steenbakker.mobile_scanner

import android.graphics.SurfaceTexture
import android.view.Surface
import x.o0_2

class g_2 {
    /** Gives [request] a surface whose buffers have the size it asks for. */
    fun b(request: o0_2) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        request.surface = Surface(texture)
    }
}
