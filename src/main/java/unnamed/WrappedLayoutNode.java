/*
 * LiteMessageBuilder subclass that only passes its message to the superclass constructor.
 */
package unnamed;

public final class WrappedLayoutNode extends LiteMessageBuilder {
   public WrappedLayoutNode(LiteMessage message) {
      super(message);
   }
}
