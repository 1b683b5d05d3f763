/*
 * Declares a final subclass of CancellableInput that adds no members.
 */
package unnamed;

public final class HomeSectionPlaceholder extends CancellableInput {}
