/*
 * Pairs a String key with a File through two accessor methods.
 */
package unnamed;

import java.io.File;

public interface DataSource {
    String getKey();

    File getData();
}
