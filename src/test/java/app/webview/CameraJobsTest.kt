/*
 * Checks, under Robolectric, the camera-side jobs that a PigeonMessageHandler runs on a target
 * chosen by its kind number: giving a surface to a request, taking in images for zero-shutter-lag
 * and metadata, fetching availability, keeping a request's completer, and shutting down two
 * cameras. Each test builds the target, wraps it with a kind, makes one handler call and then
 * reads the target's state or the completer's future. The shutdown test uses a direct executor, so
 * completion happens inside the camera close calls.
 */
package app.webview

import A0.CameraRepository
import android.util.Size
import androidx.camera.camera2.internal.compat.e_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.g0_2
import com.google.android.gms.internal.mlkit_vision_barcode.K0_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
    /**
     * Runs each task at once on the calling thread, so a future completed through it is already
     * done by the next assertion.
     */
    private val direct = K0_2.a()

    /**
     * acquireLatestImage on this reader returns the last value given and clears the rest, or
     * returns null when none were given.
     */
    private fun reader(vararg images: Any) = g0_2().apply { this.images.addAll(images) }

    @Test
    fun scannerGivesTheRequestASurface() {
        val request = x.o0_2(Size(640, 480))
        PigeonMessageHandler(dev.steenbakker.mobile_scanner.g_2(), 0).b(request)
        val surface = request.surface!!
        assertTrue(surface.isValid)
        // The shadow's texture shows the surface is backed by a SurfaceTexture, not just a valid
        // handle.
        assertTrue(shadowOf(surface).surfaceTexture != null)
        surface.release()
    }

    @Test
    fun zeroShutterLagKeepsTheNewestImagesAndLogsAFailedAcquire() {
        val zsl = r.w0_2()
        val handler = PigeonMessageHandler(zsl, 18)
        // This reader yields "a" and drops "stale". The empty reader after it yields null and adds
        // nothing to the ring.
        handler.d(reader("stale", "a"))
        handler.d(reader())
        // The ring holds three, so pushing b, c and d evicts "a", leaving [b, c, d].
        for (image in listOf("b", "c", "d")) handler.d(reader(image))
        assertEquals(listOf("b", "c", "d"), zsl.c.images.toList())

        // A closed reader makes acquireLatestImage throw, and the test expects the ring unchanged
        // and exactly one ZslControlImpl log line mentioning "closed".
        handler.d(reader("e").apply { closed = true })
        assertEquals(listOf("b", "c", "d"), zsl.c.images.toList())
        assertTrue(ShadowLog.getLogsForTag("ZslControlImpl").single().msg.contains("closed"))
    }

    @Test
    fun metadataReaderCountsAndTakesInTheImage() {
        val metadata = x.f0_2()
        PigeonMessageHandler(metadata, 6).d(reader("old", "frame"))
        assertEquals(1, metadata.c)
        // Only the newest image, "frame", is taken in, and "old" is dropped.
        assertEquals(listOf("frame"), metadata.images)
    }

    @Test
    fun availabilityFetchCompletesOnTheSourcesExecutor() {
        val tasks = ArrayList<Runnable>()
        val completer = T.i_2()
        // The executor only records tasks, so the completer stays pending until the recorded task
        // runs. The call itself returns a label string.
        val label = PigeonMessageHandler(H1.b_2({ tasks += it }, 2), 17).w(completer)
        assertEquals("FetchData for CameraAvailability", label)
        assertFalse(completer.future.isDone)
        tasks.single().run()
        // 2 is the available count the source was built with.
        assertEquals(2, completer.future.get())
    }

    @Test
    fun requestCompleteListenerKeepsTheCompleterUntilTheRequestFinishes() {
        val listener = e_2()
        val completer = T.i_2()
        PigeonMessageHandler(listener, 21).w(completer)
        assertSame(completer, listener.b)
        listener.onRequestComplete()
        assertTrue(completer.future.isDone)
    }

    @Test
    fun shutdownCompletesAfterEveryReleaseAndARepeatReusesThePendingDeinit() {
        val cameras = listOf(D_2(), D_2())
        val repository = CameraRepository().apply { b["0"] = cameras[0]; b["1"] = cameras[1] }
        val source = H1.b_2(direct, 2)
        val handler = PigeonMessageHandler(x.w_2(source, repository, direct), 0)
        val first = T.i_2()
        val second = T.i_2()
        handler.w(first)
        // A second shutdown while the first is pending is expected to leave the same deinit future
        // in d, not start another.
        val pending = repository.d
        handler.w(second)
        assertSame(pending, repository.d)
        assertEquals(0, source.available)

        // Both shutdown futures are expected to finish only when the last camera closes, after
        // which d is cleared and the releasing set is empty.
        cameras[0].close()
        assertFalse(first.future.isDone || second.future.isDone)
        cameras[1].close()
        assertTrue(first.future.isDone && second.future.isDone)
        assertNull(repository.d)
        assertTrue(repository.c.isEmpty())

        // With no cameras left and no pending deinit, another shutdown is expected to finish at
        // once.
        val idle = T.i_2()
        handler.w(idle)
        assertTrue(idle.future.isDone)
    }
}
