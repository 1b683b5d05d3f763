/*
 * Defers a key handler call: the owner and key event are captured now, and invoke later runs one
 * of two static KeyHandler methods and returns its result.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventPredicate implements ActionCallback {
   // Selects which key handler this instance calls.
   public final int selector;
   public final KeyHandler owner;
   public final KeyEvent event;

   public KeyEventPredicate(final KeyHandler owner, final KeyEvent event, final int selector) {
      this.selector = selector;
      this.owner = owner;
      this.event = event;
   }

   @Override
   public final Object invoke() {
      // Selector 0 consumes the event, and every other value intercepts it.
      switch (this.selector) {
         case 0:
            return KeyHandler.consumeKeyEvent(this.owner, this.event);
         default:
            return KeyHandler.interceptKeyEvent(this.owner, this.event);
      }
   }
}
