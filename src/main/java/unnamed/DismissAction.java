/*
 * Dismiss action that picks its scraper callback by kind: 0 runs onCancelJobs and any other kind
 * runs onDismissSelection. Both branches then run dismissScraperDialogsAfterCancel.
 */
package unnamed;

public final class DismissAction implements ur2 {
   public final int kind;
   public final HomeActiveTaskDetailDialogCallbacks dialogCallbacks;
   public final ScraperCallbacks scraperCallbacks;

   public DismissAction(ScraperCallbacks scraperCallbacks, HomeActiveTaskDetailDialogCallbacks dialogCallbacks, int kind) {
      this.kind = kind;
      this.scraperCallbacks = scraperCallbacks;
      this.dialogCallbacks = dialogCallbacks;
   }

   @Override
   public final Object a() {
      int kind = this.kind;
      gq8 unit = gq8.a;
      HomeActiveTaskDetailDialogCallbacks dialogCallbacks = this.dialogCallbacks;
      ScraperCallbacks scraperCallbacks = this.scraperCallbacks;
      switch (kind) {
         case 0:
            scraperCallbacks.onCancelJobs.a();
            dialogCallbacks.dismissScraperDialogsAfterCancel.a();
            break;
         default:
            scraperCallbacks.onDismissSelection.a();
            dialogCallbacks.dismissScraperDialogsAfterCancel.a();
      }

      return unit;
   }
}
