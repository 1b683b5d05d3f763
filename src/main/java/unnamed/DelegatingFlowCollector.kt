/*
 * Wraps a MenuHost so that showing a menu runs as an exclusive session tied to a shared
 * AtomicReference, instead of going straight to the wrapped host.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

// Every member other than showMenu is forwarded to aiLoading.
public class DelegatingFlowCollector(
    private val aiLoading: MenuHost,
    private val activationState: AtomicReference<Any?>,
    private val badgeSetter: Navigator
) : MenuHost by aiLoading {

    override suspend fun showMenu(options: Options): Nothing {
        // Gives the block the navigator, the caller's options, the wrapped host and the value 20.
        // The Nothing return type means this call never returns normally.
        val block = MenuSessionBlock(this.badgeSetter, options, this.aiLoading, 20)
        return CoroutineUtils.runScoped(ExclusiveSessionTask(SessionFactories.MENU_SESSION, this.activationState, block))
    }
}
