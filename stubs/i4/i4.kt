// Stand-in for the WebView plugin's view visitor.
package i4

import android.view.View

interface c_2 {
    fun a(view: View?): Boolean
}
