/*
 * Runs each job that the tests check and prints what comes back, prefixed with a step number from
 * 1 to 12 instead of asserting. The order is: the view check, the subtitle extractor and list
 * builder, surfaces, image readers, WebView registration, Dart replies, availability, the request
 * listener and shutdown. The availability source made for step 10 is also the CameraX source in
 * step 12, so it prints 2 first and 0 after the shutdown.
 */
package app.webview

import A0.CameraRepository
import android.util.Size
import android.widget.Button
import android.widget.TextView
import androidx.camera.camera2.internal.compat.e_2
import androidx.camera.core.impl.D_2
import androidx.camera.core.impl.g0_2
import com.google.android.gms.internal.mlkit_vision_barcode.K0_2
import com.google.common.collect.ImmutableList
import java.io.ByteArrayOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** Does the app's part: builds the real targets, calls every job through a PigeonMessageHandler and prints what comes back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    private val direct = K0_2.a()

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val views = PigeonMessageHandler(arrayOf<Class<*>>(TextView::class.java), 0)
        // A Button is a TextView subclass and is expected to match. A plain View and null are
        // expected not to match.
        for (view in listOf(Button(context), android.view.View(context), null)) {
            println("1 view check ${view?.javaClass?.simpleName}: ${views.a(view)}")
        }

        val out = ByteArrayOutputStream()
        // The seek time of 2,000,000 µs decides which samples are written. A sample is written
        // when its cue ends at or after this time.
        val extractor = t1.h(out).apply { j = 2_000_000 }
        val extract = PigeonMessageHandler(extractor, 19)
        val builder = ImmutableList.builder<t1.a_2>()
        // The cue at 0 ends at 1,000,000 and is only kept. The cue at 1,500,000 ends at 2,500,000
        // and is also written, so this prints 2 samples kept and one record's bytes.
        for (start in listOf(0L, 1_500_000L)) {
            val cues = t1.a_2(listOf("cue at $start"), start, 1_000_000)
            extract.accept(cues)
            PigeonMessageHandler(builder, 3).accept(cues)
        }
        println("2 extractor: ${extractor.c.size} samples kept, ${out.size()} bytes written")
        println("3 list builder: ${builder.build().size} cues")

        for (resolution in listOf(Size(640, 480), Size(1280, 720))) {
            val request = x.o0_2(resolution)
            PigeonMessageHandler(dev.steenbakker.mobile_scanner.g_2(), 0).b(request)
            println("4 surface for $resolution: ${request.surface?.isValid}")
            request.surface?.release()
        }

        val zsl = r.w0_2()
        val metadata = x.f0_2()
        // The third, closed reader makes acquire throw. The ring stays as it was and one
        // ZslControlImpl error is logged, then printed below.
        for (closed in listOf(false, false, true)) {
            // Each open reader yields "new", so the ring ends up holding two copies of "new".
            val reader = g0_2().apply { images.addAll(listOf("old", "new")); this.closed = closed }
            PigeonMessageHandler(zsl, 18).d(reader)
            println("5 zero-shutter-lag, reader closed=$closed: ring ${zsl.c.images}")
        }
        ShadowLog.getLogsForTag("ZslControlImpl").forEach { println("5 logged: ${it.msg}") }
        for (image in listOf("frame 1", "frame 2")) {
            PigeonMessageHandler(metadata, 6).d(g0_2().apply { images.add(image) })
        }
        println("6 metadata reader: count ${metadata.c}, images ${metadata.images}")

        val manager = h4.c_2()
        val storageApi = h4.i_2(h4.Registrar(manager))
        val clientApi = h4.n_2(h4.Registrar(manager))
        // The storage API registers a WebStorage under 1 and the client API registers a b0_2 under
        // 2. The last entry reuses id 1, which is refused and answered with an error list.
        for ((kind, api, id) in listOf(Triple(8, storageApi, 1L), Triple(11, clientApi, 2L), Triple(11, clientApi, 1L))) {
            // Prints step 7 for kind 8 and step 8 for kind 11, and shows only the first two
            // entries of each reply list.
            PigeonMessageHandler(api, kind).e(listOf(id), X3.s_2 { println("${if (kind == 8) 7 else 8} register $id: ${(it as List<*>).take(2)}") })
        }

        // An empty list is a success, a three-entry list carries Dart's error, and a value that is
        // not a list gives a channel error.
        for (reply in listOf(emptyList<Any?>(), listOf("bad", "Dart failed", null), "not a list")) {
            PigeonMessageHandler(h4.f_2 { println("9 reply $reply: $it") }, 7).l(reply)
        }

        val source = H1.b_2(direct, 2)
        val availability = T.i_2()
        println("10 ${PigeonMessageHandler(source, 17).w(availability)}: ${availability.future.get()}")

        val listener = e_2()
        val request = T.i_2()
        println("11 ${PigeonMessageHandler(listener, 21).w(request)}")
        listener.onRequestComplete()
        println("11 request done: ${request.future.isDone}")

        val cameras = listOf(D_2(), D_2())
        // Registers the cameras under ids "0" and "1".
        val repository = CameraRepository().apply { cameras.forEachIndexed { i, camera -> b["$i"] = camera } }
        val shutdown = PigeonMessageHandler(x.w_2(source, repository, direct), 0)
        val first = T.i_2()
        val second = T.i_2()
        // The second call is expected to reuse the pending deinit, so neither future is done until
        // both cameras close.
        println("12 ${shutdown.w(first)}, again: ${shutdown.w(second)}")
        cameras.forEach { camera ->
            camera.close()
            println("12 a camera closed: shutdown done ${first.future.isDone}, repeat done ${second.future.isDone}")
        }
        println("12 available after shutdown: ${source.available}")
    }
}
