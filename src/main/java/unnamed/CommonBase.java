/*
 * Declares an abstract type that only extends AbstractBase and adds no members.
 */
package unnamed;

public abstract class CommonBase extends AbstractBase {}
