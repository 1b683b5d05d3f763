/*
 * Immutable value for a menu state that browses apps in one category. It also carries an optional
 * selected package, a submenu path to open first, and a flag for back handling from a submenu;
 * equality, hashing and toString cover all four fields.
 */
package unnamed;

import java.util.List;

public final class AppBrowserSpec extends MenuState {
    public final String categoryId;
    public final String selectedAppPackageName;
    public final List initialSubmenuPath;
    public final boolean dismissDialogSystemOnSubmenuBack;

    /**
     * Defaulting constructor: each set bit of i swaps an argument for its default, bit 2 for a
     * null package name, bit 4 for EmptyLists.EMPTY and bit 8 for false, while categoryId has no
     * bit. For example, i = 6 keeps str and z but drops str2 and list.
     */
    public AppBrowserSpec(String str, String str2, List list, boolean z, int i) {
        this(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? EmptyLists.EMPTY : list, (i & 8) != 0 ? false : z);
    }

    public final String getCategoryId() {
        return this.categoryId;
    }

    public final List getInitialSubmenuPath() {
        return this.initialSubmenuPath;
    }

    public final String getSelectedAppPackageName() {
        return this.selectedAppPackageName;
    }

    public AppBrowserSpec(String categoryId, String selectedAppPackageName, List initialSubmenuPath, boolean dismissDialogSystemOnSubmenuBack) {
        this.categoryId = categoryId;
        this.selectedAppPackageName = selectedAppPackageName;
        this.initialSubmenuPath = initialSubmenuPath;
        this.dismissDialogSystemOnSubmenuBack = dismissDialogSystemOnSubmenuBack;
    }

    @Override
    public final String toString() {
        return DataClassSupport.startToString("AppBrowser(categoryId=", this.categoryId, ", selectedAppPackageName=", this.selectedAppPackageName, ", initialSubmenuPath=").append(this.initialSubmenuPath)
                .append(", dismissDialogSystemOnSubmenuBack=").append(this.dismissDialogSystemOnSubmenuBack).append(")").toString();
    }

    @Override
    public final int hashCode() {
        String categoryId = this.categoryId;
        // Null strings hash as 0, and the running value is multiplied by 31 before each next field
        // is added; the boolean is added last with no multiply.
        int i = (categoryId == null ? 0 : categoryId.hashCode()) * 31;
        String selectedAppPackageName = this.selectedAppPackageName;
        int i1 = (i + (selectedAppPackageName != null ? selectedAppPackageName.hashCode() : 0)) * 31;
        int m = DataClassSupport.hashWith(this.initialSubmenuPath, i1, 31);
        return Boolean.hashCode(this.dismissDialogSystemOnSubmenuBack) + m;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBrowserSpec)) {
            return false;
        }
        AppBrowserSpec appBrowserSpec = (AppBrowserSpec) obj;
        // Compares the same four fields that hashCode uses, so equal specs also hash alike.
        return EqualityUtils.areEqual(this.categoryId, appBrowserSpec.categoryId) && EqualityUtils.areEqual(this.selectedAppPackageName, appBrowserSpec.selectedAppPackageName) && EqualityUtils.areEqual(this.initialSubmenuPath, appBrowserSpec.initialSubmenuPath) && this.dismissDialogSystemOnSubmenuBack == appBrowserSpec.dismissDialogSystemOnSubmenuBack;
    }
}
