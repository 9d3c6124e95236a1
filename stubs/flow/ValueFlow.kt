// Stand-in for kotlinx-coroutines Flow.
package flow

interface ValueFlow {
    suspend fun collectWithContext(collector: ValueCollector)
}
