/*
 * Type joining java.util.List and nh4, with no members of its own.
 */
package unnamed;

import java.util.List;

public interface h82 extends List, nh4 {}
