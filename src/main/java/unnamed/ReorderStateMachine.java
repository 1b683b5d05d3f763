/*
 * Holds the state of EmulatorSyncer.inputs between resumptions. invokeSuspend stores the incoming
 * result, sets the sign bit of flags, then calls inputs again with this object, passing null and
 * zero for the other arguments.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReorderStateMachine extends Continuation2 {
   public String key;
   public Object result;
   public int flags;
   public AtomicInteger counter;
   public CountRef request;
   public UnitCallback listener;
   public CoroutineMutex state;
   public LinkedHashMap cache;
   public int step;
   public CacheMap helper;
   public int index;
   public int total;

   public ReorderStateMachine(Continuation completion) {
      super(completion);
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return EmulatorSyncer.inputs(null, null, null, null, 0, null, null, 0, null, this);
   }
}
