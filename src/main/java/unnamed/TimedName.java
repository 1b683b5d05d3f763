/*
 * Immutable record of a name with a size and a time; the constructor takes time first.
 */
package unnamed;

public final class TimedName {
    public final String name;
    public final long size;
    public final long time;

    public TimedName(long time, String name, long size) {
        this.name = name;
        this.time = time;
        this.size = size;
    }
}
