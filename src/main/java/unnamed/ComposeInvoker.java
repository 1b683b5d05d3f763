/*
 * A two-argument composable callback that re-runs one of two composables with the arguments
 * captured when it was built. stateIndex 0 to 4 calls LocalKey.renderMenuEntry. Any other index
 * calls ImageComposables.renderImage; the Uri constructor sets it to 5. The generic fields target,
 * state and holder hold different types depending on the constructor, so each branch casts them
 * back. The second argument of invoke is ignored.
 */
package unnamed;

import android.net.Uri;

public final class ComposeInvoker implements Invokable {
   public final int stateIndex;
   public final Object target;
   public final Step modifier;
   public final boolean enabled;
   public final Object state;
   public final Object holder;
   public final boolean visible;
   public final int flags;
   public final int changed;

   /**
    * Holds a MenuEntry, LauncherLayoutStyle and Action in the generic fields. stateIndex must be 0
    * to 4, because a larger value reaches the default branch and fails casting the entry to Uri.
    */
   public ComposeInvoker(MenuEntry entry, LauncherLayoutStyle style, boolean enabled, boolean visible, Action action, Step modifier, int flags, int changed, int stateIndex) {
      this.stateIndex = stateIndex;
      this.target = entry;
      this.state = style;
      this.enabled = enabled;
      this.visible = visible;
      this.holder = action;
      this.modifier = modifier;
      this.flags = flags;
      this.changed = changed;
   }

   public ComposeInvoker(Uri uri, Step modifier, boolean enabled, ImagePainter painter, ImageLoadOptions options, boolean visible, int flags, int changed) {
      // A fixed index of 5 routes every call to the image branch.
      this.stateIndex = 5;
      this.target = uri;
      this.modifier = modifier;
      this.enabled = enabled;
      this.state = painter;
      this.holder = options;
      this.visible = visible;
      this.flags = flags;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Cases 0 to 4 are identical, so any of those indices renders the menu entry the same way.
      switch(this.stateIndex) {
      case 0: {
         MenuEntry entry = (MenuEntry)this.target;
         LauncherLayoutStyle style = (LauncherLayoutStyle)this.state;
         Action action = (Action)this.holder;
         Composer composer = (Composer)composerArg;
         // The lowest bit of flags is set before ConstantsHelper.updateChangedFlags, while the
         // changed value is forwarded untouched.
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         LocalKey.renderMenuEntry(entry, style, this.enabled, this.visible, action, this.modifier, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      case 1: {
         MenuEntry entry = (MenuEntry)this.target;
         LauncherLayoutStyle style = (LauncherLayoutStyle)this.state;
         Action action = (Action)this.holder;
         Composer composer = (Composer)composerArg;
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         LocalKey.renderMenuEntry(entry, style, this.enabled, this.visible, action, this.modifier, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      case 2: {
         MenuEntry entry = (MenuEntry)this.target;
         LauncherLayoutStyle style = (LauncherLayoutStyle)this.state;
         Action action = (Action)this.holder;
         Composer composer = (Composer)composerArg;
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         LocalKey.renderMenuEntry(entry, style, this.enabled, this.visible, action, this.modifier, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      case 3: {
         MenuEntry entry = (MenuEntry)this.target;
         LauncherLayoutStyle style = (LauncherLayoutStyle)this.state;
         Action action = (Action)this.holder;
         Composer composer = (Composer)composerArg;
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         LocalKey.renderMenuEntry(entry, style, this.enabled, this.visible, action, this.modifier, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      case 4: {
         MenuEntry entry = (MenuEntry)this.target;
         LauncherLayoutStyle style = (LauncherLayoutStyle)this.state;
         Action action = (Action)this.holder;
         Composer composer = (Composer)composerArg;
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         LocalKey.renderMenuEntry(entry, style, this.enabled, this.visible, action, this.modifier, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      default: {
         Uri uri = (Uri)this.target;
         ImagePainter painter = (ImagePainter)this.state;
         ImageLoadOptions options = (ImageLoadOptions)this.holder;
         Composer composer = (Composer)composerArg;
         int updatedFlags = ConstantsHelper.updateChangedFlags(this.flags | 1);
         // The argument order differs from the menu branch: modifier comes before enabled, and
         // visible comes after the load options.
         ImageComposables.renderImage(uri, this.modifier, this.enabled, painter, options, this.visible, composer, updatedFlags, this.changed);
         return Unit.INSTANCE;
      }
      }
   }
}
