/*
 * Registers six TheRouter paths under one module prefix, each mapped to a class name string. These
 * entries enter the table only through addRoute, so it must have run before any of these paths is
 * navigated to.
 */
package a

import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter 路由表：com.gardevik.topic 模块的页面，路径 -> 页面类（addRouteItem(RouteItem(路径, 类名, "", ""))）。
 * 页面进入构建后在此登记。
 */
object RouterMap__TheRouter__593534890 {
    @JvmStatic
    fun addRoute() {
        // The square page's class sits directly in the topic package, unlike the ui subpackage
        // used by the other five.
        addRouteItem(RouteItem("/OARTopicModule/topicSquare", "com.gardevik.topic.CommunityActivity", "", ""))
        addRouteItem(RouteItem("/OARTopicModule/topicMessageList", "com.gardevik.topic.ui.TopicMessageListActivity", "", ""))
        addRouteItem(RouteItem("/OARTopicModule/imagePreviewPage", "com.gardevik.topic.ui.ImagePreviewActivity", "", ""))
        addRouteItem(RouteItem("/OARTopicModule/topicDetail", "com.gardevik.topic.ui.TopicDetailActivity", "", ""))
        addRouteItem(RouteItem("/OARTopicModule/myTopicList", "com.gardevik.topic.ui.MyTopicActivity", "", ""))
        addRouteItem(RouteItem("/OARTopicModule/publishTopic", "com.gardevik.topic.ui.PublishTopicActivity", "", ""))
    }
}
