/*
 * Names a settings sub page to open by id and title, with an optional parent page id and an
 * optional item to target. Instances are compared, hashed and printed by all four fields, and
 * parent and target may be null.
 */
package unnamed;

public final class OpenIisuSettingsSubPage implements SettingsDestination {
    public final String pageId;
    public final String pageTitle;
    public final String parentPageId;
    public final String targetItemId;

    /**
     * Short form: the parent is always null, and the target is "refresh_metadata" unless bit 8 of
     * flags is set, in which case it is null. Example: flags 0 targets refresh_metadata, and flags
     * 8 targets nothing.
     */
    public OpenIisuSettingsSubPage(int flags, String pageId, String pageTitle) {
        this(pageId, pageTitle, null, (flags & 8) != 0 ? null : "refresh_metadata");
    }

    public OpenIisuSettingsSubPage(String pageId, String pageTitle, String parentPageId, String targetItemId) {
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.parentPageId = parentPageId;
        this.targetItemId = targetItemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenIisuSettingsSubPage)) {
            return false;
        }
        OpenIisuSettingsSubPage openIisuSettingsSubPage = (OpenIisuSettingsSubPage) obj;
        if (!EqualityUtils.areEqual(this.pageId, openIisuSettingsSubPage.pageId)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.pageTitle, openIisuSettingsSubPage.pageTitle)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.parentPageId, openIisuSettingsSubPage.parentPageId)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.targetItemId, openIisuSettingsSubPage.targetItemId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // pageId is dereferenced directly, so a null pageId throws here; the nullable parent and
        // target add 0 when absent.
        int combined = HashCombiner.combine(this.pageId.hashCode() * 31, 31, this.pageTitle);
        String str = this.parentPageId;
        int hashCode = (combined + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.targetItemId;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Builds the text in two steps: beginToString joins the first five parts, then
        // appendAndBuild adds the parent, the target label, the target and the closing
        // parenthesis.
        return StringBuilderHelpers.appendAndBuild(HashCombiner.beginToString("OpenIisuSettingsSubPage(pageId=", this.pageId, ", pageTitle=", this.pageTitle, ", parentPageId="), this.parentPageId, ", targetItemId=", this.targetItemId, ")");
    }
}
