/*
 * Suspends on the source's useResource and returns its result.
 */
package unnamed

class FlowCollectInvokeCoroutine {

    suspend fun invoke(source: ScopedResource, flag: Boolean): Any? = source.useResource()

}
