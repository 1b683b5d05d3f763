/*
 * Stateless singleton box scope that expresses alignment by adding AlignmentModifier steps to a
 * modifier chain.
 */
package unnamed;

public final class DefaultModifierFactory implements BoxAlignScope {
    public static final DefaultModifierFactory INSTANCE = new DefaultModifierFactory();

    @Override
    public final Step modify(Step modifier, ContentAlignment alignment) {
        // The new alignment goes after everything already in modifier and is built with false,
        // while the default one below uses true.
        return modifier.then(new AlignmentModifier(alignment, false));
    }

    @Override
    public final Step createDefaultModifier() {
        return new AlignmentModifier(AlignmentDefaults.defaultAlignment, true);
    }
}
