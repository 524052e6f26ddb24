// Stand-in for Guava's immediate future.
package F

object k_2 {
    /** A future that is already done, with no value. */
    @JvmField
    val c: J2.b_2 = T.i_2().apply { set(null) }
}
