/*
 * Abstract step that turns a list of infos into a BuildResult.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ResultBuilder {
    public abstract BuildResult build(ArrayList infos);
}
