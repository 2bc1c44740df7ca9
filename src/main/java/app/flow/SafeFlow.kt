package app.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow running [block] on each collect, through AbstractFlow's safe collector.
 */
class SafeFlow<T>(val block: suspend FlowCollector<T>.() -> Unit) : AbstractFlow<T>()
