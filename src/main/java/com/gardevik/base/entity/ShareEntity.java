package com.gardevik.base.entity;

/**
 * Share payload plus the record id it belongs to.
 */
public class ShareEntity {
    private String push_record_id;

    /**
     * Null when share_info is absent from the response.
     */
    private Share share_info;

    public String getPush_record_id() {
        return push_record_id;
    }

    public Share getShare_info() {
        return share_info;
    }

    public void setPush_record_id(String push_record_id) {
        this.push_record_id = push_record_id;
    }

    public void setShare_info(Share share_info) {
        this.share_info = share_info;
    }

    /**
     * Non-static inner class: each Share is tied to an enclosing ShareEntity, so code outside
     * cannot create one with a plain new Share(); it needs an outer instance, as in entity.new
     * Share().
     */
    public class Share{
        private String desc;
        private String hd_image_url;
        /**
         * Kept as a string; callers must convert it before handing it to anything expecting a
         * number.
         */
        private String mini_program_type;
        private String path;
        private String title;
        private String user_name;

        public String getDesc() {
            return desc;
        }

        public String getHd_image_url() {
            return hd_image_url;
        }

        public String getMini_program_type() {
            return mini_program_type;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setHd_image_url(String hd_image_url) {
            this.hd_image_url = hd_image_url;
        }

        public void setMini_program_type(String mini_program_type) {
            this.mini_program_type = mini_program_type;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
