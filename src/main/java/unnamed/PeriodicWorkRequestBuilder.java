/*
 * Builds a one-time or periodic work request for a worker class, chosen by mode. The constructor
 * assigns a random UUID, a TaskSpec keyed by that id's string and the worker's class name, and a
 * tag set holding that class name. build then wraps the id, spec and tags into the request type
 * for the mode.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class PeriodicWorkRequestBuilder extends RequestBuilderBase {
   public final int mode;

   public PeriodicWorkRequestBuilder(int mode, Class workerClass) {
      super();
      this.mode = mode;
      UUID requestId = UUID.randomUUID();
      requestId.getClass();
      this.id = requestId;
      this.spec = new TaskSpec(Objects.requireNonNull(((UUID)this.id).toString()), 0, workerClass.getName(), null, null, null, 0L, 0L, 0L, null,
              0, 0, 0L, 0L, 0L, 0L, false, 0, 0, 0L, 0, 0, 8388602);
      String[] names = {workerClass.getName()};
      LinkedHashSet tagSet = new LinkedHashSet<>(CollectionSizing.mapCapacity(1));
      ArrayUtils.addAllTo(names, tagSet);
      this.tags = tagSet;
   }

   public final BuiltRequest build() {
      switch (this.mode) {
         case 0:
            return new OneTimeRequest((UUID)this.id, (TaskSpec)this.spec, (Set)this.tags);
         case 1:
         default:
            TaskSpec spec = (TaskSpec)this.spec;
            PeriodicRequest request;
            // A periodic request is not built from an expedited spec; CoroutineLog.fail is called
            // with the message instead.
            if (!spec.expedited) {
               request = new PeriodicRequest((UUID)this.id, spec, (Set)this.tags);
            } else {
               CoroutineLog.fail("PeriodicWorkRequests cannot be expedited");
               request = null;
            }

            return request;
      }
   }
}
