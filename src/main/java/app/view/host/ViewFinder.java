package app.view.host;

import android.view.View;

/**
 * Implementations resolve a view of the requested type by its id.
 */
public interface ViewFinder {
    /**
     * 查找View
     */
    <T extends View> T findView(ViewFinder finder, int id);
}
