/*
 * Immutable pair of a label and an action, compared, hashed and printed using both fields.
 */
package unnamed;

public final class AccessibilityAction {
   public final String label;
   public final gs2 action;

   public AccessibilityAction(String label, gs2 action) {
      this.label = label;
      this.action = action;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AccessibilityAction)) {
         return false;
      } else {
         AccessibilityAction that = (AccessibilityAction)other;
         if (!ye4.p(this.label, that.label)) {
            return false;
         } else {
            return ye4.p(this.action, that.action);
         }
      }
   }

   /**
    * Null fields count as 0, and the label hash is multiplied by 31 before the action hash is
    * added. For example, a null label with a null action hashes to 0*31 + 0 = 0.
    */
   public int hashCode() {
      String label = this.label;
      int actionHash = 0;
      int result;
      if (label != null) {
         result = label.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      gs2 action = this.action;
      if (action != null) {
         actionHash = action.hashCode();
      }

      return result + actionHash;
   }

   public String toString() {
      return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ")";
   }
}
