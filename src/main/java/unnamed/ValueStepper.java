/*
 * Steps one of six menu steppers up or down by one and clamps the result to that stepper's range.
 * checkItem selects the stepper and the direction, and value is the reading to step from. setValue
 * is called only when clamping leaves a changed value, and every path returns Unit.
 */
package unnamed;

public final class ValueStepper implements ActionCallback {
   public final int value;
   public final AppMenuCallbacks model;
   /**
    * Codes 0, 2, 4, 6, 8 and 10 step up; codes 1, 3, 5, 7 and 9, and any other code, step down.
    */
   public final int checkItem;

   public ValueStepper(int value, AppMenuCallbacks aMC, int val) {
      checkItem=val;
      this.value = value;
      this.model = aMC;
   }
   
   @Override
   public Object apply() {

        int newValue;
        AppMenuCallbacks appMenuCallbacks = model;
        switch (checkItem) {
            case 2:
            		newValue = value + 1;
                    // Example: value 6 gives 7, which is clamped back to 6; that equals value, so
                    // setValue is not called.
                    if (newValue > 6) newValue = 6;
                    if (newValue != value) appMenuCallbacks.stepperG.setValue(newValue);
                    return Unit.INSTANCE;
            case 3:
            		newValue = value - 1;
                    // A value already below the range is pulled to the bound; for example, value 0
                    // with code 3 gives -1, which becomes 2, and 2 is set.
                    if (newValue < 2) newValue = 2;
                    if (newValue != value) appMenuCallbacks.stepperH.setValue(newValue);
                    return Unit.INSTANCE;
            case 4:
            		newValue = value + 1;
                    if (newValue > 8) newValue = 8;
                    if (newValue != value) appMenuCallbacks.stepperH.setValue(newValue);
                    return Unit.INSTANCE;
            case 5:
            		newValue = value - 1;
                    if (newValue < 2) newValue = 2;
                    if (newValue != value) appMenuCallbacks.stepperI.setValue(newValue);
                    return Unit.INSTANCE;
            case 6:
            		newValue = value + 1;
                    if (newValue > 6) newValue = 6;
                    if (newValue != value) appMenuCallbacks.stepperI.setValue(newValue);
                    return Unit.INSTANCE;
            case 7:
            		newValue = value - 1;
                    if (newValue < 1) newValue = 1;
                    if (newValue != value) appMenuCallbacks.stepperJ.setValue(newValue);
                    return Unit.INSTANCE;
            case 8:
            		newValue = value + 1;
                    if (newValue > 3) newValue = 3;
                    if (newValue != value) appMenuCallbacks.stepperJ.setValue(newValue);
                    return Unit.INSTANCE;
            case 9:
            		newValue = value - 1;
                    if (newValue < 1) newValue = 1;
                    if (newValue != value) appMenuCallbacks.stepperK.setValue(newValue);
                    return Unit.INSTANCE;
            case 10:
            		newValue = value + 1;
                    if (newValue > 3) newValue = 3;
                    if (newValue != value) appMenuCallbacks.stepperK.setValue(newValue);
                    return Unit.INSTANCE;
            case 0:
            		newValue = value + 1;
                    // For example, value 19 steps to 20 and is set, while value 20 stays 20 and
                    // nothing is set.
                    if (newValue > 20) newValue = 20;
                    if (newValue != value) appMenuCallbacks.stepperL.setValue(newValue);
                    return Unit.INSTANCE;   	
            case 1:
            		newValue = value - 1;
                    if (newValue < 1) newValue = 1;
                    if (newValue != value) appMenuCallbacks.stepperG.setValue(newValue);
                    return Unit.INSTANCE;
            default:
            		newValue = value - 1;
                    // Any code outside 0..10 lands here and steps L down, with a floor of 1.
                    if (newValue < 1) newValue = 1;
                    if (newValue != value) appMenuCallbacks.stepperL.setValue(newValue);
                    return Unit.INSTANCE;
        }
    }
}
