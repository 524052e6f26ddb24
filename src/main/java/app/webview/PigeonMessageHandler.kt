/*
 * Dispatches callbacks from several interfaces through one object: the constructor's kind picks
 * the branch, and target is cast to whatever type that branch expects. Timed entries are appended
 * to a list or builder, and image-reader events are either forwarded or counted. Host messages
 * register an instance under a numeric identifier and then reply, and channel replies become
 * success or failure results. Calls that take a completer start work and return a descriptive
 * label. The object holds only target and kind, so state changes happen on objects reached through
 * target, sometimes under their own locks, and a kind that does not match target's real type fails
 * with a ClassCastException at the cast.
 */
package app.webview

import android.view.View
import android.webkit.WebStorage

import androidx.camera.core.impl.U_2
import androidx.camera.core.impl.f0_2
import androidx.camera.core.impl.g0_2
import androidx.camera.camera2.internal.compat.e_2

import com.google.android.gms.internal.mlkit_vision_barcode.K0_2
import com.google.android.gms.internal.mlkit_vision_barcode.K7
import com.google.android.gms.internal.mlkit_vision_barcode.u5
import com.google.android.gms.internal.mlkit_vision_barcode.u8
import com.google.android.gms.internal.mlkit_vision_common.F2_2
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture

import r.w0_2

import x.o0_2

/**
 * Shared callback object; [kind] selects which of the implemented callbacks' behaviour applies to [target].
 */
class PigeonMessageHandler(
    val target: Any?, val kind: Int
) : Y3.c_2, Y3.b_2, i4.c_2, T.k_2, f0_2, w0.f_2, x.F_2 {

    /**
     * Target must be an array of classes. The result is true when view is an instance of at least
     * one of them, so an empty array or a null view always gives false, because isInstance(null)
     * is false.
     */
    override fun a(view: View?): Boolean {
        return (target as Array<Class<*>>).any { it.isInstance(view) }
    }

    override fun accept(value: Any?) {
        // Both branches expect a t1.a_2. Kind 19 turns it into a sample for an extractor, and
        // every other kind only collects it.
        val timedCues = value as t1.a_2
        when (kind) {
            19 -> {
                val extractor = target as t1.h
                val startTime = timedCues.b
                val cues = timedCues.a
                // The encoded payload is built from fields c and a. The sample pairs it with field
                // b as its start value.
                val encoded = i3.a_2.h(timedCues.c, cues)
                val sample = t1.g_2(startTime, encoded)
                // Every sample is stored in extractor.c, even one that fails the threshold test
                // below, so that list may hold entries that were never passed to extractor.b.
                extractor.c.add(sample)
                // Field d of the incoming entry is compared against this threshold. For example,
                // with a threshold of 5000, an entry whose d is 4999 is stored but not forwarded,
                // while one whose d is 5000 is both stored and forwarded.
                val threshold = extractor.j
                // -9223372036854775807 marks an unset time
                if (threshold == -9223372036854775807L || timedCues.d >= threshold) {
                    extractor.b(sample)
                }
            }
            else -> {
                (target as ImmutableList.Builder<t1.a_2>).add(timedCues)
            }
        }
    }

    /**
     * Every kind takes this path. The request is handed on unchanged to the target's b method.
     */
    override fun b(request: o0_2) {
        (target as dev.steenbakker.mobile_scanner.g_2).b(request)
    }

    override fun d(imageReader: g0_2) {
        when (kind) {
            // Only the latest image is taken. A null result, meaning no image is ready, is
            // silently skipped rather than passed on.
            18 -> {
                val zslControl = target as w0_2
                try {
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        zslControl.c.u(image)
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from acquireLatestImage is logged and swallowed, so
                    // the callback returns normally and the next image event tries again.
                    F2_2.c(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = " + e.message
                    )
                }
            }
            else -> {
                val reader = target as x.f0_2
                // The counter c is bumped under reader.a so that concurrent callbacks do not lose
                // increments. reader.d is called after the lock is released, so that work does not
                // run while holding it.
                synchronized(reader.a) {
                    reader.c++
                }
                reader.d(imageReader)
            }
        }
    }

    /**
     * The message must be a list whose first element is a Long identifier. The instance built by
     * each branch is registered under that identifier through the h4.c_2 found at api.a.b.
     */
    override fun e(message: Any?, reply: X3.s_2) {
        when (kind) {
            8 -> {
                val api = target as h4.i_2
                // Kind 8 registers the process-wide WebStorage instance, so repeated messages with
                // different identifiers all map to that same object.
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    (api.a.b as h4.c_2).a(identifier, WebStorage.getInstance())
                    // On success the reply carries u8.a(null). Any throwable from the cast or the
                    // registration is caught and wrapped by K7.a instead, so reply.l is called
                    // exactly once in either case.
                    u8.a(null)
                } catch (e: Throwable) {
                    K7.a(e)
                }
                reply.l(wrapped)
            }
            else -> {
                val api = target as h4.n_2
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped = try {
                    (api.a.b as h4.c_2).a(identifier, h4.b0_2(api))
                    u8.a(null)
                } catch (e: Throwable) {
                    K7.a(e)
                }
                reply.l(wrapped)
            }
        }
    }

    /**
     * Each kind differs only in the channel name placed in its error text; kind 13 and any other
     * unlisted value fall through to the X509Certificate channel. A List reply longer than one
     * element is an error, whose code, message and details are elements 0, 1 and 2. Any other
     * List, including an empty one, is a success. A reply that is not a List, null included, is
     * reported as a "channel-error" failure.
     */
    override fun l(reply: Any?) {
        when (kind) {
            0 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        // For example, the reply listOf("bad-arg", "missing id", null) produces a
                        // failure carrying code "bad-arg", message "missing id" and null details.
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslErrorHandler.pigeon_newInstance'.",
                        "")))
                }
            }
            1 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.View.pigeon_newInstance'.",
                        "")))
                }
            }
            2 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceError.pigeon_newInstance'.",
                        "")))
                }
            }
            3 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceErrorCompat.pigeon_newInstance'.",
                        "")))
                }
            }
            4 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceRequest.pigeon_newInstance'.",
                        "")))
                }
            }
            5 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebResourceResponse.pigeon_newInstance'.",
                        "")))
                }
            }
            6 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebSettings.pigeon_newInstance'.",
                        "")))
                }
            }
            7 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.",
                        "")))
                }
            }
            9 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebView.pigeon_newInstance'.",
                        "")))
                }
            }
            10 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.pigeon_newInstance'.",
                        "")))
                }
            }
            12 -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewPoint.pigeon_newInstance'.",
                        "")))
                }
            }
            else -> {
                val callback = target as h4.f_2
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        callback.invoke(Result.failure<Unit>(h4.a_2(reply[0] as String, reply[1] as String, reply[2] as String?)))
                    } else {
                        callback.invoke(Result.success(Unit))
                    }
                } else {
                    callback.invoke(Result.failure<Unit>(h4.a_2("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.X509Certificate.pigeon_newInstance'.",
                        "")))
                }
            }
        }
    }

    /**
     * Each branch returns a string label describing the operation. The completer is either handed
     * off to be completed later or stored on the target.
     */
    override fun w(completer: T.i_2): Any? {
        when (kind) {
            17 -> {
                val source = target as H1.b_2
                // The work runs on source.b, so this method returns its label before U_2 has run.
                source.b.execute(U_2(source, 20, completer))
                return "FetchData for CameraAvailability"
            }
            21 -> {
                val listener = target as e_2
                // Kind 21 only stores the completer on the listener. A later call overwrites any
                // completer stored earlier.
                listener.b = completer
                return "RequestCompleteListener[$listener]"
            }
            else -> {
                val cameraX = target as x.w_2
                // cameraX.n.e() runs before the repository is examined.
                cameraX.n.e()
                val repository = cameraX.a_6
                val lock = repository.a
                // Every read and update of repository fields b, c and d happens under
                // repository.a, so concurrent shutdowns see a consistent state.
                val deinitFuture: ListenableFuture<*> = synchronized(lock) {
                    // With no entries in b, the existing pending future d is reused if one exists.
                    // Otherwise F.k_2.c is returned and nothing new is stored.
                    if (repository.b.isEmpty()) {
                        repository.d ?: F.k_2.c
                    } else {
                        var pending = repository.d
                        // The pending future is created at most once and kept in d, so later calls
                        // that still find entries in b share it.
                        if (pending == null) {
                            pending = u5.a(A0.e_2(repository, 21))
                            repository.d = pending
                        }
                        // Every value in b is copied into c before its release is requested. A
                        // release listener built from the repository and the camera is then
                        // attached to each release, running on the executor from K0_2.a().
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values) {
                            camera.release().addListener(A0.q_2(repository, 29, camera), K0_2.a())
                        }
                        // Clearing b means a second call, made before new entries arrive, takes
                        // the empty branch and gets back the same d. For example, with two entries
                        // in b, both move to c and both are released, b becomes empty, and a
                        // repeat call returns the existing pending future.
                        repository.b.clear()
                        pending
                    }
                }
                // The completer is only finished through U_2, which runs on cameraX.d once the
                // future returned by the lock block has completed.
                deinitFuture.addListener(U_2(cameraX, 28, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
        }
    }
}
