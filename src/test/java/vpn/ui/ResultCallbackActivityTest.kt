/*
 * Tests ResultCallbackActivity: callbacks registered per request code run only on RESULT_OK,
 * callbacks added for destroy run once and in order when the activity is destroyed, and
 * LiveDataHolder.refreshInterval starts at 10.
 */
package vpn.ui

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultCallbackActivityTest {
    @Test
    fun aResultForARegisteredCodeRunsItsCallbackOnlyOnOk() {
        val a = Robolectric.buildActivity(ResultCallbackActivity::class.java).setup().get()
        val runs = mutableListOf<String>()
        a.addOnActivityResultCallback(5) { runs += "first" }
        a.addOnActivityResultCallback(6) { runs += "six" }
        // A cancelled result for a registered code and an OK result for an unregistered code both
        // run nothing.
        a.onActivityResult(5, Activity.RESULT_CANCELED, null)
        a.onActivityResult(7, Activity.RESULT_OK, null)
        assertEquals(emptyList<String>(), runs)
        // Runs "first"; the registration below then replaces it, so the next OK runs only
        // "second".
        a.onActivityResult(5, Activity.RESULT_OK, null)
        // Registering a code again replaces its callback.
        a.addOnActivityResultCallback(5) { runs += "second" }
        a.onActivityResult(5, Activity.RESULT_OK, null)
        assertEquals(listOf("first", "second"), runs)
    }

    @Test
    fun destroyCallbacksRunOnceInOrder() {
        val controller = Robolectric.buildActivity(ResultCallbackActivity::class.java).setup()
        val runs = mutableListOf<Int>()
        controller.get().addOnDestroyCallback { runs += 1 }
        controller.get().addOnDestroyCallback { runs += 2 }
        // Registering runs nothing; both callbacks fire during the destroy step of the chain
        // below.
        assertEquals(emptyList<Int>(), runs)
        controller.pause().stop().destroy()
        assertEquals(listOf(1, 2), runs)
    }

    @Test
    fun refreshIntervalStartsAtTen() {
        assertEquals(10, LiveDataHolder.refreshInterval.value)
    }
}
