/*
 * Continuation frame for JsonImporter.load: on resume it keeps the value in input, sets the top
 * bit of flags and calls load again with this frame, letting IOException or JSONException
 * propagate.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONException;

public final class JsonImportContinuation extends ContinuationBase {
   public ImportSession result;
   public Object input;
   public int flags;
   public final JsonImporter importer;

   public JsonImportContinuation(JsonImporter importer, ContinuationBase completion) {
      super(completion);
      this.importer = importer;
   }

   @Override
   public final Object invokeSuspend(Object value) throws IOException, JSONException {
      this.input = value;
      // mark the call as resumed
      this.flags |= -2147483648;
      return JsonImporter.load(this.importer, null, this);
   }
}
