/*
 * Abstract base that adds nothing of its own to BasePlayerComponent.
 */
package unnamed;

public abstract class AbstractPlayerComponent extends BasePlayerComponent {}
