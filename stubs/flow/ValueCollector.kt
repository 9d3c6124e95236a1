// Stand-in for kotlinx-coroutines FlowCollector.
package flow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
