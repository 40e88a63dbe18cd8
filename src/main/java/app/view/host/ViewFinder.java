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

    // The other forms the view-lookup files call; each is findView.
    default <T extends View> T findView(int id) { return findView(this, id); }

    default <T extends View> T find(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findViewById(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findCachedView(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findCachedViewById(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findViewByIdCached(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findViewCached(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T findViewOrNull2(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T getView(ViewFinder finder, int id) { return findView(finder, id); }

    default <T extends View> T getStubView(ViewFinder finder, int id) { return findView(finder, id); }
}
