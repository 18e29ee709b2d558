/*
 * Carries a line response in the shape of its keys: speed-limit values, a route URL with its MD5,
 * and a list of LineListBean entries. Each LineListBean describes one line, with entrance and
 * export ids, the entrance IP, port, login name and password, ping values and several flags. Every
 * field is set only through setters, and none is checked or converted. Except for the int port,
 * every scalar is a String, so numeric and flag values must be parsed or compared as text by
 * whoever reads them.
 */
package com.evnerix.android.bean;

import java.util.List;

public class FinalLineBean {

    /**
     * Kept as text like the times value below it, so any limit arithmetic must parse both first.
     */
    private String limit_speed;
    private String limit_speed_times;
    /**
     * Stores the digest next to route_url, but nothing here compares the two.
     */
    private String route_md5;
    private String route_url;
    /**
     * Null until setLine_list is called; the getter hands back the same list, not a copy.
     */
    private List<LineListBean> line_list;

    public String getLimit_speed() {
        return limit_speed;
    }

    public void setLimit_speed(String limit_speed) {
        this.limit_speed = limit_speed;
    }

    public String getLimit_speed_times() {
        return limit_speed_times;
    }

    public void setLimit_speed_times(String limit_speed_times) {
        this.limit_speed_times = limit_speed_times;
    }

    public String getRoute_md5() {
        return route_md5;
    }

    public void setRoute_md5(String route_md5) {
        this.route_md5 = route_md5;
    }

    public String getRoute_url() {
        return route_url;
    }

    public void setRoute_url(String route_url) {
        this.route_url = route_url;
    }

    public List<LineListBean> getLine_list() {
        return line_list;
    }

    public void setLine_list(List<LineListBean> line_list) {
        this.line_list = line_list;
    }

    /**
     * Static nested type, so it can be built without a FinalLineBean instance.
     */
    public static class LineListBean {

        private String area_id;
        private String entrance_id;
        private String entrance_ip;
        private String export_id;
        /**
         * is_black, is_default and is_shunt are strings, not booleans, so flag checks must match
         * their exact text.
         */
        private String is_black;
        private String is_default;
        private String is_shunt;
        private String line_id;
        private String name;
        private String password;
        private String ping;
        /**
         * The only numeric field in the entry; it defaults to 0 when never set.
         */
        private int port;
        private String username;
        /**
         * Held apart from ping, so both values can be set and read on their own.
         */
        private String en_ping;

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getEntrance_id() {
            return entrance_id;
        }

        public void setEntrance_id(String entrance_id) {
            this.entrance_id = entrance_id;
        }

        public String getEntrance_ip() {
            return entrance_ip;
        }

        public void setEntrance_ip(String entrance_ip) {
            this.entrance_ip = entrance_ip;
        }

        public String getExport_id() {
            return export_id;
        }

        public void setExport_id(String export_id) {
            this.export_id = export_id;
        }

        public String getIs_black() {
            return is_black;
        }

        public void setIs_black(String is_black) {
            this.is_black = is_black;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }

        public String getIs_shunt() {
            return is_shunt;
        }

        public void setIs_shunt(String is_shunt) {
            this.is_shunt = is_shunt;
        }

        public String getLine_id() {
            return line_id;
        }

        public void setLine_id(String line_id) {
            this.line_id = line_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPing() {
            return ping;
        }

        public void setPing(String ping) {
            this.ping = ping;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getEn_ping() {
            return en_ping;
        }

        public void setEn_ping(String en_ping) {
            this.en_ping = en_ping;
        }
    }
}
