/*
 * Resumes a suspended JsonExporter.export call. invokeSuspend stores the resumed value in result,
 * sets label's high bit, and re-enters export with this continuation.
 */
package unnamed;

import org.json.JSONException;

public final class JsonSuspendContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final JsonExporter owner;

   public JsonSuspendContinuation(final JsonExporter owner, final ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(final Object value) throws JSONException {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return owner.export(this);
   }
}
