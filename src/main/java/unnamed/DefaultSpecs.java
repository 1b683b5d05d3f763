/*
 * Two shared LazySpec singletons, each wrapping a differently selected SpecFactory.
 */
package unnamed;

public abstract class DefaultSpecs {
        public static final LazySpec primarySpec = new LazySpec(new SpecFactory(21));
        public static final LazySpec secondarySpec = new LazySpec(new SpecFactory(22));
    }
