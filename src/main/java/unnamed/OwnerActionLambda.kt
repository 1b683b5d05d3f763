/*
 * Suspending action that ignores its scope and calls the owner's primary action when salt is 0, or
 * its secondary action for any other value.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class OwnerActionLambda(
    private val owner: ActionOwner,
    private val salt: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (this.salt == 0) {
            this.owner.runPrimaryAction()
        } else {
            this.owner.runSecondaryAction()
        }
    }
}
