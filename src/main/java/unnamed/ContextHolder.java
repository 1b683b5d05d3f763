/*
 * Holds a context; the getClass call rejects null with a NullPointerException.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
  public final Context context;

  public ContextHolder(Context context) {
    context.getClass();
    this.context = context;
  }
}
