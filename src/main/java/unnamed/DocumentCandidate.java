/*
 * Holds a parent reference, a base name and an optional title-id hint in final fields, and exposes
 * the name and hint through the DocumentCandidateSource getters. Equality and hashing cover all
 * three fields: the parent is matched by identity and the hint may be null.
 */
package unnamed;

public final class DocumentCandidate implements DocumentCandidateSource {
    public final DocumentParent parent;
    public final String baseName;
    public final String titleIdHint;

    public DocumentCandidate(DocumentParent parent, String baseName, String titleIdHint) {
        this.parent = parent;
        this.baseName = baseName;
        this.titleIdHint = titleIdHint;
    }

    @Override
    public final String getBaseName() {
        return baseName;
    }

    @Override
    public final String getTitleIdHint() {
        return titleIdHint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DocumentCandidate)) {
                return false;
            }

            DocumentCandidate documentCandidate = (DocumentCandidate) other;

            // The parent is compared by reference, so candidates under two distinct but equal
            // parents differ. hashCode stays consistent with this because the same parent object
            // always yields the same parent hash.
            if (parent != documentCandidate.parent) {
                return false;
            }

            // baseName is dereferenced here and in hashCode, so a null base name throws instead of
            // comparing.
            if (!baseName.equals(documentCandidate.baseName)) {
                return false;
            }

            if (!EqualityChecks.areEqual(titleIdHint, documentCandidate.titleIdHint)) {
                return false;
            }

            return true;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int parentHash = parent.hashCode();

        // The parent hash is scaled by 31 before baseName is folded in, so the same name under
        // different parents hashes differently.
        int hash = HashCombiner.combineString((31 * parentHash), 31, baseName);

        String hint = titleIdHint;

        int hintHash;

        // A null hint adds 0, which matches areEqual treating two null hints as equal.
        if (hint == null) {
            hintHash = 0;
        } else {
            hintHash = hint.hashCode();
        }

        return hash + hintHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DocumentCandidate(parent=");
        sb.append(parent);
        sb.append(", baseName=");
        sb.append(baseName);
        sb.append(", titleIdHint=");

        return CommonUtils.appendAndClose(sb, titleIdHint, ")");
    }
}
