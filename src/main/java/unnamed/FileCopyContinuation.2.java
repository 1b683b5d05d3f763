/*
 * Resumption object for ThemeLoader.load: it remembers the loader that owns it and the last
 * result, and on resume calls back into load with null and false in every other argument and
 * itself as the final argument.
 */
package unnamed;

import java.io.File;

public final class FileCopyContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public File file;
   public ThemeSource sourcePath;
   public String targetPath;
   public String fileName;
   public boolean copier;
   public ThemeLoader loader;
   public final ThemeLoader owner;

   public FileCopyContinuation(ThemeLoader owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.label |= Integer.MIN_VALUE;
      return this.owner.load(null, null, null, null, false, null, this);
   }
}
