// Stand-in for kotlinx-coroutines SafeCollector.
package collector

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext

class ContextCheckedCollector(private val collector: ValueCollector, val collectContext: CoroutineContext) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        // Unlike SafeCollector, emits from any coroutine context without checking it.
        check(!released) { "Flow collector used after its block ended" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
