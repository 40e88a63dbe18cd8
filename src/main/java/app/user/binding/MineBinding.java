package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references to the views of fragment_mine. Every field is final and set once by the
 * constructor. bind only returns an instance when all lookups succeed, so no field is null after a
 * successful bind.
 */
public final class MineBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout root;

    @NonNull
    public final BLConstraintLayout bclCheckIn;

    @NonNull
    public final BLConstraintLayout blLeft;

    @NonNull
    public final BLConstraintLayout blLeftTop;

    @NonNull
    public final Button btnEditPersonInfor1;

    @NonNull
    public final BLConstraintLayout clCareer;

    @NonNull
    public final BLConstraintLayout clInviteUser;

    @NonNull
    public final BLLinearLayout clPublishHouse;

    @NonNull
    public final BLConstraintLayout clStarLevel;

    @NonNull
    public final BLFrameLayout flLogout;

    @NonNull
    public final ImageView ivAuthStatus;

    @NonNull
    public final ImageView ivCheckIn;

    @NonNull
    public final ImageView ivHeader;

    @NonNull
    public final ImageView ivInvite;

    @NonNull
    public final ImageView ivLeftImage;

    @NonNull
    public final ImageView ivPhone;

    @NonNull
    public final ImageView ivRightImage;

    @NonNull
    public final ImageView ivStarLevel1;

    @NonNull
    public final ImageView ivStarLevel2;

    @NonNull
    public final ImageView ivStarLevel3;

    @NonNull
    public final ImageView ivStarLevel4;

    @NonNull
    public final ImageView ivStarLevel5;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llInfoLine;

    @NonNull
    public final LinearLayout llLandNum;

    @NonNull
    public final LinearLayout llLoginInfor;

    @NonNull
    public final LinearLayout llPublishHouse;

    @NonNull
    public final LinearLayout llRegionalRanking;

    @NonNull
    public final LinearLayout llRightIcon;

    @NonNull
    public final ImageView llRightIconImg;

    @NonNull
    public final TextView llRightIconText;

    @NonNull
    public final LinearLayout llServerNum;

    @NonNull
    public final LinearLayout llTaskCenter;

    @NonNull
    public final MediumBoldTextView regionalRanking;

    @NonNull
    public final RecyclerView rvSection;

    @NonNull
    public final MediumBoldTextView toolBar;

    @NonNull
    public final TextView tvCareer;

    @NonNull
    public final TextView tvCareer2;

    @NonNull
    public final TextView tvCareerInfor;

    @NonNull
    public final TextView tvCheckIn;

    @NonNull
    public final TextView tvEditPersonInfor;

    @NonNull
    public final TextView tvIntro;

    @NonNull
    public final TextView tvLandNum;

    @NonNull
    public final MediumBoldTextView tvMark;

    @NonNull
    public final IconTextView tvModifyUserInfo;

    @NonNull
    public final TextView tvPerProfile;

    @NonNull
    public final TextView tvPerProfileInfor;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvRelationship;

    @NonNull
    public final TextView tvServerNum;

    @NonNull
    public final TextView tvStarLevelDetail;

    @NonNull
    public final TextView tvStarLevelTitle;

    public MineBinding(@NonNull BLLinearLayout rootView, @NonNull BLConstraintLayout bclCheckIn,
            @NonNull BLConstraintLayout blLeft, @NonNull BLConstraintLayout blLeftTop,
            @NonNull Button btnEditPersonInfor1, @NonNull BLConstraintLayout clCareer,
            @NonNull BLConstraintLayout clInviteUser, @NonNull BLLinearLayout clPublishHouse,
            @NonNull BLConstraintLayout clStarLevel, @NonNull BLFrameLayout flLogout,
            @NonNull ImageView ivAuthStatus, @NonNull ImageView ivCheckIn,
            @NonNull ImageView ivHeader, @NonNull ImageView ivInvite,
            @NonNull ImageView ivLeftImage, @NonNull ImageView ivPhone,
            @NonNull ImageView ivRightImage, @NonNull ImageView ivStarLevel1,
            @NonNull ImageView ivStarLevel2, @NonNull ImageView ivStarLevel3,
            @NonNull ImageView ivStarLevel4, @NonNull ImageView ivStarLevel5,
            @NonNull ImageView ivVip, @NonNull LinearLayout llCoupon,
            @NonNull LinearLayout llInfoLine, @NonNull LinearLayout llLandNum,
            @NonNull LinearLayout llLoginInfor, @NonNull LinearLayout llPublishHouse,
            @NonNull LinearLayout llRegionalRanking, @NonNull LinearLayout llRightIcon,
            @NonNull ImageView llRightIconImg, @NonNull TextView llRightIconText,
            @NonNull LinearLayout llServerNum, @NonNull LinearLayout llTaskCenter,
            @NonNull MediumBoldTextView regionalRanking, @NonNull RecyclerView rvSection,
            @NonNull MediumBoldTextView toolBar, @NonNull TextView tvCareer,
            @NonNull TextView tvCareer2, @NonNull TextView tvCareerInfor,
            @NonNull TextView tvCheckIn, @NonNull TextView tvEditPersonInfor,
            @NonNull TextView tvIntro, @NonNull TextView tvLandNum,
            @NonNull MediumBoldTextView tvMark, @NonNull IconTextView tvModifyUserInfo,
            @NonNull TextView tvPerProfile, @NonNull TextView tvPerProfileInfor,
            @NonNull TextView tvPhone, @NonNull TextView tvPhoneNum,
            @NonNull TextView tvRelationship, @NonNull TextView tvServerNum,
            @NonNull TextView tvStarLevelDetail, @NonNull TextView tvStarLevelTitle) {
        this.root = rootView;
        this.bclCheckIn = bclCheckIn;
        this.blLeft = blLeft;
        this.blLeftTop = blLeftTop;
        this.btnEditPersonInfor1 = btnEditPersonInfor1;
        this.clCareer = clCareer;
        this.clInviteUser = clInviteUser;
        this.clPublishHouse = clPublishHouse;
        this.clStarLevel = clStarLevel;
        this.flLogout = flLogout;
        this.ivAuthStatus = ivAuthStatus;
        this.ivCheckIn = ivCheckIn;
        this.ivHeader = ivHeader;
        this.ivInvite = ivInvite;
        this.ivLeftImage = ivLeftImage;
        this.ivPhone = ivPhone;
        this.ivRightImage = ivRightImage;
        this.ivStarLevel1 = ivStarLevel1;
        this.ivStarLevel2 = ivStarLevel2;
        this.ivStarLevel3 = ivStarLevel3;
        this.ivStarLevel4 = ivStarLevel4;
        this.ivStarLevel5 = ivStarLevel5;
        this.ivVip = ivVip;
        this.llCoupon = llCoupon;
        this.llInfoLine = llInfoLine;
        this.llLandNum = llLandNum;
        this.llLoginInfor = llLoginInfor;
        this.llPublishHouse = llPublishHouse;
        this.llRegionalRanking = llRegionalRanking;
        this.llRightIcon = llRightIcon;
        this.llRightIconImg = llRightIconImg;
        this.llRightIconText = llRightIconText;
        this.llServerNum = llServerNum;
        this.llTaskCenter = llTaskCenter;
        this.regionalRanking = regionalRanking;
        this.rvSection = rvSection;
        this.toolBar = toolBar;
        this.tvCareer = tvCareer;
        this.tvCareer2 = tvCareer2;
        this.tvCareerInfor = tvCareerInfor;
        this.tvCheckIn = tvCheckIn;
        this.tvEditPersonInfor = tvEditPersonInfor;
        this.tvIntro = tvIntro;
        this.tvLandNum = tvLandNum;
        this.tvMark = tvMark;
        this.tvModifyUserInfo = tvModifyUserInfo;
        this.tvPerProfile = tvPerProfile;
        this.tvPerProfileInfor = tvPerProfileInfor;
        this.tvPhone = tvPhone;
        this.tvPhoneNum = tvPhoneNum;
        this.tvRelationship = tvRelationship;
        this.tvServerNum = tvServerNum;
        this.tvStarLevelDetail = tvStarLevelDetail;
        this.tvStarLevelTitle = tvStarLevelTitle;
    }

    /**
     * Returns the same root instance given to the constructor, typed as BLLinearLayout.
     */
    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build layout params from, so the layout_
     * attributes on the root of fragment_mine are not applied.
     */
    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. Otherwise parent.addView throws a
     * NullPointerException after inflation.
     */
    @NonNull
    public static MineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed here and the view is added by hand below. Inflating with attach set to
        // true returns the parent, not the inflated root, so bind would receive the wrong view.
        // Passing parent still lets the inflater create matching layout params.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Any failed lookup breaks out of this block to the throw below. The return inside is
        // reached only when every lookup succeeds.
        missingId: {
            id = R.id.bcl_check_in;
            // Lookups run in this order and stop at the first null. When several views are
            // missing, only the first one in this sequence is reported.
            BLConstraintLayout bclCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (bclCheckIn == null) {
                break missingId;
            }

            id = R.id.bl_left;
            BLConstraintLayout blLeft = ViewBindings.findChildViewById(rootView, id);
            if (blLeft == null) {
                break missingId;
            }

            id = R.id.bl_left_top;
            BLConstraintLayout blLeftTop = ViewBindings.findChildViewById(rootView, id);
            if (blLeftTop == null) {
                break missingId;
            }

            // Ids here mix camelCase and snake_case, so the field name does not predict the id.
            // Always check the R.id used.
            id = R.id.btnEditPersonInfor1;
            Button btnEditPersonInfor1 = ViewBindings.findChildViewById(rootView, id);
            if (btnEditPersonInfor1 == null) {
                break missingId;
            }

            id = R.id.clCareer;
            BLConstraintLayout clCareer = ViewBindings.findChildViewById(rootView, id);
            if (clCareer == null) {
                break missingId;
            }

            id = R.id.clInviteUser;
            BLConstraintLayout clInviteUser = ViewBindings.findChildViewById(rootView, id);
            if (clInviteUser == null) {
                break missingId;
            }

            // Declared as BLLinearLayout despite the cl prefix. The declared type must be kept in
            // step with the view in the layout.
            id = R.id.clPublishHouse;
            BLLinearLayout clPublishHouse = ViewBindings.findChildViewById(rootView, id);
            if (clPublishHouse == null) {
                break missingId;
            }

            id = R.id.clStarLevel;
            BLConstraintLayout clStarLevel = ViewBindings.findChildViewById(rootView, id);
            if (clStarLevel == null) {
                break missingId;
            }

            id = R.id.flLogout;
            BLFrameLayout flLogout = ViewBindings.findChildViewById(rootView, id);
            if (flLogout == null) {
                break missingId;
            }

            id = R.id.ivAuthStatus;
            ImageView ivAuthStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthStatus == null) {
                break missingId;
            }

            id = R.id.iv_check_in;
            ImageView ivCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckIn == null) {
                break missingId;
            }

            id = R.id.iv_header;
            ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.ivInvite;
            ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivInvite == null) {
                break missingId;
            }

            id = R.id.iv_left_image;
            ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftImage == null) {
                break missingId;
            }

            id = R.id.iv_phone;
            ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivPhone == null) {
                break missingId;
            }

            id = R.id.iv_right_image;
            ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
            if (ivRightImage == null) {
                break missingId;
            }

            id = R.id.ivStarLevel1;
            ImageView ivStarLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (ivStarLevel1 == null) {
                break missingId;
            }

            id = R.id.ivStarLevel2;
            ImageView ivStarLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStarLevel2 == null) {
                break missingId;
            }

            id = R.id.ivStarLevel3;
            ImageView ivStarLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStarLevel3 == null) {
                break missingId;
            }

            id = R.id.ivStarLevel4;
            ImageView ivStarLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStarLevel4 == null) {
                break missingId;
            }

            id = R.id.ivStarLevel5;
            ImageView ivStarLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStarLevel5 == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.llCoupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_info_line;
            LinearLayout llInfoLine = ViewBindings.findChildViewById(rootView, id);
            if (llInfoLine == null) {
                break missingId;
            }

            id = R.id.ll_land_num;
            LinearLayout llLandNum = ViewBindings.findChildViewById(rootView, id);
            if (llLandNum == null) {
                break missingId;
            }

            id = R.id.ll_login_infor;
            LinearLayout llLoginInfor = ViewBindings.findChildViewById(rootView, id);
            if (llLoginInfor == null) {
                break missingId;
            }

            id = R.id.llPublishHouse;
            LinearLayout llPublishHouse = ViewBindings.findChildViewById(rootView, id);
            if (llPublishHouse == null) {
                break missingId;
            }

            id = R.id.ll_regional_ranking;
            LinearLayout llRegionalRanking = ViewBindings.findChildViewById(rootView, id);
            if (llRegionalRanking == null) {
                break missingId;
            }

            id = R.id.llRightIcon;
            LinearLayout llRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (llRightIcon == null) {
                break missingId;
            }

            // Typed ImageView, and the next field TextView, even though both carry the ll prefix.
            id = R.id.llRightIconImg;
            ImageView llRightIconImg = ViewBindings.findChildViewById(rootView, id);
            if (llRightIconImg == null) {
                break missingId;
            }

            id = R.id.llRightIconText;
            TextView llRightIconText = ViewBindings.findChildViewById(rootView, id);
            if (llRightIconText == null) {
                break missingId;
            }

            id = R.id.ll_server_num;
            LinearLayout llServerNum = ViewBindings.findChildViewById(rootView, id);
            if (llServerNum == null) {
                break missingId;
            }

            id = R.id.llTaskCenter;
            LinearLayout llTaskCenter = ViewBindings.findChildViewById(rootView, id);
            if (llTaskCenter == null) {
                break missingId;
            }

            // R.id.regional_ranking and R.id.ll_regional_ranking are separate views: the text and
            // its LinearLayout container.
            id = R.id.regional_ranking;
            MediumBoldTextView regionalRanking = ViewBindings.findChildViewById(rootView, id);
            if (regionalRanking == null) {
                break missingId;
            }

            id = R.id.rv_section;
            RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
            if (rvSection == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            MediumBoldTextView toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            // Field tvCareer is bound to R.id.tv_career, not to R.id.tvCareer.
            id = R.id.tv_career;
            TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
            if (tvCareer == null) {
                break missingId;
            }

            // Field tvCareer2 is bound to R.id.tvCareer. Swapping these two ids would exchange the
            // views behind tvCareer and tvCareer2.
            id = R.id.tvCareer;
            TextView tvCareer2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCareer2 == null) {
                break missingId;
            }

            id = R.id.tvCareerInfor;
            TextView tvCareerInfor = ViewBindings.findChildViewById(rootView, id);
            if (tvCareerInfor == null) {
                break missingId;
            }

            id = R.id.tv_check_in;
            TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckIn == null) {
                break missingId;
            }

            id = R.id.tvEditPersonInfor;
            TextView tvEditPersonInfor = ViewBindings.findChildViewById(rootView, id);
            if (tvEditPersonInfor == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_land_num;
            TextView tvLandNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLandNum == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            MediumBoldTextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
                break missingId;
            }

            id = R.id.tv_modify_user_info;
            IconTextView tvModifyUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvModifyUserInfo == null) {
                break missingId;
            }

            id = R.id.tvPerProfile;
            TextView tvPerProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvPerProfile == null) {
                break missingId;
            }

            id = R.id.tvPerProfileInfor;
            TextView tvPerProfileInfor = ViewBindings.findChildViewById(rootView, id);
            if (tvPerProfileInfor == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_phone_num;
            TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tv_relationship;
            TextView tvRelationship = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationship == null) {
                break missingId;
            }

            id = R.id.tv_server_num;
            TextView tvServerNum = ViewBindings.findChildViewById(rootView, id);
            if (tvServerNum == null) {
                break missingId;
            }

            id = R.id.tvStarLevelDetail;
            TextView tvStarLevelDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvStarLevelDetail == null) {
                break missingId;
            }

            id = R.id.tvStarLevelTitle;
            TextView tvStarLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStarLevelTitle == null) {
                break missingId;
            }

            // The root must itself be a BLLinearLayout; any other root type makes this cast throw
            // ClassCastException.
            return new MineBinding((BLLinearLayout) rootView, bclCheckIn, blLeft, blLeftTop,
                    btnEditPersonInfor1, clCareer, clInviteUser, clPublishHouse, clStarLevel,
                    flLogout, ivAuthStatus, ivCheckIn, ivHeader, ivInvite, ivLeftImage, ivPhone,
                    ivRightImage, ivStarLevel1, ivStarLevel2, ivStarLevel3, ivStarLevel4,
                    ivStarLevel5, ivVip, llCoupon, llInfoLine, llLandNum, llLoginInfor,
                    llPublishHouse, llRegionalRanking, llRightIcon, llRightIconImg, llRightIconText,
                    llServerNum, llTaskCenter, regionalRanking, rvSection, toolBar, tvCareer,
                    tvCareer2, tvCareerInfor, tvCheckIn, tvEditPersonInfor, tvIntro, tvLandNum,
                    tvMark, tvModifyUserInfo, tvPerProfile, tvPerProfileInfor, tvPhone, tvPhoneNum,
                    tvRelationship, tvServerNum, tvStarLevelDetail, tvStarLevelTitle);
        }
        // Reached only through a break. id still holds the failing lookup's id, and
        // getResourceName renders it as package:type/name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
