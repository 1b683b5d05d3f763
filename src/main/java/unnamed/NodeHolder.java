/*
 * ValueProvider over a PlaceholderTimelineSource built from the root and enabled flag: getValue
 * returns an Object identity key made per instance, and getValueFlow returns the source's
 * timeline.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeHolder implements ValueProvider {
   public int revision;
   public boolean enabled;
   public final PlaceholderTimelineSource layoutNode;
   public final ArrayList children;
   public final Object key;

   public NodeHolder(MediaSourceRef root, boolean enabled) {
      this.layoutNode = new PlaceholderTimelineSource(root, enabled);
      this.children = new ArrayList();
      this.key = new Object();
   }

   @Override
   public final Object getValue() {
      return this.key;
   }

   @Override
   public final gj8 getValueFlow() {
      return this.layoutNode.timeline;
   }
}
