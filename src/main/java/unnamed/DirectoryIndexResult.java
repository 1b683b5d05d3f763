/*
 * Holds a list of ROMs together with a ResourceState as a value: equals compares both fields with
 * their own equals, hashCode is 31 times the list's hash plus the status hash, and toString prints
 * both fields.
 */
package unnamed;

import java.util.List;

public final class DirectoryIndexResult {
    public final List roms;
    public final ResourceState status;

    public DirectoryIndexResult(List roms, ResourceState status) {
        this.roms = roms;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DirectoryIndexResult) {
                DirectoryIndexResult other = (DirectoryIndexResult) obj;
                if (!this.roms.equals(other.roms) || !this.status.equals(other.status)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: a list hash of 2 and a status hash of 5 give 2*31+5 = 67.
        return (this.roms.hashCode() * 31) + this.status.hashCode();
    }

    @Override
    public String toString() {
        return "DirectoryIndexResult(roms=" + this.roms + ", status=" + this.status + ")";
    }
}
