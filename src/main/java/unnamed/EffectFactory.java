/*
 * Each create call builds a new DrawableInvalidator bound to the effect source, the host and this
 * factory. The factory's delegate holds the handler given at construction.
 */
package unnamed;

public final class EffectFactory implements EffectCreator {
    public final EffectHandler delegate;

    public EffectFactory(String name, BaseEffectHandler handler) {
        this.delegate = handler;
    }

    @Override
    public final ListDiffListener create(EffectSource source, EffectOptions options, EffectHost host) {
        return new DrawableInvalidator(source, host, this);
    }
}
