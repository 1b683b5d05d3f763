/*
 * Value holder pairing a LauncherTabConfig with a console id and a list of roms. Equality, hashing
 * and text are all built from those three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class HashTabTask {
    public final LauncherTabConfig tab;
    public final int consoleId;
    public final ArrayList roms;

    public HashTabTask(LauncherTabConfig config, int consoleId, ArrayList roms) {
        this.tab = config;
        this.consoleId = consoleId;
        this.roms = roms;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; otherwise all three fields must match, and roms compares
        // list contents in order through ArrayList.equals.
        if (this != other) {
            if (other instanceof HashTabTask) {
                HashTabTask otherTask = (HashTabTask) other;
                if (this.tab.equals(otherTask.tab) && this.consoleId == otherTask.consoleId && this.roms.equals(otherTask.roms)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from tab's hash times 31, folds consoleId in with HashUtils.combine, then adds
        // the roms list hash, so equal tasks hash equally.
        int hashCode = this.tab.hashCode() * 31;
        int combined = HashUtils.combine(consoleId, hashCode, 31);
        return roms.hashCode() + combined;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HashTabTask(tab=");
        sb.append(this.tab);
        sb.append(", consoleId=");
        sb.append(this.consoleId);
        sb.append(", roms=");
        sb.append(this.roms);
        sb.append(")");
        return sb.toString();
    }
}
