/*
 * Holds two shared spec constants, one default and one fast.
 */
package unnamed;

public abstract class DefaultSpecs2 {
    public static final DefaultSpec defaultSpec = new DefaultSpec(18, false);
    public static final FastSpec fastSpec = new FastSpec(2);
}
