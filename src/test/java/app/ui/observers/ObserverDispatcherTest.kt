/*
 * Checks that ObserverDispatcher.onChanged routes a value by its kind argument, under Robolectric
 * so that a real TextView can take and return text.
 */
package app.ui.observers

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ObserverDispatcherTest {
    /** Kind 0 hands the value to its callback, kind 4 shows it in its TextView. */
    @Test
    fun plainKindsCallBackAndSetText() {
        var got: Any? = null
        val callback: (Any) -> Unit = { got = it }
        ObserverDispatcher(callback, 0).onChanged("value")
        assertEquals("value", got)
        // The TextView is built on the application Context that Robolectric provides, so no device
        // or Activity is needed.
        val text = TextView(RuntimeEnvironment.getApplication())
        ObserverDispatcher(text, 4).onChanged("hello")
        assertEquals("hello", text.text.toString())
    }
}
