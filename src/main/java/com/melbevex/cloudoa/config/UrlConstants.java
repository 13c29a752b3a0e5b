package com.melbevex.cloudoa.config;

/**
 * 网页地址<br/>
 * Full URLs are opened as they are; the relative ones are opened with single login, which puts
 * IpConstants.IP_SERVER in front of them.
 */
public class UrlConstants {

    /** 移动端网页的前缀 */
    public static final String IPI_URL = IpConstants.IP_SERVER + "/wap/";
    /** 忘记密码 */
    public static final String FORGET_PWD_URL = IPI_URL + "index.html#/mobile/forgetPwd";
    /** 服务协议 */
    public static final String SERVE_URL = IPI_URL + "agreement/serve.html";
    /** 隐私政策 */
    public static final String PRIVACY_URL = IPI_URL + "agreement/privacy.html";
    /** 快递服务 */
    public static final String EXPRESS_URL = IPI_URL + "agreement/express.html";
    /** 信息共享 */
    public static final String SHARE_URL = IPI_URL + "agreement/share.html";
    /** 系统权限 */
    public static final String SYSTEM_URL = IPI_URL + "agreement/system.html";
    /** 工资条(单点登录) */
    public static final String PAYROLL = "/wap/index.html#/mobile/payroll";
    /** 指南中心(单点登录) */
    public static final String GUIDE_CENTER = "/wap/index.html#/mobile/guideCenter";
    /** 解绑邮箱(单点登录) */
    public static final String UN_BIND_EMAIL = "/wap/index.html#/mobile/unBindEmail";
}
