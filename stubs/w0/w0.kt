// Stand-in for media3's consumer.
package w0

interface f_2 {
    fun accept(value: Any?)
}
