// Stand-in for the scanner plugin's error log.
package com.google.android.gms.internal.mlkit_vision_common

import android.util.Log

object F2_2 {
    fun c(tag: String, message: String) {
        Log.e(tag, message)
    }
}
