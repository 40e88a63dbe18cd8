/*
 * Looks a view up by id in a fragment's root, giving null when the fragment has no view instead of
 * throwing as requireView does.
 */
package kotlinx.android.synthetic.main.dialog_house_map_search_house_list;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A view of the fragment's layout, or null while the fragment has no view (as the synthetic properties gave). */
final class Views {
    static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
