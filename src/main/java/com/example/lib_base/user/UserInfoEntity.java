/*
 * Plain holder filled by Gson, which matches the JSON keys to these field names, hence the
 * snake_case in vip_info, vip_name and the getters.
 */
package com.example.lib_base.user;

/**
 * The logged-in user, as the app API's "result" gives it.
 */
public class UserInfoEntity {

    private int id;
    private String username;
    private String phone;
    /**
     * May be null when the JSON has no vip_info; isVip checks for that.
     */
    private VipInfo vip_info;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public VipInfo getVip_info() {
        return vip_info;
    }

    public static class VipInfo {
        private String vip_name;
        private int days;

        public String getVip_name() {
            return vip_name;
        }

        public int getDays() {
            return days;
        }
    }
}
