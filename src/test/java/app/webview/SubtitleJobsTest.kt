/*
 * Checks the two cue jobs: kind 19 hands timed cues to a subtitle extractor, and kind 3 adds them
 * to an ImmutableList builder. The extractor test reads the output stream back with a
 * DataInputStream to compare it against the kept samples.
 */
package app.webview

import com.google.common.collect.ImmutableList
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SubtitleJobsTest {
    @Test
    fun extractorKeepsEverySampleAndWritesThoseAtOrPastTheSeekTime() {
        val out = ByteArrayOutputStream()
        val extractor = t1.h(out).apply { j = 2_000_000 }
        val handler = PigeonMessageHandler(extractor, 19)
        // This cue ends at 1,000,000, before the seek time of 2,000,000, so it is kept but not
        // written.
        handler.accept(t1.a_2(listOf("early"), 0, 1_000_000))
        assertEquals(1, extractor.c.size)
        assertEquals(0, out.size())

        // This cue ends exactly at 2,000,000, and that counts as reaching the seek time, so it is
        // written.
        handler.accept(t1.a_2(listOf("at seek"), 1_000_000, 1_000_000))
        // Setting j back to the extractor's initial value is expected to let the 5,000,000 cue be
        // written as well.
        extractor.j = -9223372036854775807L
        handler.accept(t1.a_2(listOf("unset"), 5_000_000, 500_000))

        assertEquals(3, extractor.c.size)
        val written = DataInputStream(out.toByteArray().inputStream())
        // Each record is a long time, an int length and that many bytes, matching the layout
        // t1.h.b writes. Only the last two samples are expected there.
        for (sample in extractor.c.drop(1)) {
            assertEquals(sample.timeUs, written.readLong())
            assertArrayEquals(sample.data, ByteArray(written.readInt()).also { written.readFully(it) })
        }
        assertEquals(0, written.available())
        // A sample's data is the cue encoding of its duration and its text.
        assertArrayEquals(i3.a_2.h(1_000_000, listOf("at seek")), extractor.c[1].data)
    }

    @Test
    fun listBuilderGetsTheTimedCues() {
        val builder = ImmutableList.builder<t1.a_2>()
        val cues = t1.a_2(listOf("hello"), 0, 1)
        PigeonMessageHandler(builder, 3).accept(cues)
        assertEquals(listOf(cues), builder.build())
    }
}
