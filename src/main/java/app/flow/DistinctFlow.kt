/*
 * Forwards upstream values, skipping any value whose key matches the last forwarded key under
 * keyEquivalence.
 */
package app.flow

import app.symbol.UNINITIALIZED
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlow<T>(
    val upstream: Flow<T>,
    val keySelector: (T) -> Any?,
    val keyEquivalence: (Any?, Any?) -> Boolean
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // A sentinel rather than null, so the first value always passes even when its key is null;
        // it resets on each collect call.
        var previousKey: Any? = UNINITIALIZED
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === UNINITIALIZED || !keyEquivalence(previousKey, key)) {
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
