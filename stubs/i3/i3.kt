// Stand-in for media3's cue encoder.
package i3

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

object a_2 {
    /** Encodes the duration and the cues' text into bytes that a DataInputStream reads back. */
    fun h(durationUs: Long, cues: List<CharSequence>): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeLong(durationUs)
            out.writeInt(cues.size)
            cues.forEach { out.writeUTF(it.toString()) }
        }
        return bytes.toByteArray()
    }
}
