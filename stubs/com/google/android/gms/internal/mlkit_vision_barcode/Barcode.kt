// Stand-in for the scanner plugin's reply lists, future maker and direct executor.
package com.google.android.gms.internal.mlkit_vision_barcode

import android.util.Log
import com.google.common.util.concurrent.ListenableFuture
import h4.a_2
import java.util.concurrent.Executor

object u8 {
    /** The success reply: [result]. */
    fun a(result: Any?): List<Any?> = listOf(result)
}

object K7 {
    /** The error reply: code, message and details. */
    fun a(e: Throwable): List<Any?> =
        if (e is a_2) listOf(e.code, e.message, e.details)
        else listOf(e.javaClass.simpleName, e.toString(), Log.getStackTraceString(e))
}

object u5 {
    /** Makes a completer, hands it to [resolver] and returns its future. */
    fun a(resolver: T.k_2): ListenableFuture<*> {
        val completer = T.i_2()
        resolver.w(completer)
        return completer.future
    }
}

object K0_2 {
    /** An executor that runs each task at once on the calling thread. */
    fun a(): Executor = Executor { it.run() }
}
