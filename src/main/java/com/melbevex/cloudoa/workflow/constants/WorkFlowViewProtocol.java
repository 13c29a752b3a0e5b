/*
 * Holds shared string keys and numeric limits for workflow forms: field type names, intent extra
 * keys, separators and size limits. AssetListPresenter reads OWN_ASSET, ASSET_START_TIME and
 * ASSET_END_TIME as intent extra keys.
 */
package com.melbevex.cloudoa.workflow.constants;

public class WorkFlowViewProtocol {
    public static final String TEXT = "text";// 文本框
    public static final String TEXTAREA = "textarea";// 多行文本
    public static final String SELECT = "select";// 下拉框
    public static final String CHECKBOX = "checkbox";// 复选框
    public static final String FILE = "file";// 附件
    public static final String INFO = "info";// 信息
    public static final String NUMBER = "number";// 数字
    public static final String NUM_INPUT = "numinput";// 数字
    public static final String PHONE_INPUT = "phoneinput";// 手机号
    public static final String YEAR = "year";// 年
    public static final String SELECT_DATE = "date";// 日期
    public static final String SELECT_DATES = "date_time";
    public static final String INPUT = "input";// 输入框
    public static final String PHONE_NUM = "phone_num";// 手机号
    public static final String ASSET = "asset";// 资产
    public static final String TYPE = "type";
    /**
     * Key for the optional start time that AssetListPresenter adds to each asset request when it
     * is non-blank.
     */
    public static final String ASSET_START_TIME = "startTime";// 资产
    public static final String ASSET_END_TIME= "endTime";// 资产
    public static final String OWN_ASSET = "own_asset";// 归还资产
    public static final String DOCUMENT_RED = "document_red";// 公文红头
    public static final String SELECT_DEPARTMENT = "addDept";// 部门
    public static final String SELECT_USER = "addUser";// 用户
    public static final String SELECT_ROLE = "addRole";// 选择role
    public static final String SMS_NOTIFY = "smsnotify";// 发送短信
    public static final String RICH_TEXT = "rich_text";// 富文本
    public static final String OPERATION = "operation";// 表格里面的操作
    public static final String BUTTON = "button";// 弹窗的按钮
    public static final String IDENTIFY = "identify";// 标识
    public static final String NEW_LINE_SEPARATOR = "\n";// 转换数据的新行分割符
    /**
     * CALC_START and CALC_END are the opening and closing braces around a segment to be split out
     * of a string.
     */
    public static final String CALC_START = "{";// 分割字符串
    public static final String CALC_END = "}";// 分割字符串
    public static final int TEXTAREA_MAX_SIZE_DEFAULT = 200;// 文本输入最大字数限制
    public static final int PHONE_NUMBER_LENGTH = 11;// 手机号长度
    public static final int SELECT_MIN_SIZE = 2;// 下拉框的数据最小值
    /**
     * It is one more than ADAPTER_USER_SHOW_LENGTH_COUNT.
     */
    public static final int ADAPTER_USER_LENGTH_COUNT = 5;
    public static final int ADAPTER_USER_SHOW_LENGTH_COUNT = 4;// 适配器的最大长度
    /**
     * Pattern with 24-hour time and seconds, in the form SimpleDateFormat accepts.
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Comma used both to join and to split converted values.
     */
    public static final String DATA_SEPARATOR = ",";// 用于转换数据的分隔符
    public static final String DOCUMENT_DRAFT = "document_draft";// 登记发文

}
