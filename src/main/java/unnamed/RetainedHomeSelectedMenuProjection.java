/*
 * Immutable value holding a home menu's root items, the submenu path to open first, a key, a title
 * flag and an optional action for back requests at the root. Getters expose each field, and
 * equality, hashing and toString cover all five.
 */
package unnamed;

import java.util.List;

public final class RetainedHomeSelectedMenuProjection {
  public final List rootItems;
  public final List initialSubmenuPath;
  public final String menuKey;
  public final boolean showTitle;
  public final Action onRootBackRequest;

  public RetainedHomeSelectedMenuProjection(List list, List list2, String str, boolean z, Action action) {
    // Both lists are null-checked, but onRootBackRequest may be null, and the short constructor
    // always passes null for it.
    list.getClass();
    list2.getClass();
    this.rootItems = list;
    this.initialSubmenuPath = list2;
    this.menuKey = str;
    this.showTitle = z;
    this.onRootBackRequest = action;
  }

  public final List getInitialSubmenuPath() {
    return this.initialSubmenuPath;
  }

  public final String getMenuKey() {
    return this.menuKey;
  }

  public final Action getOnRootBackRequest() {
    return this.onRootBackRequest;
  }

  public final List getRootItems() {
    return this.rootItems;
  }

  public final boolean getShowTitle() {
    return this.showTitle;
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RetainedHomeSelectedMenuProjection)) {
      return false;
    }
    RetainedHomeSelectedMenuProjection retainedHomeSelectedMenuProjection = (RetainedHomeSelectedMenuProjection) obj;
    return CoreUtils.p(this.rootItems, retainedHomeSelectedMenuProjection.rootItems) && CoreUtils.p(this.initialSubmenuPath, retainedHomeSelectedMenuProjection.initialSubmenuPath) && CoreUtils.p(this.menuKey, retainedHomeSelectedMenuProjection.menuKey) && this.showTitle == retainedHomeSelectedMenuProjection.showTitle && CoreUtils.p(this.onRootBackRequest, retainedHomeSelectedMenuProjection.onRootBackRequest);
  }

  public final int hashCode() {
    // Fields are folded in the order root items, submenu path, key, title flag, with 31 passed at
    // each step. The action is added last and contributes 0 when null.
    int combined = HashCombiner.d(HashCombiner.c(HashCombiner.e(this.initialSubmenuPath, this.rootItems.hashCode() * 31, 31), 31, this.menuKey), 31, this.showTitle);
    Action action = this.onRootBackRequest;
    return combined + (action == null ? 0 : action.hashCode());
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("RetainedHomeSelectedMenuProjection(rootItems=");
    sb.append(this.rootItems);
    sb.append(", initialSubmenuPath=");
    sb.append(this.initialSubmenuPath);
    sb.append(", menuKey=");
    StringUtils.x(sb, this.menuKey, ", showTitle=", this.showTitle, ", onRootBackRequest=");
    return StringUtils.k(sb, this.onRootBackRequest, ")");
  }

  /**
   * The argument order differs: the key comes first here but third in the main constructor.
   * showTitle is false and there is no back action.
   */
  public RetainedHomeSelectedMenuProjection(String str, List list, List list2) {
    this(list, list2, str, false, null);
  }
}
