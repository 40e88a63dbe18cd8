package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gardevik.user.R
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLFrameLayout

/** The views of fragment_mine that MineFragment reads; bind fails on the first one missing. */
class FragmentMineBinding private constructor(private val rootView: View) : ViewBinding {
    val statusBarView: View = find(R.id.status_bar_view)
    val rvSection: RecyclerView = find(R.id.rv_section)
    val ivVip: ImageView = find(R.id.ivVip)
    val ivHeader: ImageView = find(R.id.iv_header)
    val ivAuthStatus: ImageView = find(R.id.ivAuthStatus)
    val tvPhone: TextView = find(R.id.tv_phone)
    val tvPhoneNum: TextView = find(R.id.tv_phone_num)
    val tvModifyUserInfo: TextView = find(R.id.tv_modify_user_info)
    val tvEditPersonInfor: TextView = find(R.id.tvEditPersonInfor)
    val tvIntro: TextView = find(R.id.tv_intro)
    val tvCareer: TextView = find(R.id.tv_career)
    val llInfoLine: LinearLayout = find(R.id.ll_info_line)
    val tvAreaSort: TextView = find(R.id.tv_area_sort)
    val tvServerNum: TextView = find(R.id.tv_server_num)
    val tvLandNum: TextView = find(R.id.tv_land_num)
    val llStarLevel: LinearLayout = find(R.id.ll_star_level)
    val ivStar1: ImageView = find(R.id.iv_star1)
    val ivStar2: ImageView = find(R.id.iv_star2)
    val ivStar3: ImageView = find(R.id.iv_star3)
    val ivStar4: ImageView = find(R.id.iv_star4)
    val ivStar5: ImageView = find(R.id.iv_star5)
    val tvStarLevelDetail: TextView = find(R.id.tvStarLevelDetail)
    val llCoupon: LinearLayout = find(R.id.llCoupon)
    val llPublishHouse: LinearLayout = find(R.id.llPublishHouse)
    val llRightIcon: LinearLayout = find(R.id.llRightIcon)
    val llTaskCenter: LinearLayout = find(R.id.llTaskCenter)
    val clInviteUser: BLConstraintLayout = find(R.id.clInviteUser)
    val ivInviteBanner: ImageView = find(R.id.iv_invite_banner)
    val bclCheckIn: BLConstraintLayout = find(R.id.bcl_check_in)
    val ivCooperationRole: ImageView = find(R.id.iv_cooperation_role)
    val tvCooperationTitle: TextView = find(R.id.tv_cooperation_title)
    val tvCooperationPosition: TextView = find(R.id.tv_cooperation_position)
    val ivCooperationAction: ImageView = find(R.id.iv_cooperation_action)
    val flLogout: BLFrameLayout = find(R.id.flLogout)

    private fun <T : View> find(id: Int): T = ViewBindings.findChildViewById(rootView, id)
        ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentMineBinding(rootView)
    }
}
