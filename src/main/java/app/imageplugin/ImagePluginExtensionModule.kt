/*
 * Gives the conversation input bar the default plugin list for each conversation type. Every
 * ImagePlugin is replaced by a new ImagePermissionPlugin in the same position, and all other
 * plugins are left unchanged.
 */
package app.imageplugin

import io.rong.imkit.DefaultExtensionModule
import io.rong.imkit.plugin.IPluginModule
import io.rong.imkit.plugin.ImagePlugin
import io.rong.imlib.model.Conversation

/**
 * 会话输入栏的插件：与默认的相同，只是选图按钮换成先查存储权限的 ImagePermissionPlugin。
 */
class ImagePluginExtensionModule : DefaultExtensionModule() {

    override fun getPluginModules(conversationType: Conversation.ConversationType): List<IPluginModule> =
        super.getPluginModules(conversationType).map { if (it is ImagePlugin) ImagePermissionPlugin() else it }
}
