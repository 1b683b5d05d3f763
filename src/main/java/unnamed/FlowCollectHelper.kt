/*
 * Shows a menu on the given host, with the options wrapped in ForwardingOptions.
 */
package unnamed

public object FlowCollectHelper {
    public suspend fun collect(options: Options, host: MenuHost): Nothing {
        val delegateCollector: ForwardingOptions = ForwardingOptions(options)
        host.showMenu(delegateCollector)
    }
}
