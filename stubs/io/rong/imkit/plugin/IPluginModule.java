// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): IPluginModule, one button of the input bar's plugin panel.
package io.rong.imkit.plugin;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;

public interface IPluginModule {
    /**
     * IMKit's IPluginModule also declares obtainDrawable, obtainTitle and onActivityResult.
     */
    void onClick(Fragment currentFragment, RongExtension extension);
}
