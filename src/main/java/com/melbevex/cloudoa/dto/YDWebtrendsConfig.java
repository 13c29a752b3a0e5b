/*
 * Plain holder for thirteen Webtrends data-collection settings, each a private String with a
 * getter and setter that pass the value through untouched. Values that read as flags, durations,
 * counts, percentages and URL bases are all kept as text, so whoever applies them must parse and
 * check them. Nothing here supplies defaults, and a setting that is never set stays null.
 */
package com.melbevex.cloudoa.dto;

/**
 * Webtrends 配置数据
 */
public class YDWebtrendsConfig {

    /**
     * Text, not a boolean; Boolean.parseBoolean reads null and anything other than "true"
     * (case-insensitive) as false.
     */
    private String wt_dc_enabled;
    private String wt_dc_rcs_enabled;
    /**
     * Text even though the name says millis; Long.parseLong on it throws NumberFormatException for
     * null or non-digit values.
     */
    private String wt_dc_send_interval_millis;
    private String wt_dc_http_connect_timeout_millis;
    /**
     * Also text; turning it into a number needs parsing and a null check, as for the millis
     * fields.
     */
    private String wt_dc_battery_min_charge_percent;
    /**
     * Both URL bases are stored exactly as given, with no trimming or format check.
     */
    private String wt_dc_rcs_url_base;
    private String wt_dc_collection_url_base;
    /**
     * Text as well, so a cap read from here needs parsing before any comparison.
     */
    private String wt_dc_event_send_maximum;
    private String wt_dc_app_category;
    private String wt_dc_app_name;
    private String wt_dc_app_publisher;
    private String wt_dc_app_version;
    private String wt_dc_dcsid;

    public String getWt_dc_enabled() {
        return wt_dc_enabled;
    }

    /**
     * Setters accept any string, including null or empty, and overwrite the previous value.
     */
    public void setWt_dc_enabled(String wt_dc_enabled) {
        this.wt_dc_enabled = wt_dc_enabled;
    }

    public String getWt_dc_rcs_enabled() {
        return wt_dc_rcs_enabled;
    }

    public void setWt_dc_rcs_enabled(String wt_dc_rcs_enabled) {
        this.wt_dc_rcs_enabled = wt_dc_rcs_enabled;
    }

    public String getWt_dc_send_interval_millis() {
        return wt_dc_send_interval_millis;
    }

    public void setWt_dc_send_interval_millis(String wt_dc_send_interval_millis) {
        this.wt_dc_send_interval_millis = wt_dc_send_interval_millis;
    }

    public String getWt_dc_http_connect_timeout_millis() {
        return wt_dc_http_connect_timeout_millis;
    }

    public void setWt_dc_http_connect_timeout_millis(String wt_dc_http_connect_timeout_millis) {
        this.wt_dc_http_connect_timeout_millis = wt_dc_http_connect_timeout_millis;
    }

    public String getWt_dc_battery_min_charge_percent() {
        return wt_dc_battery_min_charge_percent;
    }

    public void setWt_dc_battery_min_charge_percent(String wt_dc_battery_min_charge_percent) {
        this.wt_dc_battery_min_charge_percent = wt_dc_battery_min_charge_percent;
    }

    public String getWt_dc_rcs_url_base() {
        return wt_dc_rcs_url_base;
    }

    public void setWt_dc_rcs_url_base(String wt_dc_rcs_url_base) {
        this.wt_dc_rcs_url_base = wt_dc_rcs_url_base;
    }

    public String getWt_dc_collection_url_base() {
        return wt_dc_collection_url_base;
    }

    public void setWt_dc_collection_url_base(String wt_dc_collection_url_base) {
        this.wt_dc_collection_url_base = wt_dc_collection_url_base;
    }

    public String getWt_dc_event_send_maximum() {
        return wt_dc_event_send_maximum;
    }

    public void setWt_dc_event_send_maximum(String wt_dc_event_send_maximum) {
        this.wt_dc_event_send_maximum = wt_dc_event_send_maximum;
    }

    public String getWt_dc_app_category() {
        return wt_dc_app_category;
    }

    public void setWt_dc_app_category(String wt_dc_app_category) {
        this.wt_dc_app_category = wt_dc_app_category;
    }

    public String getWt_dc_app_name() {
        return wt_dc_app_name;
    }

    public void setWt_dc_app_name(String wt_dc_app_name) {
        this.wt_dc_app_name = wt_dc_app_name;
    }

    public String getWt_dc_app_publisher() {
        return wt_dc_app_publisher;
    }

    public void setWt_dc_app_publisher(String wt_dc_app_publisher) {
        this.wt_dc_app_publisher = wt_dc_app_publisher;
    }

    public String getWt_dc_app_version() {
        return wt_dc_app_version;
    }

    public void setWt_dc_app_version(String wt_dc_app_version) {
        this.wt_dc_app_version = wt_dc_app_version;
    }

    public String getWt_dc_dcsid() {
        return wt_dc_dcsid;
    }

    public void setWt_dc_dcsid(String wt_dc_dcsid) {
        this.wt_dc_dcsid = wt_dc_dcsid;
    }
}
