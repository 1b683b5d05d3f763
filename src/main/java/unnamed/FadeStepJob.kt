/*
 * Animates the host to the spec value and passes the listener to the ListenerSinkKey sink; a
 * nonzero variant also invalidates the context when host.flag is set.
 */
package unnamed

private suspend fun fadeStepJob(host: AnimationHost2, listener: Listener, spec: AnimationSpec, variant: Int) {
    if (variant == 0) {
        host.animateTo(listener, spec.value)
        host.context.asBrush(ListenerSinkKey).handle(listener)
    } else {
        val context = host.context
        host.animateTo(listener, spec.value)
        context.asBrush(ListenerSinkKey).handle(listener)
        if (host.flag) context.invalidate()
    }
}
