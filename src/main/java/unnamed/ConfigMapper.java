/*
 * Callback that copies a JsonUpdateState, putting the held config's current value into the copy.
 * config.value is read again on every call, and both switch branches build the identical copy.
 */
package unnamed;

public final class ConfigMapper implements UnitCallback {
   public final int caseId;
   public final BaseListener config;

   public ConfigMapper(BaseListener config, int caseId) {
      this.caseId = caseId;
      this.config = config;
   }

   @Override
   public final Object apply(Object s) {
      switch (this.caseId) {
         case 0:
            return JsonUpdateState.copy((JsonUpdateState)s, false, false, null, false, this.config.value, null, 39);
         default:
            return JsonUpdateState.copy((JsonUpdateState)s, false, false, null, false, this.config.value, null, 39);
      }
   }
}
