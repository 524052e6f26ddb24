// Stand-in for the Flutter embedding's message channel: its message handler and reply callback.
package Y3

/** Handles a message that came in over a channel and answers through [reply]. */
interface b_2 {
    fun e(message: Any?, reply: X3.s_2)
}

/** Takes the reply to a message sent over a channel. */
interface c_2 {
    fun l(reply: Any?)
}
