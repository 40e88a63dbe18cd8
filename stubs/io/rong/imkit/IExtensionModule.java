// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): IExtensionModule, a set of plugins for the input bar.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
