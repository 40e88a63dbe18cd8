package com.gardevik.trace.entity;

import com.gardevik.base.entity.ShareInfo;

import java.util.List;

/**
 * Home screen payload: version info, login and blacklist flags, unread count, banners and modules.
 */
public class HomeDataEntity {
    private VersionInfo version_info;
    /**
     * Flags are kept as the server's raw strings and compared as text.
     */
    private String is_need_login;//是否需要登录
    private String is_blacklist;//是否在黑名单
    /**
     * Unread count arrives as a string; parse it before doing arithmetic with it.
     */
    private String no_read_cnt;//消息未读

    private List<ShareInfo> banner_list;
    /**
     * Lists are not initialised here and stay null when the payload omits them.
     */
    private List<Modules> subModules;

    public List<ShareInfo> getBanner_list() {
        return banner_list;
    }

    public String getIs_blacklist() {
        return is_blacklist;
    }

    public String getIs_need_login() {
        return is_need_login;
    }

    public String getNo_read_cnt() {
        return no_read_cnt;
    }

    public List<Modules> getSubModules() {
        return subModules;
    }

    public VersionInfo getVersion_info() {
        return version_info;
    }

    public void setBanner_list(List<ShareInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public void setIs_blacklist(String is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    public void setIs_need_login(String is_need_login) {
        this.is_need_login = is_need_login;
    }

    public void setNo_read_cnt(String no_read_cnt) {
        this.no_read_cnt = no_read_cnt;
    }

    public void setSubModules(List<Modules> subModules) {
        this.subModules = subModules;
    }

    public void setVersion_info(VersionInfo version_info) {
        this.version_info = version_info;
    }

    /**
     * Version update details; is_key is kept raw and its meaning is decided by the caller.
     */
    public static class VersionInfo {
        private String is_key;
        private String tip;
        private String url;
        /**
         * Version number is text, so compare it as a version, not as a plain string, when ordering
         * releases.
         */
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
     * One home module; show_type and module_type choose how it is displayed and what it opens.
     */
    public static class Modules {
        private String desc;
        private String image_url;
        private String title;
        private String show_type; //展示类型
        private String module_type; //模块类型
        private String module_url;//跳转链接
        /**
         * Image ratio is kept as text; parse it before using it for sizing.
         */
        private String image_proportion;// 图片比例
        /**
         * Per-module login requirement, separate from the page-level is_need_login.
         */
        private String need_login;//是否需要登录
        private String can_share;//是否可分享
        private String share_pic_url;
        private String is_show_background_border;//是否展示背景边框
        private String top_tip;//顶部角标
        /**
         * Free-form mark passed through unchanged.
         */
        private String mark;//标记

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
}
