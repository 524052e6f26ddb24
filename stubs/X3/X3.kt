// Stand-in for the Flutter embedding's reply that a message handler answers through.
package X3

fun interface s_2 : Y3.c_2
