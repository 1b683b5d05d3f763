/*
 * Single-method hook that maps a g75 to an i75 and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface h75 {
    i75 c(g75 chain) throws IOException;
}
