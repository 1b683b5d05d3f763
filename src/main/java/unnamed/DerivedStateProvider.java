/*
 * Supplies the value of the given calculation through a lazy holder built at construction; provide
 * ignores its locals argument.
 */
package unnamed;

public final class DerivedStateProvider implements StateProvider {
    public final SafeLazy derivedState;

    public DerivedStateProvider(ActionCallback calculation) {
        this.derivedState = ColorFactory.lazyOf(calculation);
    }

    @Override
    public final Object provide(LocalValueMap locals) {
        return this.derivedState.getValue();
    }
}
