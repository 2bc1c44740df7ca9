/*
 * Collects a flow by running its block through a SafeCollector bound to the caller's coroutine
 * context, using kotlinx internals that the file-level suppression makes reachable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T> : Flow<T> {
    public override suspend fun collect(collector: FlowCollector<T>) {
        // Safe wrapper
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            (this as SafeFlow<T>).block(safeCollector)
        } finally {
            // Runs even when the block throws, so the wrapper's intercepted continuation is always
            // released.
            safeCollector.releaseIntercepted()
        }
    }
}
