/*
 * Handles key input for a settings entry, acting only on the first event of type 2 with no repeat
 * while the entry is enabled. Confirm keys run onBack. Any other key passes only if its mapped
 * code fits the mode, and then runs the entry's secondary action when fallback is enabled. The
 * result is a Boolean telling whether the key was consumed.
 */
package unnamed;

import android.view.KeyEvent;

public final class DpadKeyHandler implements Action1 {
   public final MenuEntry settings;
   public final Action onBack;
   public final ProgressEvent2 mode;
   public final boolean fallbackEnabled;

   public DpadKeyHandler(final MenuEntry settings, final Action onBack, final ProgressEvent2 mode, final boolean fallbackEnabled) {
      this.settings = settings;
      this.onBack = onBack;
      this.mode = mode;
      this.fallbackEnabled = fallbackEnabled;
   }

   @Override
   public final Object invoke(final Object p1) {
      KeyEvent event = ((KeyInput) p1).nativeEvent;
      // Requiring a repeat count of 0 keeps a held key from firing the action again.
      if (KeyEventTypes.typeOf(event) == 2 && event.getRepeatCount() == 0) {
         MenuEntry settings = this.settings;
         if (settings.enabled) {
            int keyCode = event.getKeyCode();
            int mapped = FocusUtils.mapKeyCode(keyCode);
            boolean handled = true;
            // DPAD center, Enter, numpad Enter and the A button confirm directly.
            if (keyCode != 23 && keyCode != 66 && keyCode != 160 && mapped != 96) {
               // Mode X accepts only mapped code 100, other modes accept 99 or 52, and any other
               // key returns false at once.
               if (this.mode == ProgressEvent2.X) {
                  if (FocusUtils.mapKeyCode(keyCode) != 100) {
                     return false;
                  }
               } else {
                  int targetCode = FocusUtils.mapKeyCode(keyCode);
                  if (targetCode != 99 && targetCode != 52) {
                     return false;
                  }
               }

               // An accepted key is consumed only when fallback is on and the entry has a
               // secondary action.
               if (this.fallbackEnabled) {
                  Action secondary = settings.secondaryAction;
                  if (secondary != null) {
                     secondary.invoke();
                  } else {
                     handled = false;
                  }
               } else {
                  handled = false;
               }
            } else {
               this.onBack.invoke();
            }

            return handled;
         }
      }

      return Boolean.FALSE;
   }
}
