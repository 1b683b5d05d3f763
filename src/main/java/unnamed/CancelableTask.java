/*
 * Lets a holder either stop a pending task early or mark it finished.
 */
package unnamed;

public interface CancelableTask {
   void cancel();

   void complete();
}
