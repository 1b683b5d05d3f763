/*
 * Generic subclass of StateHolderBase that declares no members of its own.
 */
package unnamed;

public final class StateHolder2<S> extends StateHolderBase {
}
