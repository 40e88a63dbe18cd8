package com.gardevik.user.entity;

/**
 * Permission text pair shown to the user; the snake_case names match the JSON keys this maps.
 */
public class PermissionSettingEntity {
    private String permission_status;
    private String permission_content; // 说明
    private String permission_rule;  // 规则
    /**
     * Defaults to true, so the rule is shown unless the data sets it false.
     */
    private boolean show_permission_rule = true;

    public String getPermission_content() {
        return permission_content;
    }

    public String getPermission_rule() {
        return permission_rule;
    }

    public String getPermission_status() {
        return permission_status;
    }

    public boolean isShow_permission_rule() {
        return show_permission_rule;
    }


    public void setPermission_content(String permission_content) {
        this.permission_content = permission_content;
    }

    public void setPermission_rule(String permission_rule) {
        this.permission_rule = permission_rule;
    }

    public void setPermission_status(String permission_status) {
        this.permission_status = permission_status;
    }

    public void setShow_permission_rule(boolean show_permission_rule) {
        this.show_permission_rule = show_permission_rule;
    }
}
