package com.gardevik.homemodule.bean;

import com.gardevik.base.entity.ShareInfo;

import java.util.List;

/**
 * Home page payload. Every field starts null and stays null until it is set, so each caller must
 * null-check both the lists and the nested beans. Flags are strings, not booleans: compare them
 * with equals against the expected value, never with ==.
 */
public class HomeDataEntity {

    /**
     * Kept as a string. Any numeric or time use needs parsing, and that parsing must handle null
     * and empty values.
     */
    private String activity_popup_time;
    /**
     * A version marker, so it can be compared with a stored value to decide whether cached area
     * data needs a refresh. It is compared as text, not as a number.
     */
    private String area_version;
    private BackgroundBean background;
    /**
     * Banners reuse the shared ShareInfo type, so changing ShareInfo also changes how banners are
     * read here.
     */
    private List<ShareInfo> banner_list;
    private List<CenterBanner> center_banner;
    private String close_clue;
    /**
     * Held as plain text on this bean, so anything that logs or serializes the whole entity will
     * include it.
     */
    private String im_token;
    /**
     * Like the other is_ flags, this is a string code. A null value should be treated as "not
     * set", not as false.
     */
    private String is_activity_popup;
    private String is_blacklist;
    private String is_need_login;
    /**
     * The existing comment documents 1 as on and 2 as off. Any other value, including null, is
     * neither case, so callers should check the on value explicitly.
     */
    private String is_show_user_vip; // 房东会员是否开启  1开启  2关闭
    private HomeFloat main_float;
    private String member_change_guide;
    /**
     * The unread count is a string. Parsing it can throw on null, empty or non-digit input, so
     * guard the parse before showing a badge number.
     */
    private String no_read_cnt;
    /**
     * Subway counterpart of area_version, compared the same way.
     */
    private String subway_version;
    private VersionInfo version_info;
    /**
     * Field names use snake_case, so any mapper that binds by field name breaks if a field is
     * renamed. The getter and setter names follow the fields.
     */
    private List<HomeIndexModule> index_three_module;
    /**
     * May be null or empty. Each Module carries its own nested SubModule list, which can also be
     * null.
     */
    private List<Module> modules;

    public String getActivity_popup_time() {
        return activity_popup_time;
    }

    public String getArea_version() {
        return area_version;
    }

    public BackgroundBean getBackground() {
        return background;
    }

    public List<ShareInfo> getBanner_list() {
        return banner_list;
    }

    public List<CenterBanner> getCenter_banner() {
        return center_banner;
    }

    public String getClose_clue() {
        return close_clue;
    }

    public String getIm_token() {
        return im_token;
    }

    public List<HomeIndexModule> getIndex_three_module() {
        return index_three_module;
    }

    public String getIs_activity_popup() {
        return is_activity_popup;
    }

    public String getIs_blacklist() {
        return is_blacklist;
    }

    public String getIs_need_login() {
        return is_need_login;
    }

    public String getIs_show_user_vip() {
        return is_show_user_vip;
    }

    public HomeFloat getMain_float() {
        return main_float;
    }

    public String getMember_change_guide() {
        return member_change_guide;
    }

    public List<Module> getModules() {
        return modules;
    }

    public String getNo_read_cnt() {
        return no_read_cnt;
    }

    public String getSubway_version() {
        return subway_version;
    }

    public VersionInfo getVersion_info() {
        return version_info;
    }

    public void setActivity_popup_time(String activity_popup_time) {
        this.activity_popup_time = activity_popup_time;
    }

    public void setArea_version(String area_version) {
        this.area_version = area_version;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public void setBanner_list(List<ShareInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public void setCenter_banner(List<CenterBanner> center_banner) {
        this.center_banner = center_banner;
    }

    public void setClose_clue(String close_clue) {
        this.close_clue = close_clue;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public void setIndex_three_module(List<HomeIndexModule> index_three_module) {
        this.index_three_module = index_three_module;
    }

    public void setIs_activity_popup(String is_activity_popup) {
        this.is_activity_popup = is_activity_popup;
    }

    public void setIs_blacklist(String is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    public void setIs_need_login(String is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setMain_float(HomeFloat main_float) {
        this.main_float = main_float;
    }

    public void setMember_change_guide(String member_change_guide) {
        this.member_change_guide = member_change_guide;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }

    public void setNo_read_cnt(String no_read_cnt) {
        this.no_read_cnt = no_read_cnt;
    }

    public void setSubway_version(String subway_version) {
        this.subway_version = subway_version;
    }

    public void setVersion_info(VersionInfo version_info) {
        this.version_info = version_info;
    }

    /**
     * Page background settings. Colour and image are both strings, so converting the colour needs
     * a fallback when the value is null or cannot be parsed.
     */
    public static class BackgroundBean {

        private String color;
        private String image;
        private String module_url;
        private String title;

        public String getColor() {
            return color;
        }

        public String getImage() {
            return image;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Floating entry point with three link fields, one for a module route and one for a web URL.
     * Which link is used is decided by the caller, not by this bean.
     */
    public static class HomeFloat {

        private String image_module_url;
        private String image_url;
        private String image_web_url;
        private String title;

        public String getImage_module_url() {
            return image_module_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_web_url() {
            return image_web_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_module_url(String image_module_url) {
            this.image_module_url = image_module_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_web_url(String image_web_url) {
            this.image_web_url = image_web_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A home section. need_login and module_type are string codes that the UI interprets.
     * subModules is the only nested list here and may be null.
     */
    public static class Module {

        private String action_module_url;
        private String action_title;
        private String action_url;
        private String desc;
        private String module_type;
        private String need_login;
        /**
         * Unlike the other fields, this one is camelCase. A name-based mapper will only bind it if
         * the incoming key uses the same spelling.
         */
        private List<SubModule> subModules;
        private String title;

        public String getAction_module_url() {
            return action_module_url;
        }

        public String getAction_title() {
            return action_title;
        }

        public String getAction_url() {
            return action_url;
        }

        public String getDesc() {
            return desc;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getNeed_login() {
            return need_login;
        }

        public List<SubModule> getSubModules() {
            return subModules;
        }

        public String getTitle() {
            return title;
        }

        public void setAction_module_url(String action_module_url) {
            this.action_module_url = action_module_url;
        }

        public void setAction_title(String action_title) {
            this.action_title = action_title;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        public void setSubModules(List<SubModule> subModules) {
            this.subModules = subModules;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One tile inside a Module. can_share, need_login and is_show_background_border are string
     * flags. image_proportion is text, so it must be parsed before it can be used as a ratio.
     */
    public static class SubModule {

        private String can_share;
        private String desc;
        /**
         * Parsing it as a number can fail on null or malformed input, so callers need a default
         * ratio.
         */
        private String image_proportion;
        private String image_url;
        private String is_show_background_border;
        private String mark;
        private String module_type;
        private String module_url;
        private String need_login;
        private String share_pic_url;
        private String show_type;
        private String title;
        private String top_tip;

        public String getCan_share() {
            return can_share;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage_proportion() {
            return image_proportion;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getIs_show_background_border() {
            return is_show_background_border;
        }

        public String getMark() {
            return mark;
        }

        public String getModule_type() {
            return module_type;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getNeed_login() {
            return need_login;
        }

        public String getShare_pic_url() {
            return share_pic_url;
        }

        public String getShow_type() {
            return show_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTop_tip() {
            return top_tip;
        }

        public void setCan_share(String can_share) {
            this.can_share = can_share;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImage_proportion(String image_proportion) {
            this.image_proportion = image_proportion;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setIs_show_background_border(String is_show_background_border) {
            this.is_show_background_border = is_show_background_border;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setModule_type(String module_type) {
            this.module_type = module_type;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        public void setShare_pic_url(String share_pic_url) {
            this.share_pic_url = share_pic_url;
        }

        public void setShow_type(String show_type) {
            this.show_type = show_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop_tip(String top_tip) {
            this.top_tip = top_tip;
        }
    }


    /**
     * The existing sample shows version_number carrying a leading "v" and url possibly empty. A
     * numeric version comparison must strip the prefix, and an empty url should be treated as no
     * link.
     */
    public static class VersionInfo {
        /**
         * is_key : 1
         * tip : bugfix
         * url :
         * version_number : v5.2.1
         */

        private String is_key;
        /**
         * Free text to show with the version, as in the sample.
         */
        private String tip;
        private String url;
        private String version_number;

        public String getIs_key() {
            return is_key;
        }

        public String getTip() {
            return tip;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion_number() {
            return version_number;
        }

        public void setIs_key(String is_key) {
            this.is_key = is_key;
        }

        public void setTip(String tip) {
            this.tip = tip;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }
    }

    /**
     * An item of index_three_module. Both module_url and web_url exist, so a caller picks one
     * route and has to handle the case where both are empty.
     */
    public static class HomeIndexModule {

        private String desc;
        private String image_url;
        private String mark;
        private String module_url;
        private String title;
        private String web_url;

        public String getDesc() {
            return desc;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getMark() {
            return mark;
        }

        public String getModule_url() {
            return module_url;
        }

        public String getTitle() {
            return title;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setModule_url(String module_url) {
            this.module_url = module_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

    /**
     * Same shape as HomeFloat but a separate type, so changes to one do not carry over to the
     * other.
     */
    public static class CenterBanner {

        private String image_module_url;
        private String image_url;
        private String image_web_url;
        private String title;

        public String getImage_module_url() {
            return image_module_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getImage_web_url() {
            return image_web_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_module_url(String image_module_url) {
            this.image_module_url = image_module_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setImage_web_url(String image_web_url) {
            this.image_web_url = image_web_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


}
