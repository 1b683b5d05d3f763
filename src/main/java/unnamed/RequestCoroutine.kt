/*
 * Forwards the stored arguments to the target's apiClients as a ConfigStore request and passes the
 * result, null included, to onResult.
 */
package unnamed

class RequestCoroutine(
    val onResult: (Any?) -> Unit,
    val target: HomeConfig,
    val mode: Int,
    val image: String?,
    val situation: String?,
    val marker: Int,
    val variant: Int,
    val content: String?,
) {
    suspend fun run() {
        val result = (target.apiClients as ConfigStore).request(mode, image, situation, marker, variant, content)
        onResult.invoke(result)
    }
}
