/*
 * Acts as a one-argument callback that writes a new setting value into a UI state holder and into
 * the settings registry. The value of caseIndex, fixed at construction, chooses both the type the
 * argument is cast to and which registry setter receives it. Most cases write the state first and
 * then call the setter. Cases 15 to 17 first compare against the current state, and cases 26 and
 * 27 share one four-argument setter.
 */
package unnamed;

public final class ValueSetterCallback implements Function1 {
   /**
    * This selects the branch in invoke. Values 0 through 28 each have their own case, and any
    * other value, negatives included, falls through to the default boolean setter.
    */
   public final int caseIndex;
   public final MutableState stateHolder;
   public final SettingsRegistry settings;

   public ValueSetterCallback(SettingsRegistry registry, MutableState state, int type) {
      this.caseIndex = type;
      this.settings = registry;
      this.stateHolder = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.caseIndex) {
      case 0: {
         // An argument of the wrong type makes the cast throw a ClassCastException before either
         // the state or the setter is touched.
         Integer intValue = (Integer)value;
         this.stateHolder.setValue(intValue);
         this.settings.intSetter0.invoke(intValue);
         break;
      }
      case 1: {
         Integer intValue = (Integer)value;
         this.stateHolder.setValue(intValue);
         this.settings.intSetter1.invoke(intValue);
         break;
      }
      case 2: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter2.invoke(boolValue);
         break;
      }
      case 3: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter3.invoke(boolValue);
         break;
      }
      case 4: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter4.invoke(boolValue);
         break;
      }
      case 5: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter5.invoke(boolValue);
         break;
      }
      case 6: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter6.invoke(boolValue);
         break;
      }
      case 7: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter7.invoke(boolValue);
         break;
      }
      case 8: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter8.invoke(boolValue);
         break;
      }
      case 9: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter9.invoke(boolValue);
         break;
      }
      case 10: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter10.invoke(boolValue);
         break;
      }
      case 11: {
         // Unlike cases 15 to 17, this float case stores and forwards the value without comparing
         // it to the current state.
         Float floatValue = (Float)value;
         this.stateHolder.setValue(floatValue);
         this.settings.floatSetter11.invoke(floatValue);
         break;
      }
      case 12: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter12.invoke(boolValue);
         break;
      }
      case 13: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter13.invoke(boolValue);
         break;
      }
      case 14: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter14.invoke(boolValue);
         break;
      }
      case 15: {
         Float floatValue = (Float)value;
         float newValue = floatValue;
         // The current state is read as a Number, so it must already hold a float-compatible
         // value. A new value that Modifiers.isNearlyEqual counts as the same is not stored.
         if (Modifiers.isNearlyEqual(((Number)this.stateHolder.getValue()).floatValue(), newValue)) {
            // When the value is nearly unchanged, the reset callback is called with null in place
            // of the setter, and the state keeps its old value.
            this.settings.floatResetCallback15.invoke(null);
         } else {
            // When the value differs, it is stored and forwarded just as in the plain cases.
            this.stateHolder.setValue(floatValue);
            this.settings.floatSetter15.invoke(floatValue);
         }
         break;
      }
      case 16: {
         Float floatValue = (Float)value;
         float newValue = floatValue;
         if (Modifiers.isNearlyEqual(((Number)this.stateHolder.getValue()).floatValue(), newValue)) {
            this.settings.floatResetCallback16.invoke(null);
         } else {
            this.stateHolder.setValue(floatValue);
            this.settings.floatSetter16.invoke(floatValue);
         }
         break;
      }
      case 17: {
         Float floatValue = (Float)value;
         float newValue = floatValue;
         // This case has no reset path: a nearly equal value leaves both the state and the
         // registry untouched.
         if (!Modifiers.isNearlyEqual(((Number)this.stateHolder.getValue()).floatValue(), newValue)) {
            this.stateHolder.setValue(floatValue);
            this.settings.floatSetter17.invoke(floatValue);
         }
         break;
      }
      case 18: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter18.invoke(boolValue);
         break;
      }
      case 19: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter19.invoke(boolValue);
         break;
      }
      case 20: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter20.invoke(boolValue);
         break;
      }
      case 21: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter21.invoke(boolValue);
         break;
      }
      case 22: {
         // A storage location is stored as the object itself and passed on unchanged.
         StorageLocation location = (StorageLocation)value;
         this.stateHolder.setValue(location);
         this.settings.storageLocationSetter22.invoke(location);
         break;
      }
      case 23: {
         AlignmentOption alignment = (AlignmentOption)value;
         this.stateHolder.setValue(alignment);
         this.settings.alignmentSetter23.invoke(alignment);
         break;
      }
      case 24: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter24.invoke(boolValue);
         break;
      }
      case 25: {
         Integer intValue = (Integer)value;
         this.stateHolder.setValue(intValue);
         this.settings.intSetter25.invoke(intValue);
         break;
      }
      case 26: {
         Integer intValue = (Integer)value;
         this.stateHolder.setValue(intValue);
         // multiSetter takes four arguments. This case fills only the first one, an integer, and
         // leaves the other three null.
         this.settings.multiSetter.invoke(intValue, null, null, null);
         break;
      }
      case 27: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         // This case uses the same multiSetter but fills only the fourth argument, a boolean.
         this.settings.multiSetter.invoke(null, null, null, boolValue);
         break;
      }
      case 28: {
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.boolSetter28.invoke(boolValue);
         break;
      }
      default: {
         // The default path treats the argument as a Boolean, so a caseIndex outside 0 to 28 must
         // come with a Boolean value.
         Boolean boolValue = (Boolean)value;
         this.stateHolder.setValue(boolValue);
         this.settings.defaultBoolSetter.invoke(boolValue);
      }
      }

      // The callback always returns Unit, whichever case ran.
      return Unit.INSTANCE;
   }
}
