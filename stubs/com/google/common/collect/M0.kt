// Stand-in for Guava's immutable list builder.
package com.google.common.collect

/** A list builder: [d] appends to [elements], which keeps their order. */
class M0 {
    val elements = ArrayList<Any?>()

    fun d(element: Any?) {
        elements.add(element)
    }
}
