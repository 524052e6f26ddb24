// Stand-in for CameraX's zero-shutter-lag control and its image ring buffer.
package r

/** Zero-shutter-lag control: [c] keeps the newest images. */
class w0_2 {
    val c = RingBuffer(3)
}

/** Keeps the newest [capacity] images, dropping the oldest when full. */
class RingBuffer(val capacity: Int) {
    val images = ArrayDeque<Any>()

    fun u(image: Any) {
        if (images.size == capacity) images.removeFirst()
        images.addLast(image)
    }
}
