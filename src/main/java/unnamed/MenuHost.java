/*
 * Task scope that exposes a View and can show a menu.
 */
package unnamed;

import android.view.View;

public interface MenuHost extends TaskScope {

    View getView();

    void showMenu(InputConnectionFactory inputConnectionFactory, ContinuationBase continuationBase);
}
