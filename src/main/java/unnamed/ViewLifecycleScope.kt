/*
 * A CoroutineScope tied to a host View whose context is always the injected scope's context.
 * attach assembles ObserveContinuation, CoroutineLambda and AppSuspendTask around the shared
 * pending reference and runs the result inside coroutineScope.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewLifecycleScope(
    private val hostView: View,
    private val lifecycle: LifecycleHost,
    private val scope: CoroutineScope
) : ViewSessionScope, CoroutineScope {
    private val pending = AtomicReference<Any?>(null)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Declared Nothing, so this suspends until the coroutineScope block ends by cancellation or an
     * exception, never by returning.
     */
    override suspend fun attach(
        menuProvider: InputConnectionFactory
    ): Nothing {
        val coroutineLambdaObj = ObserveContinuation(2, menuProvider, this)
        val suspendIntrinsics = CoroutineLambda(this, null, 5)
        val coroutineImpl = AppSuspendTask(coroutineLambdaObj, pending, suspendIntrinsics)
        coroutineScope(coroutineImpl)
    }

    override val view: View
        get() = hostView
}
