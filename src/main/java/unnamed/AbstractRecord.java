/*
 * Abstract subclass of AbstractPlayerComponent that adds no fields or methods.
 */
package unnamed;

public abstract class AbstractRecord extends AbstractPlayerComponent {
}
