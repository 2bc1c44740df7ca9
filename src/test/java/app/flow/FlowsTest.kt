/*
 * Tests DistinctFlow, which drops a value whose key equals the last emitted key under the given
 * equality. It also tests SafeFlow, whose collection goes through kotlinx.coroutines' safe
 * collector.
 */
package app.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// kotlinx.coroutines probes android.os.Build: off Robolectric, that breaks later tests.
@RunWith(RobolectricTestRunner::class)
class FlowsTest {
  @Test
  fun distinctFlowEmitsOnlyWhenTheKeyChanges() = runBlocking {
    val words = flowOf("apple", "avocado", "banana", "blueberry", "apricot")
    // Keyed by first letter, the keys run a, a, b, b, a. avocado and blueberry repeat the previous
    // key and are dropped, but apricot follows b and is kept, so only adjacent repeats go.
    assertEquals(listOf("apple", "banana", "apricot"), DistinctFlow(words, { it[0] }, { a, b -> a == b }).toList())
    // The first value emits even when its key is null.
    val keys = flowOf<String?>(null, null, "x")
    assertEquals(listOf(null, "x"), DistinctFlow(keys, { it }, { a, b -> a == b }).toList())
  }

  @Test
  fun abstractFlowCollectsThroughTheSafeCollector() {
    assertEquals(listOf(1, 2), runBlocking { SafeFlow<Int> { emit(1); emit(2) }.toList() })
    // The safe collector refuses an emit from another context.
    val e = assertThrows(IllegalStateException::class.java) {
      // Emitting from Dispatchers.Default inside the flow breaks context preservation, and the
      // safe collector reports it as IllegalStateException.
      runBlocking { SafeFlow<Int> { withContext(Dispatchers.Default) { emit(1) } }.collect {} }
    }
    assertTrue(e.message!!.contains("Flow invariant is violated"))
  }
}
