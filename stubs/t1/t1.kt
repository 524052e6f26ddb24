// Stand-in for media3's subtitle extractor, its samples and timed cues.
package t1

import java.io.DataOutputStream
import java.io.OutputStream

/** Cues [a] shown from [b] for [c] microseconds, until [d]. */
class a_2(val a: List<CharSequence>, val b: Long, val c: Long) {
    val d = b + c
}

/** A sample: its time and encoded bytes. */
class g_2(val timeUs: Long, val data: ByteArray)

/** The subtitle extractor: [c] keeps every sample, [j] is the seek time, [b] writes a sample to [output]. */
class h(output: OutputStream) {
    val c = ArrayList<g_2>()
    var j = -9223372036854775807L
    private val output = DataOutputStream(output)

    fun b(sample: g_2) {
        output.writeLong(sample.timeUs)
        output.writeInt(sample.data.size)
        output.write(sample.data)
        output.flush()
    }
}
