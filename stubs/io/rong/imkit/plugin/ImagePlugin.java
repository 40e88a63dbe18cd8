// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): ImagePlugin, the input bar's picture button; it opens the system's image
// picker.
package io.rong.imkit.plugin;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public class ImagePlugin implements IPluginModule {
    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        try {
            // The picker is started with startActivity, so the chosen picture returns to nothing
            // and no ImageMessage is sent. IMKit's image button sends the pictures chosen.
            currentFragment.startActivity(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
