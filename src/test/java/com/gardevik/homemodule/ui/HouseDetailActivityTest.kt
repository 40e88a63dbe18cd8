/*
 * Tests HouseDetailActivity opened the way other screens open it: Router.openWithBundle with the
 * goToHouseDetail route, then a build from the intent the host recorded. Each test points the app
 * at the test backend and sets a user, through signIn or by writing the user prefs by hand. It
 * waits for a loaded field such as the title, then drives one feature. The features are collect,
 * questions, more houses, the Douyin share, feedback, VIP asking, protecting, landlord chat,
 * photos, reload on return and the ad banner. Results are read from the backend's arrays, the
 * shadowed activity's started intents, toasts and dialogs.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import app.navigation.Router
import app.util2.AppPrefs
import app.common.keys.GlobalConfig
import com.elvalio.baseui.toast.ToastUtil
import backend.TestBackend
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HouseDetailActivityTest {

    @Test
    fun theDetailOpenedAsAHouseListOpensItShowsTheHouseAndItsCollectIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // Registers session detail-test for user 1001 on the backend. The prefs written below
        // carry the same ut and user_id, so client and server agree on the user without signIn.
        server.obj("sessions").addProperty("detail-test", "1001")
        // 关注成功 is a toast, as the app's start sets toasts up.
        ToastUtil.init(app)
        // commit, not apply, so the prefs are on disk before the detail is built and reads them.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
            .putString("user_id", "1001").putString("ut", "detail-test").commit()

        // As NearbyHouseList2Activity opens it: the house id and the list's extras through the route.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // These are the extras a list passes on. The asserts after setup expect each to come back
        // unchanged as needReturnInfo, positionInfo and entrance.
        val bundle = Bundle().apply {
            putString("house_id", "9002")
            putString("need_return_info", "附近房源")
            putString("position_info", "1-3")
            putString("entrance", "19")
        }
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", bundle)
        val intent = shadowOf(host).nextStartedActivity
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, intent).setup().get()
        assertEquals("附近房源", detail.needReturnInfo)
        assertEquals("1-3", detail.positionInfo)
        assertEquals("19", detail.entrance)

        // The nullable lookup and ?. calls let the wait keep polling while the title view or its
        // text is absent, instead of throwing.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })

        detail.findViewById<TextView>(R.id.tvCollect).performClick()
        // The collect is first proven on the backend, by a house_collects record with both user
        // 1001 and house 9002. Only then is the button label read.
        assertTrue(TestBackend.idleUntil { server.array("house_collects").any { it.asJsonObject.get("user_id").asString == "1001" && it.asJsonObject.get("house_id").asString == "9002" } })
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tvCollect).text.toString() == "已关注" })
    }

    @Test
    fun theDetailsQuestionsAndMoreHousesOfItsSubdistrictComeFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-more", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // 房源提问(2) is the title for two questions on house 9002.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tv_faq_title).text.toString() == "房源提问(2)" })

        // 查看更多房源: the other houses of the subdistrict.
        detail.findViewById<View>(R.id.tvGetAllHouses).performClick()
        // The more-houses screen is built from the intent the detail started.
        val more = Robolectric.buildActivity(NearbyHouseList2Activity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val adapter = more.findViewById<RecyclerView>(R.id.rvHouses).adapter as HomeHouseListAdapter
        // Only 9003 is listed; the detail's own house 9002 is not among the subdistrict's other
        // houses.
        assertTrue(TestBackend.idleUntil { adapter.data.map { (it as HouseResBean).house_id } == listOf("9003") })
    }

    @Test
    fun theDetailsDouyinShareDownloadsTheHousesVideoFromTheServerAndHandsItToDouyin() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-share", "1001")
        ToastUtil.init(app)
        // A package of that name is installed on the shadowed package manager, so the Douyin
        // client is present. The send intent is later expected to target that same package.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.ss.android.ugc.aweme" })
        // Both storage permissions are granted before the tap, so no permission prompt interrupts
        // the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // As on a device, the download folder lies in the external storage the file provider shares from.
        ShadowEnvironment.setExternalStorageDirectory(File(GlobalConfig.DOWNLOAD_DIR).parentFile!!.toPath())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })

        // 发抖音 of the bottom bar (the related-house rows hold share buttons of the same id).
        detail.findViewById<View>(R.id.llShareButtons).findViewById<View>(R.id.tvSendTiktok).performClick()
        var sent: Intent? = null
        // nextStartedActivity hands out each recorded intent once. sent keeps the latest non-null
        // one, and the wait ends when it is ACTION_SEND.
        assertTrue(TestBackend.idleUntil { shadowOf(detail).nextStartedActivity?.let { sent = it }; sent?.action == Intent.ACTION_SEND })
        assertEquals("com.ss.android.ugc.aweme", sent!!.`package`)
        // The downloaded file's path is saved under share_tiktok_video_cache. Its name must equal
        // the last path segment of the shared EXTRA_STREAM Uri.
        val video = File(AppPrefs.getString2("share_tiktok_video_cache"))
        assertEquals(video.name, (sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.lastPathSegment)
        // The file holds exactly what the backend served for house 9002's video, m/house/9002.mp4.
        assertEquals("house 9002: m/house/9002.mp4", video.readText())
    }

    @Test
    fun theDetailsFeedbackIsSavedAndANonMemberAskingIsSentToTheVipCentre() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // User 1003 is the non-member the test name speaks of.
        TestBackend.signIn(app, "detail-feedback", "1003")
        ToastUtil.init(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9001") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Only part of the title is matched, since the check needs just 静安寺.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString()?.contains("静安寺") == true })

        // 房源纠错 from the feedback popup: the types come from the server, an empty text stays in the dialog.
        detail.findViewById<View>(R.id.dragFeedback).performClick()
        // The feedback option sits in the popup window that dragFeedback opens, found as the
        // application's latest popup.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvFeedback).performClick()
        var dialog: Dialog? = null
        // The wait takes the latest dialog each round and holds until that dialog has etFeedback,
        // so an earlier dialog is never used.
        assertTrue(TestBackend.idleUntil { dialog = ShadowDialog.getLatestDialog(); dialog?.findViewById<View?>(R.id.etFeedback) != null })
        dialog!!.findViewById<View>(R.id.tvSubmit).performClick()
        // An empty text gives the 请输入反馈内容 toast, and as the next assert shows, the dialog stays
        // open.
        assertTrue(TestBackend.idleUntil { lastToast() == "请输入反馈内容" })
        assertTrue(dialog!!.isShowing)
        dialog!!.findViewById<EditText>(R.id.etFeedback).setText(" 房东说已租出 ")
        dialog!!.findViewById<View>(R.id.tvSubmit).performClick()
        assertTrue(TestBackend.idleUntil { lastToast() == "提交反馈成功" })
        val saved = server.array("house_feedback").map { it.asJsonObject }.last()
        // The saved text is trimmed, losing its leading and trailing spaces. question_type 1 is
        // the 房源纠错 type.
        assertEquals(listOf("1003", "9001", "1", "房东说已租出"), listOf("user_id", "house_id", "question_type", "question_desc").map { saved.get(it).asString })

        // 去提问: a non-member gets the VIP notice, whose confirm opens the VIP centre.
        detail.findViewById<View>(R.id.tvGoFaq).performClick()
        // notice is filled inside the wait, so the dialog found there is the one tapped below.
        var notice: com.gardevik.homemodule.dialog.HouseFaqVipDialog? = null
        // view != null holds the wait until the dialog's view is created, so requireView below
        // does not throw.
        assertTrue(TestBackend.idleUntil { notice = detail.supportFragmentManager.fragments.filterIsInstance<com.gardevik.homemodule.dialog.HouseFaqVipDialog>().firstOrNull(); notice?.view != null })
        notice!!.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        // Only the end of the class name, .VipActivity, is matched.
        assertTrue(TestBackend.idleUntil { shadowOf(detail).nextStartedActivity?.component?.className?.endsWith(".VipActivity") == true })
    }

    @Test
    fun aMemberProtectsTheHouseFromItsDetail() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // User 2701 is added to the backend before the membership that names it.
        server.array("users").add(com.google.gson.JsonObject().apply { addProperty("user_id", "2701") })
        // expiration_time is a string of epoch seconds one day ahead: now divided by 1000, plus
        // 86400.
        val membership = com.google.gson.JsonObject().apply {
            addProperty("user_id", "2701"); addProperty("city_id", "1"); addProperty("expiration_time", (System.currentTimeMillis() / 1000 + 86400).toString())
        }
        server.array("vip_members").add(membership)
        TestBackend.signIn(app, "detail-hide", "2701")
        ToastUtil.init(app)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9003") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "张江 合租主卧" })

        // A member of the house's city (as the VIP centre keeps them) confirms, and the house is protected.
        detail.findViewById<View>(R.id.tvHideHouse).performClick()
        // confirm is filled inside the wait, so the BltMessageDialog found there is the one tapped
        // below.
        var confirm: com.elvalio.baseui.dialog.BltMessageDialog? = null
        assertTrue(TestBackend.idleUntil { confirm = detail.supportFragmentManager.fragments.filterIsInstance<com.elvalio.baseui.dialog.BltMessageDialog>().firstOrNull(); confirm?.view != null })
        // confirmView is the BltMessageDialog's confirm button.
        confirm!!.confirmView.performClick()
        // The label turns to 取消保护 once the house is protected.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tvHideHouse).text.toString() == "取消保护" })
        val hidden = server.array("hidden_houses")
        assertTrue(hidden.any { it.asJsonObject.get("user_id").asString == "2701" && it.asJsonObject.get("house_id").asString == "9003" })
        // The hidden record and the membership are removed. Later tests on house 9003 or user 2701
        // then meet the backend without them.
        hidden.remove(hidden.first { it.asJsonObject.get("user_id").asString == "2701" })
        server.array("vip_members").remove(membership)
    }

    /**
     * Reads the message TextView of the latest toast's view. It gives null when no toast was shown
     * or its view lacks android.R.id.message.
     */
    private fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun theDetailsLandlordChatIsForMembers() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        // Walks the view tree and gathers every TextView's text, so a toast with its own layout
        // can still be searched for its message.
        fun toasts(view: View?): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { toasts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Each call builds a fresh host and detail for house 9002, under whichever user is signed
        // in at that moment.
        fun openDetail(): HouseDetailActivity {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
            val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            assertTrue(TestBackend.idleUntil { detail.findViewById<TextView?>(R.id.tv_house_title)?.text?.toString() == "徐家汇 两室一厅" })
            return detail
        }

        // 联系房东 (chat) as a non-member: refused, no chat opens.
        TestBackend.signIn(app, "detail-landlord", "1002")
        // User 1002 holds no membership here, so the chat is refused.
        val refused = openDetail()
        refused.findViewById<View>(R.id.tvChatLandlord).performClick()
        assertTrue(TestBackend.idleUntil { "开通会员后可联系房东" in toasts(ShadowToast.getLatestToast()?.view) })
        // A null next intent shows that nothing was started, so the refusal is the toast alone.
        assertEquals(null, shadowOf(refused).nextStartedActivity)

        // A member (bought in the VIP centre, house 9002's city): the landlord's chat opens and its first message is sent.
        server.array("users").add(com.google.gson.JsonParser.parseString("""{"user_id": "2601", "nickname": "会员经纪"}"""))
        // The membership is for city 1, house 9002's city, and lasts one day ahead: seconds now
        // plus 86400.
        server.array("vip_members").add(com.google.gson.JsonParser.parseString("""{"user_id": "2601", "city_id": "1", "expiration_time": "${System.currentTimeMillis() / 1000 + 86400}"}"""))
        TestBackend.signIn(app, "detail-member", "2601")
        // A new detail is opened, so the member's session applies from the first load.
        val detail = openDetail()
        detail.findViewById<View>(R.id.tvChatLandlord).performClick()
        var chat: Intent? = null
        // chat keeps the first non-null intent the detail starts.
        assertTrue(TestBackend.idleUntil { shadowOf(detail).nextStartedActivity?.let { chat = it }; chat != null })
        // targetId joins land_ with landlord id 3101. The message saved in im_msgs carries the
        // same id as agency_user_id.
        assertEquals("land_3101", chat!!.data!!.getQueryParameter("targetId"))
        assertTrue(TestBackend.idleUntil { server.array("im_msgs").any { it.asJsonObject.get("agency_user_id").asString == "3101" } })
    }

    @Test
    fun theDetailShowsTheHousesPhotos() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-photos", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Each photo is reduced to its type text and file name, so the list compares without the
        // server's URL prefix. A missing or other adapter gives an empty list.
        val photos = { (detail.findViewById<RecyclerView>(R.id.rv_photoes).adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data.orEmpty()
            .filterIsInstance<com.gardevik.homemodule.bean.HouseDetailBean.HouseImage>().map { it.type_text + " " + it.photo_url.substringAfterLast('/') } }
        // Three images in order: one 客厅, then two 卧室.
        assertTrue(TestBackend.idleUntil { photos() == listOf("客厅 9002-1.png", "卧室 9002-2.png", "卧室 9002-3.png") })
    }

    @Test
    fun theDetailReloadedOnReturnShowsItsPhotosOnce() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-reload", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        // The controller is kept rather than the activity, so the test can pause and resume it
        // later.
        val screen = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val list = screen.get().findViewById<RecyclerView>(R.id.rv_photoes)
        // The first load must finish with three photos before the reload is tried.
        assertTrue(TestBackend.idleUntil { list.adapter?.itemCount == 3 })

        // Another house protected from its own detail: coming back reloads this detail.
        val first = list.adapter
        org.greenrobot.eventbus.EventBus.getDefault().post(com.gardevik.base.entity.CommonBean("hideHouse", "9003"))
        // Pause then resume brings the detail back to the front after the hideHouse event, and
        // that return must reload it.
        screen.pause().resume()
        // A new adapter object proves the reload happened. The count of 3 and the single
        // decoration then show that the photos and the decoration were not added twice.
        assertTrue(TestBackend.idleUntil { list.adapter !== first })
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(1, list.itemDecorationCount)
    }

    @Test
    fun theQuestionsRowOpensItsSubdistrictsQuestions() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-questions", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // 1条提问 is the count on the questions row for house 9002.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tvQuestionCount).text.toString() == "1条提问" })

        detail.findViewById<View>(R.id.llQuestionMore).performClick()
        var open: Intent? = null
        // open keeps the latest started intent, and the wait ends only when it is for
        // HouseQuestionActivity.
        assertTrue(TestBackend.idleUntil { shadowOf(detail).nextStartedActivity?.let { open = it }; open?.component?.className == HouseQuestionActivity::class.java.name })
        val questions = Robolectric.buildActivity(HouseQuestionActivity::class.java, open).setup().get()
        // 汇嘉园 is the subdistrict of house 9002, loaded into the question screen's header.
        assertTrue(TestBackend.idleUntil { questions.findViewById<TextView>(R.id.tvCommunityName).text.toString() == "汇嘉园" })
        // Selecting tab 1 must reload rvQuestion so that it holds only question 6104.
        questions.findViewById<com.gardevik.base.widget.BltTabLayout>(R.id.tabLayout).setSelectTab(1)
        val adapter = questions.findViewById<RecyclerView>(R.id.rvQuestion).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertTrue(TestBackend.idleUntil { adapter.data.map { (it as? com.gardevik.homemodule.bean.QuestionBean)?.question_id } == listOf("6104") })
    }

    @Test
    fun theDetailsAdBannerOpensTheTappedAd() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "detail-ad", "1001")
        // One ad with ad_entrance 1 is added. Its web_url is built from the backend's baseUrl, so
        // the opened page's extra can be compared exactly.
        server.array("ads").add(com.google.gson.JsonParser.parseString("""{"ad_entrance": "1", "title": "详情广告", "image_url": "img/ad/1.png", "web_url": "${server.baseUrl}ad/detail", "urlScheme": ""}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARHouseModule/goToHouseDetail", Bundle().apply { putString("house_id", "9002") })
        val detail = Robolectric.buildActivity(HouseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val banner = detail.findViewById<com.gardevik.base.widget.banner.Banner>(R.id.banner)
        // The banner must be shown and have a current page before it can be tapped.
        assertTrue(TestBackend.idleUntil { banner.visibility == View.VISIBLE && banner.currentView != null })

        // The banner's one ad, its first page: the tap opens that ad's page.
        banner.currentView!!.performClick()
        // The tap starts an activity whose web_url extra is the ad's own web_url.
        assertEquals("${server.baseUrl}ad/detail", shadowOf(detail).nextStartedActivity?.getStringExtra("web_url"))
    }
}
