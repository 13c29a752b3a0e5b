/*
 * Defines the numeric command words of a binary request/response protocol, plus static helpers
 * that name and classify them. The codes come in two families. Short codes form their response by
 * setting bit 15 through KEY_RESPONSE, so the response is a negative short. Int codes form their
 * response by ORing in KEY_WS_RESPONSE, so the response stays a positive int above 0x7FFF.
 * getCommadName maps exact short values to Chinese display names. isCmdRequest and isCmdResponse
 * test bit 15, the login checks compare against fixed code sets, and isUtilCmdResp strips bit 15
 * before reusing the 301 to 400 range test of isUtilCmdReq; every field and method is static, so
 * nothing is shared beyond these constants.
 */
package com.melbevex.txl.protocol.message;

/**
 * 定义命令字定义类
 *
 */
public class CommandKey {

	// 请求与应答标识
	public static final int KEY_WS_RESPONSE = 0x8000;
	/**
	 * Casting 0x8000 to short gives -32768. In int arithmetic that sign-extends to 0xFFFF8000, so
	 * ORing it with a non-negative short code sets bit 15 and still yields a value that fits in a
	 * short. The AND with 0x8000 leaves 0x8000 unchanged.
	 */
	public static final short KEY_RESPONSE = (short) (KEY_WS_RESPONSE & 0x8000);
	/**
	 * Zero in bit 15 marks a request: isCmdRequest returns true for any code whose AND with
	 * KEY_RESPONSE is zero.
	 */
	public static final short KEY_REQUEST = 0x0000;

	// 推送命令
	public static final short IPITXL_COMMAND_SEND = 0x0001; // 推送命令
	/**
	 * short | short is evaluated as int: 0x0001 | 0xFFFF8000 = -32767. The expression is a
	 * compile-time constant that fits in a short, so Java narrows it without a cast, and the
	 * result equals (short)0x8001. Every uncast _RESP built from KEY_RESPONSE works the same way,
	 * giving request minus 32768.
	 */
	public static final short IPITXL_COMMAND_SEND_RESP = IPITXL_COMMAND_SEND
			| KEY_RESPONSE; // 推送命令应答

	/**
	 * 0x0002 is also the exact value the switch in getCommadName matches to label this notice.
	 */
	public static final short IPITXL_ACCESS_CHANGE_NOTICE = 0x0002; // 权限变更通知
	/**
	 * Evaluates to (short)0x8002 = -32766, which isCmdResponse reports as a response because bit
	 * 15 is set.
	 */
	public static final short IPITXL_ACCESS_CHANGE_NOTICE_RESP = IPITXL_ACCESS_CHANGE_NOTICE
			| KEY_RESPONSE; // 权限变更通知应答

	public static final short IPITXL_CONTACT_UPDATE_NOTICE = 0x0003; // 通讯录更新通知
	/**
	 * Evaluates to (short)0x8003 = -32765.
	 */
	public static final short IPITXL_CONTACT_UPDATE_NOTICE_RESP = IPITXL_CONTACT_UPDATE_NOTICE
			| KEY_RESPONSE; // 通讯录更新通知应答

	public static final short IPITXL_STATUS_CHANGE_NOTICE = 0x0004; // 联系人状态变更通知
	/**
	 * Evaluates to (short)0x8004 = -32764.
	 */
	public static final short IPITXL_STATUS_CHANGE_NOTICE_RESP = IPITXL_STATUS_CHANGE_NOTICE
			| KEY_RESPONSE; // 联系人状态变更通知应答

	public static final short IPITXL_ANNOUNCEMENT_NOTICE = 0x0005; // 公司通告通知
	/**
	 * Evaluates to (short)0x8005 = -32763.
	 */
	public static final short IPITXL_ANNOUNCEMENT_NOTICE_RESP = IPITXL_ANNOUNCEMENT_NOTICE
			| KEY_RESPONSE; // 公司通告通知应答

	// 登录协议
	public static final short IPITXL_LOGIN = 0x0065; // 登录
	/**
	 * Evaluates to (short)0x8065 = -32667. It is one of the codes accepted by isLoginCmdResp.
	 */
	public static final short IPITXL_LOGIN_RESP = IPITXL_LOGIN | KEY_RESPONSE; // 登录响应

	/**
	 * The value 0x0066 (102) is also used by
	 * PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_FINISH_MSG. getCommadName returns the login name
	 * for 102 whichever meaning the caller has in mind.
	 */
	public static final short IPITXL_LOGIN_FAST = 0x0066; // 快速登录
	/**
	 * Evaluates to (short)0x8066 = -32666, one of the responses accepted by isLoginCmdResp.
	 */
	public static final short IPITXL_LOGIN_FAST_RESP = IPITXL_LOGIN_FAST
			| KEY_RESPONSE; // 快速登录响应

	/**
	 * 0x0067 (103) is shared with PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_SEND_MSG. The value
	 * belongs to isLoginCmdReq's set.
	 */
	public static final short IPITXL_RELOGIN = 0x0067; // 重新登录
	/**
	 * Evaluates to (short)0x8067 = -32665. The int file-service response for the same request
	 * number is 0x8067 = 32871, a different value.
	 */
	public static final short IPITXL_RELOGIN_RESP = IPITXL_RELOGIN | KEY_RESPONSE; // 重新登录响应

	/**
	 * 0x0068 (104) is shared with PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_DOWNCONTINUE_MSG.
	 */
	public static final short IPITXL_SHAKE_HAND = 0x0068; // 心跳包
	/**
	 * Evaluates to (short)0x8068 = -32664.
	 */
	public static final short IPITXL_SHAKE_HAND_RESP = IPITXL_SHAKE_HAND
			| KEY_RESPONSE; // 心跳包响应

	/**
	 * 0x0069 (105) is shared with PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_CANCEL_MSG.
	 */
	public static final short IPITXL_STATUS_CHANGE = 0x0069; // 用户状态改变
	/**
	 * Evaluates to (short)0x8069 = -32663.
	 */
	public static final short IPITXL_STATUS_CHANGE_RESP = IPITXL_STATUS_CHANGE
			| KEY_RESPONSE; // 用户状态改变响应

	/**
	 * 0x006A = 106.
	 */
	public static final short IPITXL_POSITION_SUBMIT = 0x006A; // 用户位置信息上报
	/**
	 * Evaluates to (short)0x806A = -32662.
	 */
	public static final short IPITXL_POSITION_SUBMIT_RESP = IPITXL_POSITION_SUBMIT
			| KEY_RESPONSE; // 用户位置信息上报响应

	/**
	 * 0x006B (107) is shared with PROTOCOL_CMD_IPITXL_TYPEFILE_UPLOAD_NOTICE.
	 */
	public static final short IPITXL_ENT_INFO_GET = 0x006B; // 企业信息获取
	/**
	 * Evaluates to (short)0x806B = -32661.
	 */
	public static final short IPITXL_ENT_INFO_GET_RESP = IPITXL_ENT_INFO_GET
			| KEY_RESPONSE; // 企业信息获取响应

	/**
	 * 0x006C = 108.
	 */
	public static final short IPITXL_GET_MSGSERVERINFO = 0x006C; // 获取消息服务器信息
	/**
	 * Evaluates to (short)0x806C = -32660.
	 */
	public static final short IPITXL_GET_MSGSERVERINFO_RESP = IPITXL_GET_MSGSERVERINFO
			| KEY_RESPONSE; // 获取消息服务器信息响应

	/**
	 * Neither this code (0x006D) nor its response (-32659) is a case in getCommadName, so both map
	 * to 未知命令.
	 */
	public static final short IPITXL_GET_SERVER_URL = 0x006D; // 获取服务器地址信息请求
	public static final short IPITXL_GET_SERVER_URL_RESP = IPITXL_GET_SERVER_URL
			| KEY_RESPONSE; // 获取服务器地址信息请求响应

	/**
	 * At 0x0073 this code sits above 0x0070 and 0x0071, out of declaration order. The request has
	 * no case in getCommadName.
	 */
	public static final short IPITXL_LOGIN_QR_CODE = 0x0073; // 登录二维码
	/**
	 * Evaluates to (short)0x8073 = -32653. isLoginCmdResp accepts it, although the request code is
	 * not in isLoginCmdReq's set.
	 */
	public static final short IPITXL_LOGIN_QR_CODE_RESP = IPITXL_LOGIN_QR_CODE
			| KEY_RESPONSE; // 登录二维码响应

	/**
	 * 0x0070 = 112. Neither it nor its response appears in getCommadName.
	 */
	public static final short IPITXL_NOTIFY_QR_CODE = 0x0070; // 通知二维码服务器登陆状态
	/**
	 * Evaluates to (short)0x8070 = -32656.
	 */
	public static final short IPITXL_NOTIFY_QR_CODE_RESP = IPITXL_NOTIFY_QR_CODE
			| KEY_RESPONSE; // 通知二维码服务器登陆状态响应

	/**
	 * 0x006F = 111. The request and response are both named in getCommadName, under separate
	 * cases.
	 */
	public static final short IPITXL_GET_SERVER_NEW_URL = 0x006F; // 获取各服务器地址请求
	/**
	 * Evaluates to (short)0x806F = -32657.
	 */
	public static final short IPITXL_GET_SERVER_NEW_URL_RESP = IPITXL_GET_SERVER_NEW_URL
			| KEY_RESPONSE; // 获取各服务器地址响应

	/**
	 * 0x0071 = 113. It is one of the five codes isLoginCmdReq accepts.
	 */
	public static final short IPITXL_LOGIN_NEW_REQ= 0x0071; // 新登录请求（包含普通登录和动态登录）
	/**
	 * Evaluates to (short)0x8071 = -32655. It is accepted by isLoginCmdResp but has no case in
	 * getCommadName.
	 */
	public static final short IPITXL_LOGIN_NEW_RESP= IPITXL_LOGIN_NEW_REQ
			| KEY_RESPONSE; // 新登录请求响应

	/**
	 * 0x0075 = 117. getCommadName names it, and its response is in isLoginCmdResp, but the request
	 * itself is not in isLoginCmdReq's set.
	 */
	public static final short IPITXL_DYNAMIC_LOGIN = 0x0075; // 动态密码登录
	/**
	 * Evaluates to (short)0x8075 = -32651.
	 */
	public static final short IPITXL_DYNAMIC_LOGIN_RESP = IPITXL_DYNAMIC_LOGIN
			| KEY_RESPONSE; // 动态密码登录响应

	/**
	 * 0x0076 = 118. It appears in both isLoginCmdReq and isLoginCmdResp (through its response).
	 */
	public static final short IPITXL_THIRD_LIENT_LOGIN = 0x0076; // 手机客户端单点登录
	/**
	 * Evaluates to (short)0x8076 = -32650.
	 */
	public static final short IPITXL_THIRD_LIENT_LOGIN_RESP = IPITXL_THIRD_LIENT_LOGIN
			| KEY_RESPONSE; // 手机客户端单点登录响应
			
	// 通知服务通知服务协议
	public static final short IPITXL_ENT_DEPT_FULL = 0x00C9; // 集团联系人部门全量同步
	/**
	 * 0x00C9 | KEY_RESPONSE gives (short)0x80C9 = -32567.
	 */
	public static final short IPITXL_ENT_DEPT_FULL_RESP = IPITXL_ENT_DEPT_FULL
			| KEY_RESPONSE; // 集团联系人部门全量同步响应

	/**
	 * 0x00CA = 202.
	 */
	public static final short IPITXL_ENT_DEPT_INC = 0x00CA; // 集团联系人部门增量同步
	/**
	 * Evaluates to (short)0x80CA = -32566.
	 */
	public static final short IPITXL_ENT_DEPT_INC_RESP = IPITXL_ENT_DEPT_INC
			| KEY_RESPONSE; // 集团联系人部门增量同步响应

	/**
	 * 0x00CB = 203. This is the unversioned full contact sync; the versioned variants below use
	 * 0x00D5, 0x00D8 and 0x00DA.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL = 0x00CB; // 集团联系人全量同步
	/**
	 * Evaluates to (short)0x80CB = -32565.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_RESP = IPITXL_ENT_CONTACT_FULL
			| KEY_RESPONSE; // 集团联系人全量同步响应
	/**
	 * 0x00D5 = 213. Each versioned variant has its own number and its own getCommadName case, so a
	 * version is told apart only by value.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_211 = 0x00D5; // 集团联系人全量同步2.1.1版本
	/**
	 * Evaluates to (short)0x80D5 = -32555.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_RESP_211 = IPITXL_ENT_CONTACT_FULL_211
			| KEY_RESPONSE; // 集团联系人全量同步2.1.1版本响应
	/**
	 * 0x00D8 = 216.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_221 = 0x00D8; // 集团联系人全量同步2.2.1版本
	/**
	 * Evaluates to (short)0x80D8 = -32552.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_RESP_221 = IPITXL_ENT_CONTACT_FULL_221
			| KEY_RESPONSE; // 集团联系人全量同步2.2.1版本响应
	/**
	 * 0x00DA = 218.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_332 = 0x00DA; // 集团联系人全量同步3.3.2版本
	/**
	 * Evaluates to (short)0x80DA = -32550.
	 */
	public static final short IPITXL_ENT_CONTACT_FULL_RESP_332 = IPITXL_ENT_CONTACT_FULL_332
			| KEY_RESPONSE; // 集团联系人全量同步3.3.2版本响应
	/**
	 * 0x00CC = 204. The versioned incremental variants follow at 0x00D6, 0x00D9 and 0x00DB.
	 */
	public static final short IPITXL_ENT_CONTACT_INC = 0x00CC; // 集团联系人增量同步
	/**
	 * Evaluates to (short)0x80CC = -32564.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_RESP = IPITXL_ENT_CONTACT_INC
			| KEY_RESPONSE; // 集团联系人增量同步响应
	/**
	 * 0x00D6 = 214.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_211 = 0x00D6; // 集团联系人增量同步2.1.1版本
	/**
	 * Evaluates to (short)0x80D6 = -32554.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_RESP_211 = IPITXL_ENT_CONTACT_INC_211
			| KEY_RESPONSE; // 集团联系人增量同步2.1.1版本响应
	/**
	 * 0x00D9 = 217.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_221 = 0x00D9; // 集团联系人增量同步2.2.1版本
	/**
	 * Evaluates to (short)0x80D9 = -32551.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_RESP_221 = IPITXL_ENT_CONTACT_INC_221
			| KEY_RESPONSE; // 集团联系人增量同步2.2.1版本响应
	/**
	 * 0x00DB = 219.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_332 = 0x00DB; // 集团联系人增量同步3.3.2版本
	/**
	 * Evaluates to (short)0x80DB = -32549.
	 */
	public static final short IPITXL_ENT_CONTACT_INC_RESP_332 = IPITXL_ENT_CONTACT_INC_332
			| KEY_RESPONSE; // 集团联系人增量同步3.3.2版本响应
	/**
	 * 0x00D3 = 211. It is paired with the incremental variant 0x00D4 below.
	 */
	public static final short IPITXL_ENT_DEPT_FULL_205 = 0x00D3; // 集团联系人部门全量同步2.0.5版本
	/**
	 * Evaluates to (short)0x80D3 = -32557.
	 */
	public static final short IPITXL_ENT_DEPT_FULL_RESP_205 = IPITXL_ENT_DEPT_FULL_205
			| KEY_RESPONSE; // 集团联系人部门全量同步2.0.5版本响应

	/**
	 * 0x00D4 = 212.
	 */
	public static final short IPITXL_ENT_DEPT_INC_205 = 0x00D4; // 集团联系人部门增量同步2.0.5版本
	/**
	 * Evaluates to (short)0x80D4 = -32556.
	 */
	public static final short IPITXL_ENT_DEPT_INC_RESP_205 = IPITXL_ENT_DEPT_INC_205
			| KEY_RESPONSE; // 集团联系人部门增量同步2.0.5版本响应

	/**
	 * 0x00CD = 205.
	 */
	public static final short IPITXL_ENT_CONTACT_EXT = 0x00CD; // 集团联系人扩展信息获取
	/**
	 * Evaluates to (short)0x80CD = -32563.
	 */
	public static final short IPITXL_ENT_CONTACT_EXT_RESP = IPITXL_ENT_CONTACT_EXT
			| KEY_RESPONSE; // 集团联系人扩展信息获取响应

	/**
	 * 0x00CE = 206.
	 */
	public static final short IPITXL_DEPT_CONTACT_EXT= 0x00CE; // 部门联系人扩展信息获取
	/**
	 * Evaluates to (short)0x80CE = -32562.
	 */
	public static final short IPITXL_DEPT_CONTACT_EXT_RESP= IPITXL_DEPT_CONTACT_EXT
			| KEY_RESPONSE; // 部门联系人扩展信息获取响应
	
	/**
	 * 0x00CF = 207.
	 */
	public static final short IPITXL_GET_CONTACTS_STATUS= 0x00CF; // 获得联系人状态
	/**
	 * Evaluates to (short)0x80CF = -32561.
	 */
	public static final short IPITXL_GET_CONTACTS_STATUS_RESP= IPITXL_GET_CONTACTS_STATUS
			| KEY_RESPONSE; // 获得联系人状态响应
	
	/**
	 * 0x00D0 = 208.
	 */
	public static final short IPITXL_ENT_CONTACT_EXT_NEW= 0x00D0; // 二期集团联系人扩展信息获取
	/**
	 * Evaluates to (short)0x80D0 = -32560.
	 */
	public static final short IPITXL_ENT_CONTACT_EXT_NEW_RESP= IPITXL_ENT_CONTACT_EXT_NEW
			| KEY_RESPONSE; // 二期集团联系人扩展信息获取响应
	
	/**
	 * 0x00D1 = 209. Neither this code nor its response has a case in getCommadName.
	 */
	public static final short IPITXL_ENT_GROUPCONTACT_RELATION= 0x00D1; // 群组联系人关系
	/**
	 * Evaluates to (short)0x80D1 = -32559.
	 */
	public static final short IPITXL_ENT_GROUPCONTACT_RELATION_RESP= IPITXL_ENT_GROUPCONTACT_RELATION
			| KEY_RESPONSE; // 群组联系人关系响应
	
	
	/**
	 * 0x00EB = 235. Neither this code nor its response is named by getCommadName.
	 */
	public static final short IPITXL_NEW_ENT_CONTACT_EXT_NEW= 0x00EB; // 新版集团联系人扩展信息获取
	/**
	 * Evaluates to (short)0x80EB = -32533.
	 */
	public static final short IPITXL_NEW_ENT_CONTACT_EXT_NEW_RESP= IPITXL_NEW_ENT_CONTACT_EXT_NEW
			| KEY_RESPONSE; // 新版集团联系人扩展信息获取响应
	
	/**
	 * 0x00D7 = 215.
	 */
	public static final short IPITXL_ENT_IM_GROUP_FULL= 0x00D7; // 固定群信息同步请求
	/**
	 * The explicit cast yields the same value as the uncast forms above: (short)0x80D7 = -32553.
	 */
	public static final short IPITXL_ENT_IM_GROUP_FULL_RESPONSE= (short) (IPITXL_ENT_IM_GROUP_FULL | KEY_RESPONSE); // 固定群信息同步响应
	
	/**
	 * Unlike its neighbours, this code is an int and belongs to the KEY_WS_RESPONSE family.
	 */
	public static final int IPITXL_ENT_IM_TEMP_GROUP_FULL= 0x013D; // 临时群信息同步请求
	/**
	 * 0x013D | 0x8000 = 0x813D = 33085, a positive int. Held in a short it would read -32451,
	 * which is not the same number.
	 */
	public static final int IPITXL_ENT_IM_TEMP_GROUP_FULL_RESPONSE= (IPITXL_ENT_IM_TEMP_GROUP_FULL | KEY_WS_RESPONSE); //临时群信息同步响应
	
	/**
	 * 0x00E1 = 225. The personal sync codes span 0x00DC to 0x00E7 but are declared out of numeric
	 * order.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_SYNC=0x00E1; //个人联系人同步
	/**
	 * Evaluates to (short)0x80E1 = -32543.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_SYNC_RESP= IPITXL_PERSONAL_CONTACT_SYNC
			| KEY_RESPONSE; // 个人联系人同步响应

	/**
	 * 0x00DF = 223.
	 */
	public static final short IPITXL_PERSONAL_GROUP_SYNC=0x00DF; //个人组别同步
	/**
	 * Evaluates to (short)0x80DF = -32545.
	 */
	public static final short IPITXL_PERSONAL_GROUP_SYNC_RESP= IPITXL_PERSONAL_GROUP_SYNC
			| KEY_RESPONSE; // 个人组别同步响应
	
	/**
	 * 0x00E0 = 224.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_FULL= 0x00E0; //个人联系人全量同步
	/**
	 * Evaluates to (short)0x80E0 = -32544.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_FULL_RESP= IPITXL_PERSONAL_CONTACT_FULL
			| KEY_RESPONSE; // 个人联系人全量同步响应
	/**
	 * 0x00DE = 222.
	 */
	public static final short IPITXL_PERSONAL_GROUP_FULL=0x00DE; //个人联系人组别全量同步
	/**
	 * Evaluates to (short)0x80DE = -32546.
	 */
	public static final short IPITXL_PERSONAL_GROUP_FULL_RESP= IPITXL_PERSONAL_GROUP_FULL
			| KEY_RESPONSE; // 个人联系人组别全量同步响应
	/**
	 * 0x00DC = 220. getCommadName labels this code as a full sync to the cloud.
	 */
	public static final short IPITXL_PERSONAL_GROUP_FULL_TO_SERVER=0x00DC; //个人联系人组别全量请求
	/**
	 * Evaluates to (short)0x80DC = -32548.
	 */
	public static final short IPITXL_PERSONAL_GROUP_FULL_TO_SERVER_RESP= IPITXL_PERSONAL_GROUP_FULL_TO_SERVER
			| KEY_RESPONSE; // 个人联系人组别全量请求响应
	/**
	 * 0x00DD = 221.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_FULL_TO_SERVER=0x00DD; //个人联系人全量请求
	/**
	 * Evaluates to (short)0x80DD = -32547.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_FULL_TO_SERVER_RESP= IPITXL_PERSONAL_CONTACT_FULL_TO_SERVER
			| KEY_RESPONSE; // 个人联系人全量请求响应
	
	/**
	 * 0x00E2 = 226.
	 */
	public static final short IPITXL_PERSONAL_GROUP_TRANSFER=0x00E2; //个人联系人转移分组
	/**
	 * Evaluates to (short)0x80E2 = -32542.
	 */
	public static final short IPITXL_PERSONAL_GROUP_TRANSFER_RESP= IPITXL_PERSONAL_GROUP_TRANSFER
			| KEY_RESPONSE; // 个人联系人转移分组
	/**
	 * 0x00E3 = 227.
	 */
	public static final short IPITXL_PERSONAL_GROUP_INC=0x00E3; //个人联系人组别增量同步
	/**
	 * Evaluates to (short)0x80E3 = -32541.
	 */
	public static final short IPITXL_PERSONAL_GROUP_INC_RESP= IPITXL_PERSONAL_GROUP_INC
			| KEY_RESPONSE; // 个人联系人组别增量同步
	/**
	 * 0x00E4 = 228.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_INC=0x00E4; //个人联系人增量同步
	/**
	 * Evaluates to (short)0x80E4 = -32540.
	 */
	public static final short IPITXL_PERSONAL_CONTACT_INC_RESP= IPITXL_PERSONAL_CONTACT_INC
			| KEY_RESPONSE; // 个人联系人增量同步
	/**
	 * 0x00E5 = 229.
	 */
	public static final short IPITXL_PERSONAL_QUERY_CONTACT_BACKUP=0x00E5; //查看备份列表接口
	/**
	 * Evaluates to (short)0x80E5 = -32539.
	 */
	public static final short IPITXL_PERSONAL_QUERY_CONTACT_BACKUP_RESP= IPITXL_PERSONAL_QUERY_CONTACT_BACKUP
			| KEY_RESPONSE; //查看备份列表接口响应
	
	/**
	 * 0x00E6 = 230.
	 */
	public static final short IPITXL_PERSONAL_RESTORE_CONTACT=0x00E6; //恢复联系人接口
	/**
	 * Evaluates to (short)0x80E6 = -32538.
	 */
	public static final short IPITXL_PERSONAL_RESTORE_CONTACT_RESP= IPITXL_PERSONAL_RESTORE_CONTACT
			| KEY_RESPONSE; //恢复联系人接口响应
	
	/**
	 * 0x00E7 = 231.
	 */
	public static final short IPITXL_GET_APP_LIST=0x00E7; //获取客户端APP信息列表
	/**
	 * Evaluates to (short)0x80E7 = -32537.
	 */
	public static final short IPITXL_GET_APP_LIST_RESP= IPITXL_GET_APP_LIST
			| KEY_RESPONSE; //获取客户端APP信息列表响应
	
	// 头像管理类协议
	public static final short IPITXL_ENT_PHOTO_UPLOAD= 0x00F9; // 集团联系人头像上传
	/**
	 * Evaluates to (short)0x80F9 = -32519.
	 */
	public static final short IPITXL_ENT_PHOTO_UPLOAD_RESP= IPITXL_ENT_PHOTO_UPLOAD
			| KEY_RESPONSE; // 集团联系人头像上传响应
	
	/**
	 * 0x00FA = 250.
	 */
	public static final short IPITXL_DOWNLOAD_PHOTO= 0x00FA; // 下载头像
	/**
	 * Evaluates to (short)0x80FA = -32518.
	 */
	public static final short IPITXL_DOWNLOAD_PHOTO_RESP= IPITXL_DOWNLOAD_PHOTO
			| KEY_RESPONSE; // 下载头像响应
	/**
	 * 0x00FB = 251.
	 */
	public static final short IPITXL_UPLOAD_PHOTO= 0x00FB; // 上传头像
	/**
	 * Evaluates to (short)0x80FB = -32517.
	 */
	public static final short IPITXL_UPLOAD_PHOTO_RESP= IPITXL_UPLOAD_PHOTO
			| KEY_RESPONSE; // 上传头像响应
	
	/**
	 * 0x00FC = 252.
	 */
	public static final short IPITXL_COMMUNICATION_INFO_UPLOAD=0x00FC;	//通话统计数据上传
	/**
	 * Evaluates to (short)0x80FC = -32516.
	 */
	public static final short IPITXL_COMMUNICATION_INFO_UPLOAD_RESP= IPITXL_COMMUNICATION_INFO_UPLOAD
			| KEY_RESPONSE; // 通话统计数据上传
	
	/**
	 * 0x00FD = 253.
	 */
	public static final short IPITXL_ENT_ANNOUNCEMENT_LIST=0x00FD;	//查看公告通知
	/**
	 * Evaluates to (short)0x80FD = -32515.
	 */
	public static final short IPITXL_ENT_ANNOUNCEMENT_LIST_RESP= IPITXL_ENT_ANNOUNCEMENT_LIST
			| KEY_RESPONSE; //查看公告通知响应
	
	/**
	 * 0x00FE = 254.
	 */
	public static final short IPITXL_ENT_ANNOUNCEMENT_BATCH=0x00FE;	//批量获取公告通知
	/**
	 * Evaluates to (short)0x80FE = -32514.
	 */
	public static final short IPITXL_ENT_ANNOUNCEMENT_BATCH_RESP= IPITXL_ENT_ANNOUNCEMENT_BATCH
			| KEY_RESPONSE; //批量获取公告通知响应
	
	/**
	 * 0x00FF = 255, the largest code here that fits in one byte.
	 */
	public static final short  IPITXL_ENT_ANNOUNCEMENT_STATUS_REQ=0x00FF;	//查看公告阅读情况
	/**
	 * The cast gives (short)0x80FF = -32513, the same value the uncast form would give.
	 */
	public static final short  IPITXL_ENT_ANNOUNCEMENT_STATUS_REQ_RESPONSE= (short) 
			(IPITXL_ENT_ANNOUNCEMENT_STATUS_REQ | KEY_RESPONSE);	//查看公告阅读情况响应
	
	/**
	 * 0x0100 = 256.
	 */
	public static final short  IPITXL_ENT_ANNOUNCEMENT_CHANGE_REQ=0x0100;	//阅读状态上报
	/**
	 * Evaluates to (short)0x8100 = -32512.
	 */
	public static final short  IPITXL_ENT_ANNOUNCEMENT_CHANGE_REQ_RESPONSE= 
			(short) (IPITXL_ENT_ANNOUNCEMENT_CHANGE_REQ | KEY_RESPONSE);	//阅读状态上报响应
	
	/**
	 * 0x0101 = 257. Neither it nor its response has a case in getCommadName.
	 */
	public static final short IPITXL_DOWNLOAD_CONTACT_PHOTO= 0x0101; // 下载联系人头像
	/**
	 * Evaluates to (short)0x8101 = -32511.
	 */
	public static final short IPITXL_DOWNLOAD_CONTACT_PHOTO_RESP= IPITXL_DOWNLOAD_CONTACT_PHOTO
			| KEY_RESPONSE; // 下载联系人头像响应
	
	/**
	 * 0x0131 = 305, which lies inside the 301 to 400 range that isUtilCmdReq accepts.
	 */
	public static final short IPITXL_CLIENT_AUTO_UPDATE=0x0131;	//手机客户端自动升级
	/**
	 * Evaluates to (short)0x8131 = -32463. isUtilCmdResp accepts it, because masking off bit 15
	 * gives back 305.
	 */
	public static final short IPITXL_CLIENT_AUTO_UPDATE_RESP= (short) (IPITXL_CLIENT_AUTO_UPDATE | KEY_RESPONSE);    // 手机客户端自动升级响应
	
	/**
	 * 0x0132 = 306, inside the isUtilCmdReq range but absent from getCommadName.
	 */
	public static final short IPITXL_GET_EXPERIENCE_ACCOUNT=0x0132;	//获取体验账号
	/**
	 * Evaluates to (short)0x8132 = -32462.
	 */
	public static final short IPITXL_GET_EXPERIENCE_ACCOUNT_RESP= (short) (IPITXL_GET_EXPERIENCE_ACCOUNT | KEY_RESPONSE);//获取体验账号响应
	
	/**
	 * 0x0133 = 307, inside the isUtilCmdReq range but absent from getCommadName.
	 */
	public static final short IPITXL_GET_QR_CODE=0x0133;	//获取二维码
	/**
	 * Evaluates to (short)0x8133 = -32461.
	 */
	public static final short IPITXL_GET_QR_CODE_RESP= (short) (IPITXL_GET_QR_CODE| KEY_RESPONSE);	//获取二维码响应
	
	/**
	 * 0x0136 = 310, inside the isUtilCmdReq range.
	 */
	public static final short IPITXL_GET_ENT_LIST=0x0136;	//获取当前用户企业列表
	/**
	 * Evaluates to (short)0x8136 = -32458. getCommadName has no case for this response, so it
	 * returns 未知命令.
	 */
	public static final short IPITXL_GET_ENT_LIST_RESP= (short) (IPITXL_GET_ENT_LIST| KEY_RESPONSE);	//获取当前用户企业列表响应

	/**
	 * 0x0135 = 309, inside the isUtilCmdReq range.
	 */
	public static final short IPITXL_PAY_PWD_SET = 0x0135; // 支付密码设置
	/**
	 * Evaluates to (short)0x8135 = -32459. getCommadName lists no case for it.
	 */
	public static final short IPITXL_PAY_PWD_SET_RESP = IPITXL_PAY_PWD_SET
			| KEY_RESPONSE; // 支付密码设置响应
	/**
	 * 0x012F = 303, inside the isUtilCmdReq range.
	 */
	public static final short IPITXL_MOBILE_VCODE_GET = 0x012F; // 动态验证码获取
	/**
	 * Evaluates to (short)0x812F = -32465.
	 */
	public static final short IPITXL_MOBILE_VCODE_GET_RESP = IPITXL_MOBILE_VCODE_GET
			| KEY_RESPONSE; // 动态验证码获取响应
	/**
	 * 0x0130 = 304, inside the isUtilCmdReq range.
	 */
	public static final short IPITXL_USER_PWD_MODIFY = 0x0130; // 密码修改
	/**
	 * Evaluates to (short)0x8130 = -32464.
	 */
	public static final short IPITXL_USER_PWD_MODIFY_RESP = IPITXL_USER_PWD_MODIFY
			| KEY_RESPONSE; // 密码修改响应
	/**
	 * 0x012E = 302, inside the isUtilCmdReq range.
	 */
	public static final short IPITXL_USER_STATUS_GET = 0x012E; // 用户在线状态码描述获取
	/**
	 * Evaluates to (short)0x812E = -32466.
	 */
	public static final short IPITXL_USER_STATUS_GET_RESP = IPITXL_USER_STATUS_GET
			| KEY_RESPONSE; // 用户在线状态码描述获取响应
	/**
	 * 0x012D = 301. isUtilCmdReq uses this value as its inclusive lower bound, so renumbering it
	 * moves the start of the utility range. PROTOCOL_CMD_IPITXL_MSG_SERVER_WEBRTC_CMD has the same
	 * value.
	 */
	public static final short IPITXL_ERROR_DESC_GET = 0x012D; // 返回状态码对应表获取
	/**
	 * Evaluates to (short)0x812D = -32467.
	 */
	public static final short IPITXL_ERROR_DESC_GET_RESP = IPITXL_ERROR_DESC_GET
			| KEY_RESPONSE; // 返回状态码对应表获取响应
			
	/**
	 * 
	 * 集团内消息
	 */
	public static final short IPITXL_MSG_ENT_SEND = 0x01F5; // 集团内发送消息
	/**
	 * Evaluates to (short)0x81F5 = -32267.
	 */
	public static final short IPITXL_MSG_ENT_SEND_RESP = IPITXL_MSG_ENT_SEND
			| KEY_RESPONSE; // 集团内发送消息响应
	/**
	 * 0x01F6 = 502.
	 */
	public static final short IPITXL_MSG_ENT_NOTIFY = 0x01F6; // 集团内消息通知
	/**
	 * Adding one instead of setting bit 15 gives 0x01F7 = 503. Bit 15 stays clear, so isCmdRequest
	 * returns true for this value. getCommadName has its own case for 503.
	 */
	public static final short IPITXL_MSG_ENT_NOTIFY_RESP = (short) (IPITXL_MSG_ENT_NOTIFY + 1); // 集团内消息通知响应
	/**
	 * 联系人群发短信
	 */
	public static final short IPITXL_GROUP_SMS_SEND = 0x0191;
	/**
	 * Uses the int literal 0x8000 instead of KEY_RESPONSE: 0x0191 | 0x8000 = 0x8191 = 33169. The
	 * cast to short gives -32367, the same as ORing KEY_RESPONSE. The request 0x0191 = 401 is just
	 * past the utility range.
	 */
	public static final short IPITXL_GROUP_SMS_SEND_RESP = (short)(IPITXL_GROUP_SMS_SEND | 0x8000) ;
	
	/*
	 * 单点登录token获取
	 */
	public static final short IPITXL_GET_TOKEN = 0x0258; //单点登录获取token
	/**
	 * 0x0258 = 600. The OR gives 0x8258, and the cast gives (short) -32168.
	 */
	public static final short IPITXL_GET_TOKEN_RESP = (short)(IPITXL_GET_TOKEN | 0x8000); //单点登录获取token响应
	
	/*
	 * 离线集团内消息
	 */
	public static final short IPITXL_OFFLINE_MSG_GET = 0x0259; //获取离线集团内消息
	/**
	 * 0x0259 = 601. The OR gives 0x8259, and the cast gives (short) -32167.
	 */
	public static final short IPITXL_OFFLINE_MSG_GET_DATA_RESP = (short)(IPITXL_OFFLINE_MSG_GET | 0x8000); //获取离线集团内消息响应
	/**
	 * The decimal 602 is 0x025A, with bit 15 clear. isCmdRequest therefore reports this
	 * acknowledgement as a request, while getCommadName names it by exact value.
	 */
	public static final short IPITXL_OFFLINE_MSG_GET_SUCCESS_RESP =602; //ACK
	
	//获取token
	public static final short IPITXL_GET_MSG_TOKEN = 0x025D; //获取消息token
	/**
	 * 0x025D = 605. The cast gives (short) -32163. Neither code is named in getCommadName.
	 */
	public static final short IPITXL_GET_MSG_TOKEN_RESP = (short)(IPITXL_GET_MSG_TOKEN | 0x8000); //获取消息token响应
	
	/**
	 * The decimal 603 is 0x025B, the number just after the acknowledgement code above.
	 */
	public static final short IPITXL_CLIENT_GET_SKIN=603; //获取最新皮肤版本信息
	/**
	 * Evaluates to (short)0x825B = -32165. It has no case in getCommadName.
	 */
	public static final short IPITXL_CLIENT_GET_SKIN_RESP= (short) (IPITXL_CLIENT_GET_SKIN | KEY_RESPONSE); 
	

	
	/**
	 * 0x0353 = 851.
	 */
	public static final short IPITXL_GET_LASTVERSION_INFO = 0x0353;	//获取最新版本信息
	/**
	 * Evaluates to (short)0x8353 = -31917.
	 */
	public static final short IPITXL_GET_LASTVERSION_INFO_RESP= (short) (IPITXL_GET_LASTVERSION_INFO | KEY_RESPONSE);	//获取最新版本信息响应
	/**
	 * IPI服务
	 */
	public static final short IPITXL_USER_SUGGESTION_FEEDBACK = 0x0357;	//建议反馈请求
	/**
	 * 0x0357 = 855, and the response is (short)0x8357 = -31913.
	 */
	public static final short IPITXL_USER_SUGGESTION_FEEDBACK_RESP= (short) (IPITXL_USER_SUGGESTION_FEEDBACK | KEY_RESPONSE); 

	// 生活服务
	public static final short IPITXL_LIFE_CATEGORIES_VERSION = 0x03E9; // 获得各类别推荐商家版本号
	/**
	 * The life-service codes run consecutively from 0x03E9 = 1001 to 0x03F1 = 1009. This response
	 * is (short)0x83E9 = -31767.
	 */
	public static final short IPITXL_LIFE_CATEGORIES_VERSION_RESP = (short) (IPITXL_LIFE_CATEGORIES_VERSION | KEY_RESPONSE);

	/**
	 * 0x03EA = 1002. getCommadName gives it the same name as the FULL variant 0x03EF.
	 */
	public static final short IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES = 0x03EA; // 获得指定类别推荐商家
	/**
	 * Evaluates to (short)0x83EA = -31766. It shares a grouped case with the FULL response in
	 * getCommadName.
	 */
	public static final short IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_RESP = (short) (IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES | KEY_RESPONSE);

	/**
	 * 0x03EB = 1003. It shares its display name with 0x03F0.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESSES = 0x03EB; // 获得指定类别商家
	/**
	 * Evaluates to (short)0x83EB = -31765.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESSES_RESP = (short) (IPITXL_LIFE_GET_BUSINESSES | KEY_RESPONSE);

	/**
	 * 0x03EC = 1004.
	 */
	public static final short IPITXL_LIFE_DOWNLOAD_LOGO = 0x03EC; // 获得商家logo
	/**
	 * Evaluates to (short)0x83EC = -31764.
	 */
	public static final short IPITXL_LIFE_DOWNLOAD_LOGO_RESP = (short) (IPITXL_LIFE_DOWNLOAD_LOGO | KEY_RESPONSE);

	/**
	 * 0x03ED = 1005.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESS_COUPON = 0x03ED; // 获得商家优惠劵
	/**
	 * Evaluates to (short)0x83ED = -31763.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESS_COUPON_RESP = (short) (IPITXL_LIFE_GET_BUSINESS_COUPON | KEY_RESPONSE);

	/**
	 * 0x03EE = 1006.
	 */
	public static final short IPITXL_LIFE_DOWNLOAD_COUPON_PHOTO = 0x03EE; // 获得商家优惠券图片
	/**
	 * Evaluates to (short)0x83EE = -31762.
	 */
	public static final short IPITXL_LIFE_DOWNLOAD_COUPON_PHOTO_RESP = (short) (IPITXL_LIFE_DOWNLOAD_COUPON_PHOTO | KEY_RESPONSE);

	/**
	 * 0x03EF = 1007. The display name is identical to 0x03EA, so the two can't be told apart by
	 * getCommadName's text.
	 */
	public static final short IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_FULL = 0x03EF; // 获得指定类别推荐商家
	/**
	 * Evaluates to (short)0x83EF = -31761.
	 */
	public static final short IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_FULL_RESP = (short) (IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_FULL | KEY_RESPONSE);

	/**
	 * 0x03F0 = 1008.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESSES_FULL = 0x03F0; // 获得指定类别商家
	/**
	 * Evaluates to (short)0x83F0 = -31760.
	 */
	public static final short IPITXL_LIFE_GET_BUSINESSES_FULL_RESP = (short) (IPITXL_LIFE_GET_BUSINESSES_FULL | KEY_RESPONSE);

	/**
	 * 0x03F1 = 1009. getCommadName names only the response, so the request itself maps to 未知命令.
	 */
	public static final short IPITXL_GET_MARKETINFO_LIST = 0x03F1; // 获取营销活动列表
	/**
	 * Evaluates to (short)0x83F1 = -31759.
	 */
	public static final short IPITXL_GET_MARKETINFO_LIST_RESP = (short) (IPITXL_GET_MARKETINFO_LIST | KEY_RESPONSE);

	
	//文件服务
	/**
	 * 文件服务
	 * 文件断点续传操作完成后通知文件服务 （修改磁盘版本）
	 */
	public static final int NETWORK_DISK_UPLOAD_NOTICE = 0x14;
	/**文件服务
	 * 上传通知应答
	 */
	public static final int NETWORK_DISK_UPLOAD_NOTICE_RESP = 0x15;
	/**
	 * 文件服务
	 * 上传文件
	 */
	public static final int NETWORK_DISK_UPLOAD = 0x16;
	/**
	 * 文件服务
	 * 上传文件应答
	 */
	public static final int NETWORK_DISK_UPLOAD_RESP = 0x17;
	/**
	 * 文件服务
	 * 断点续传下载通知
	 */
	public static final int NETWORK_DISK_DOWNLOAD_NOTICE = 0x18;
	
	/**
	 * 文件服务
	 * 断点续传下载通知应答
	 */
	public static final int NETWORK_DISK_DOWNLOAD_NOTICE_RESP = 0x19;
	
	/**
	 * 文件服务
	 * 下载文件
	 */
	public static final int NETWORK_DISK_DOWNLOAD = 0x1A;
	
	/**
	 * 文件服务
	 * 下载文件应答
	 */
	public static final int NETWORK_DISK_DOWNLOAD_RESP = 0x1B;
	
	

	//--------------------------文件服务--------------------------------------------------------------//
	/**
	 * 文件服务
	 * 断点续传操作完成后通知文件服务 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_FINISH_MSG = 0x0066;
	
	/**
	 * 文件服务
	 * 断点续传操作完成后通知文件服务 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_FINISH_MSG_RESP = 
			PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_FINISH_MSG | KEY_WS_RESPONSE;
	
	/**
	 * 文件服务-文件上传
	 * 上传通知应答 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_UPLOAD_NOTICE = 0X0065;
	/**
	 * 文件服务-文件上传
	 * 上传通知应答 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_UPLOAD_NOTICE_RESP = 
			PROTOCOL_CMD_IPITXL_FILE_UPLOAD_NOTICE | KEY_WS_RESPONSE;
	
	/**
	 * 文件服务-文件上传
	 * 发送文件获取确认 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_SEND_MSG = 0X0067;
	
	/**
	 * 文件服务-文件上传
	 * 发送文件获获取确认 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_SEND_MSG_RESP = 
			PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_SEND_MSG | KEY_WS_RESPONSE;
	
	/**
	 * 文件服务-文件下载
	 * 断点续传下载通知 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_DOWNCONTINUE_MSG = 0X0068;
	/**
	 * 文件服务-文件下载
	 * 断点续传下载通知 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_DOWNCONTINUE_MSG_RESP = 
			PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_DOWNCONTINUE_MSG | KEY_WS_RESPONSE;
	/**
	 * 文件服务-文件上传--下载
	 * 获取确认 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_OK_MSG_RESP = PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_SEND_MSG_RESP;
	/**
	 * 文件服务-文件上传--下载
	 * 取消文件传输 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILESERVERTRANSMISSION_CANCEL_MSG = 0X0069;
	
	/**
	 * 文件服务-文件上传--服务端通知
	 * 通知客户端其他终端操作了文件 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_OPTED_BY_OTHERCLIENT = 0X0122;
	/**
	 * 文件服务-文件上传--服务端通知
	 * 通知客户端其他终端操作了文件 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_OPTED_BY_OTHERCLIENT_RESP = 
			PROTOCOL_CMD_IPITXL_FILE_OPTED_BY_OTHERCLIENT | KEY_WS_RESPONSE;
	
	
	/**
	 * 文件服务-文件上传--服务端通知
	 * 多个文件传输完成后的通知 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_TRANSMISSION_NOTICE = 0X0123;
	/**
	 * 文件服务-文件上传--服务端通知
	 * 多个文件传输完成后的通知 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_TRANSMISSION_NOTICE_RESP = 
			PROTOCOL_CMD_IPITXL_FILE_TRANSMISSION_NOTICE | KEY_WS_RESPONSE;
	
	/**
	 * 文件服务-文件上传--服务端通知
	 * 存储一次需要发送的文件的信息，在传输完成一个文件后通知读取，并将一次存储的文件全部传输完成后，通知本地并利用业务id存储到数据库中 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_SERVER_TRANSMISSION_NOTICE = 0X0124;
	/**
	 * 文件服务-文件上传--服务端通知
	 * 存储一次需要发送的文件的信息，在传输完成一个文件后通知读取，并将一次存储的文件全部传输完成后，通知本地并利用业务id存储到数据库中 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_FILE_SERVER_TRANSMISSION_NOTICE_RESP = 
			PROTOCOL_CMD_IPITXL_FILE_SERVER_TRANSMISSION_NOTICE | KEY_WS_RESPONSE;
	
	/**
	 * 文件服务-TYPE_FILE文件下载
	 * 断点续传下载通知 ID
	 */
	public static final int PROTOCOL_CMD_IPITXL_TYPEFILE_UPLOAD_NOTICE = 0X006B;
	/**
	 * 文件服务-TYPE_FILE文件下载
	 * 断点续传下载通知 ID—RESP
	 */
	public static final int PROTOCOL_CMD_IPITXL_TYPEFILE_UPLOAD_NOTICE_RESP = 
			PROTOCOL_CMD_IPITXL_TYPEFILE_UPLOAD_NOTICE | KEY_WS_RESPONSE;

	
	/**
	 * The int 0x012B = 299 fits in a short, so getCommadName can use it as a case label. It lies
	 * two below the 301 lower bound of isUtilCmdReq.
	 */
	public static final int PROTOCOL_CMD_CLIENT_ENTRANCE_STATUS = 0x012B; //  客户端功能入口--查询功能入口可用状态
	/**
	 * 0x012B | 0x8000 = 0x812B = 33067. This value exceeds the short range, so it can't be a case
	 * in getCommadName.
	 */
	public static final int PROTOCOL_CMD_CLIENT_ENTRANCE_STATUS_RESPONSE = (PROTOCOL_CMD_CLIENT_ENTRANCE_STATUS | KEY_WS_RESPONSE); // 客户端功能入口--查询功能入口可用状态响应
	
	

	

	
	// --------------------------群发协议--------------------------------------------------------------//
	/**
	 * 群发
	 * 
	 * 发送web rtc互动信息
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_CLIENT_WEBRTC_CMD = 0x012C;
	/**
	 * 0x012C | 0x8000 = 0x812C = 33068.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_CLIENT_WEBRTC_CMD_RESP = PROTOCOL_CMD_IPITXL_MSG_CLIENT_WEBRTC_CMD | KEY_WS_RESPONSE;
	
	/**
	 * 群发
	 * 
	 * 推送web rtc互动信息
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_SERVER_WEBRTC_CMD = 0x012D;
	/**
	 * 0x812D = 33069. The request 0x012D equals IPITXL_ERROR_DESC_GET, so a short holding 301 is
	 * named as that command.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_SERVER_WEBRTC_CMD_RESP = PROTOCOL_CMD_IPITXL_MSG_SERVER_WEBRTC_CMD | KEY_WS_RESPONSE;
	
	/**
	 * 群发
	 * 
	 * 批量weberc 成功的应答
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_BATCH_SEND = 0x010E;
	/**
	 * 0x010E | 0x8000 = 0x810E = 33038.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_BATCH_SEND_RESP = PROTOCOL_CMD_IPITXL_MSG_BATCH_SEND | KEY_WS_RESPONSE;
		
	/**
	 * 群发
	 * 
	 * 消息已读 接口 ，发出消息方
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSGISREADED_REQ = 0x013B;
	/**
	 * 0x013B | 0x8000 = 0x813B = 33083.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSGISREADED_RESP = PROTOCOL_CMD_IPITXL_MSGISREADED_REQ | KEY_WS_RESPONSE;
	
	/**
	 * 群发
	 *  
	 *  接口收到其他人应答的消息，推送给自己获取到的其他设备或者退出后没有得到的其他人应答的消息
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSGISREADED_OFFLINE_REQ = 0x013C;
	/**
	 * 0x013C | 0x8000 = 0x813C = 33084.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSGISREADED_OFFLINE_RESP = PROTOCOL_CMD_IPITXL_MSGISREADED_OFFLINE_REQ | KEY_WS_RESPONSE;
	
	//--------------------------删除消息-------------------------------------------------//
	/**签收删除消息**/
	public static final int PROTOCOL_CMD_IPITXL_MSG_BACK_REQ=0X0149;
	/**
	 * 0x0149 | 0x8000 = 0x8149 = 33097.
	 */
	public static final int PROTOCOL_CMD_IPITXL_MSG_BACK_RESP=	(PROTOCOL_CMD_IPITXL_MSG_BACK_REQ | KEY_WS_RESPONSE);
	
	/**服务端删除消息**/
	public static final int PROTOCOL_CMD_IPITXL_SERVER_MSG_BACK_REQ=0X014A;
	/**
	 * 0x014A | 0x8000 = 0x814A = 33098.
	 */
	public static final int PROTOCOL_CMD_IPITXL_SERVER_MSG_BACK_RESP=	(PROTOCOL_CMD_IPITXL_SERVER_MSG_BACK_REQ | KEY_WS_RESPONSE);
	
	/**服务端删除离线消息**/
	public static final int PROTOCOL_CMD_IPITXL_OFFLINE_MSG_BACK_REQ=0X014B;
	/**
	 * 0x014B | 0x8000 = 0x814B = 33099.
	 */
	public static final int PROTOCOL_CMD_IPITXL_OFFLINE_MSG_BACK_RESP=	(PROTOCOL_CMD_IPITXL_OFFLINE_MSG_BACK_REQ | KEY_WS_RESPONSE);

	/*公告相关*/
    /**
     * 公告通知
     */
    public static final int PROTOCOL_CMD_IPITXL_ANNOUNCEMENT_NOTICE = 0X0106;
    /**
     * 公告通知—回应
     */
    public static final int PROTOCOL_CMD_IPITXL_ANNOUNCEMENT_NOTICE_RESP = PROTOCOL_CMD_IPITXL_ANNOUNCEMENT_NOTICE | KEY_WS_RESPONSE;


	/*通讯录相关*/
    /**
     * 通讯录更新通知
     */
    public static final int PROTOCOL_CMD_IPITXL_CONTACT_UPDATE_NOTICE = 0X0105;
    /**
     * 通讯录更新通知—回应
     */
    public static final int PROTOCOL_CMD_IPITXL_CONTACT_UPDATE_NOTICE_RESP = PROTOCOL_CMD_IPITXL_CONTACT_UPDATE_NOTICE | KEY_WS_RESPONSE;

	/*状态相关*/
	/**
	 * 状态变更通知
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_CHANGE_NOTICE = 0x0104;
	/**
	 * 状态变更通知
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_CHANGE_NOTICE_RESP = PROTOCOL_CMD_IPITXL_STATUS_CHANGE_NOTICE | KEY_WS_RESPONSE;

	/**
	 * 用户状态变更
	 *
	 * ws_im-客户端-服务端
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_CHANGE = 0x010A;
	/**
	 * 用户状态变更响应
	 *
	 * ws_im-服务端-ws_py
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_CHANGE_RESP = (PROTOCOL_CMD_IPITXL_STATUS_CHANGE | KEY_WS_RESPONSE);

	/**
	 * 批量状态通知
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_BATCH_NOTICE = 0x010B;
	/**
	 * 0x010B | 0x8000 = 0x810B = 33035.
	 */
	public static final int PROTOCOL_CMD_IPITXL_STATUS_BATCH_NOTICE_RESP = (PROTOCOL_CMD_IPITXL_STATUS_BATCH_NOTICE | KEY_WS_RESPONSE);
	
	/*公共相关*/
	/**
	 * 获取批量在线状态
	 *
	 * ws_im-客户端-服务端
	 */
	public static final int PROTOCOL_CMD_IPITXL_GET_STATUS_BATCH_NOTICE = 0x012A;
	/**
	 * 获取批量在线状态
	 *
	 * ws_im-服务端-ws_py
	 */
	public static final int PROTOCOL_CMD_IPITXL_GET_STATUS_BATCH_NOTICE_RESP = (PROTOCOL_CMD_IPITXL_GET_STATUS_BATCH_NOTICE | KEY_WS_RESPONSE);

	/**
	 * 单点通知
	 *
	 * ws_py-sdk-itxl client
	 */
	public static final int PROTOCOL_CMD_IPITXL_BROAD_SERVER_SEND = 0x010C;

	/**
	 * 单点通知
	 *
	 * itxl client- ws_py-sdk
	 * 响应命令字
	 */
	public static final int PROTOCOL_CMD_IPITXL_BROAD_SERVER_SEND_RESP = (PROTOCOL_CMD_IPITXL_BROAD_SERVER_SEND | KEY_WS_RESPONSE);

     /**
     * 广播命令字
     */
    public static final int PROTOCOL_CMD_IPITXL_BROAD_CLIENT_SEND = 0X0107;
    /**
     * 0x0107 | 0x8000 = 0x8107 = 33031.
     */
    public static final int PROTOCOL_CMD_IPITXL_BROAD_CLIENT_SEND_RESP = PROTOCOL_CMD_IPITXL_BROAD_CLIENT_SEND | KEY_WS_RESPONSE;

    /**
     * 单点发送
     * 客户端主动发送聊天信息
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_CLIENT_SEND = 0X0108;
    /**
     * 0x0108 | 0x8000 = 0x8108 = 33032.
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_CLIENT_SEND_RESP = PROTOCOL_CMD_IPITXL_MSG_CLIENT_SEND | KEY_WS_RESPONSE;

    /**
     * 单点发送
     * 服务器主动发送聊天信息
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_SERVER_SEND = 0X0109;
    /**
     * 0x0109 | 0x8000 = 0x8109 = 33033.
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_SERVER_SEND_RESP = PROTOCOL_CMD_IPITXL_MSG_SERVER_SEND | KEY_WS_RESPONSE;

    /**
     * 对讲命令字
     */
    public static final int PROTOCOL_CMD_IPITXL_MEDIA_CLIENT_SEND = 0X010F;
    /**
     * 0x010F | 0x8000 = 0x810F = 33039.
     */
    public static final int PROTOCOL_CMD_IPITXL_MEDIA_CLIENT_SEND_RESP = PROTOCOL_CMD_IPITXL_MEDIA_CLIENT_SEND | KEY_WS_RESPONSE;

    /**
     * 对讲命令服务端通知广播
     */
    public static final int PROTOCOL_CMD_IPITXL_MEDIA_SERVER_SEND = 0X0110;
    /**
     * 0x0110 | 0x8000 = 0x8110 = 33040.
     */
    public static final int PROTOCOL_CMD_IPITXL_MEDIA_SERVER_SEND_RESP = PROTOCOL_CMD_IPITXL_MEDIA_SERVER_SEND | KEY_WS_RESPONSE;

    /**
     * 单点发送离线数据
     */
    public static final int PROTOCOL_CMD_IPITXL_OFFLINE_MSG_SERVER_SEND = 0X0111;
    /**
     * 0x0111 | 0x8000 = 0x8111 = 33041.
     */
    public static final int PROTOCOL_CMD_IPITXL_OFFLINE_MSG_SERVER_SEND_RESP = PROTOCOL_CMD_IPITXL_OFFLINE_MSG_SERVER_SEND | KEY_WS_RESPONSE;

    /**
     * 单点发送
     * 客户端标记清空消息数目
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_UNREAD_COUNT = 0X0112;
    /**
     * 0x0112 | 0x8000 = 0x8112 = 33042.
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_UNREAD_COUNT_RESP = PROTOCOL_CMD_IPITXL_MSG_UNREAD_COUNT | KEY_WS_RESPONSE;

	/**
	 * im服务
	 *
	 * 手机心跳
	 */
	public static final int PROTOCOL_CMD_IPITXL_HEARTBEAT = 0X010D;
	/**
	 * 0x010D | 0x8000 = 0x810D = 33037.
	 */
	public static final int PROTOCOL_CMD_IPITXL_HEARTBEAT_RESP = PROTOCOL_CMD_IPITXL_HEARTBEAT | KEY_WS_RESPONSE;

	/**
	 * im服务
	 *
	 * 字节心跳
	 */
	public static final int PROTOCOL_CMD_IPITXL_HEARTBEAT_BYTE = 0X0121;
	/**
	 * 0x0121 | 0x8000 = 0x8121 = 33057.
	 */
	public static final int PROTOCOL_CMD_IPITXL_HEARTBEAT_BYTE_RESP = PROTOCOL_CMD_IPITXL_HEARTBEAT_BYTE | KEY_WS_RESPONSE;

    /*******************************************群组 begin*************************************************/

    /**
     * 创建群
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CREATE = 0x0114;
    /**
     * 0x0114 | 0x8000 = 0x8114 = 33044. The group codes run 0x0113 to 0x011A, with 0x0125 and
     * 0x0126 declared apart from them.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CREATE_RESP = PROTOCOL_CMD_IPITXL_GROUP_CREATE | KEY_WS_RESPONSE;

    /**
     * 邀请朋友进群
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_INVITE = 0x0115;
    /**
     * 0x0115 | 0x8000 = 0x8115 = 33045.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_INVITE_RESP = PROTOCOL_CMD_IPITXL_GROUP_INVITE | KEY_WS_RESPONSE;

    /**
     * 邀请朋友进群回复
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_INVITE_REPLY = 0x0116;
    /**
     * 0x0116 | 0x8000 = 0x8116 = 33046.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_INVITE_REPLY_RESP = PROTOCOL_CMD_IPITXL_GROUP_INVITE_REPLY | KEY_WS_RESPONSE;

    /**
     * 退出（解散）群
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_SYNC = 0X0117;
    /**
     * 0x0117 | 0x8000 = 0x8117 = 33047.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_SYNC_RESP = PROTOCOL_CMD_IPITXL_GROUP_SYNC | KEY_WS_RESPONSE;

    /**
     * 群信息调整
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CHANGE = 0x0118;
    /**
     * 0x0118 | 0x8000 = 0x8118 = 33048.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CHANGE_RESP = PROTOCOL_CMD_IPITXL_GROUP_CHANGE | KEY_WS_RESPONSE;

    /**
     * 群聊天
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CHAT_MSG = 0x0119;
    /**
     * 0x0119 | 0x8000 = 0x8119 = 33049.
     */
    public static final int PROTOCOL_CMD_IPITXL_GROUP_CHAT_MSG_RESP = PROTOCOL_CMD_IPITXL_GROUP_CHAT_MSG | KEY_WS_RESPONSE;

    /**
     * 公告通知
     */
    public static final int PROTOCOL_CMD_IPITXL_NOTICE_PUSH = 0x011A;
    /**
     * 0x011A | 0x8000 = 0x811A = 33050.
     */
    public static final int PROTOCOL_CMD_IPITXL_NOTICE_PUSH_RESP = PROTOCOL_CMD_IPITXL_NOTICE_PUSH | KEY_WS_RESPONSE;

    /**
     * 临时组信息变更通知
     */
    public static final int PROTOCOL_CMD_IPITXL_TEMP_GROUP_INFO_CHANGE = 0x0126;
    /**
     * 0x0126 | 0x8000 = 0x8126 = 33062.
     */
    public static final int PROTOCOL_CMD_IPITXL_TEMP_GROUP_INFO_CHANGE_RESP = PROTOCOL_CMD_IPITXL_TEMP_GROUP_INFO_CHANGE | KEY_WS_RESPONSE;
    
    /**
     * 客户端视屏接口通知到服务端
     */
    public static final int PROTOCOL_CMD_IPITXL_VIDEO_SERVER_NOTICE = 0X0125;
    /**
     * 0x0125 | 0x8000 = 0x8125 = 33061.
     */
    public static final int PROTOCOL_CMD_IPITXL_VIDEO_SERVER_NOTICE_RESP = PROTOCOL_CMD_IPITXL_VIDEO_SERVER_NOTICE | KEY_WS_RESPONSE;
    
    
    /**
     * 临时群变更
     */
    public static final int PROTOCOL_CMD_IPITXL_TEMP_GROUP_CHANGE = 0x0113;
    /**
     * 0x0113 | 0x8000 = 0x8113 = 33043.
     */
    public static final int PROTOCOL_CMD_IPITXL_TEMP_GROUP_CHANGE_RESP = PROTOCOL_CMD_IPITXL_TEMP_GROUP_CHANGE | KEY_WS_RESPONSE;

    
    
    
    /*******************************************群组 end*************************************************/

    /**
     * 命令中心 ，客户端命令应答
     */
    public static final int PROTOCOL_CMD_IPITXL_CLOUD_SYSMSG_REQ = 0X0170;
    /**
     * 0x0170 | 0x8000 = 0x8170 = 33136. The request 368 falls inside the numeric range
     * isUtilCmdReq accepts.
     */
    public static final int PROTOCOL_CMD_IPITXL_CLOUD_SYSMSG_RESP = PROTOCOL_CMD_IPITXL_CLOUD_SYSMSG_REQ | KEY_WS_RESPONSE;

    /**
     * 发送短信
     */
    public static final int PROTOCOL_CMD_IPITXL_SENDSMS_REQ = 0X0171;
    /**
     * 0x0171 | 0x8000 = 0x8171 = 33137.
     */
    public static final int PROTOCOL_CMD_IPITXL_SENDSMS_RESP = PROTOCOL_CMD_IPITXL_SENDSMS_REQ |KEY_WS_RESPONSE;


	//------------------------------------推送协议----------------------------//
    /**
     * 注册推送token
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_PUSH_TOKEN=0x035D;
    /**
     * 0x035D | 0x8000 = 0x835D = 33629.
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_PUSH_TOKEN_RESP=(PROTOCOL_CMD_IPITXL_MSG_PUSH_TOKEN | KEY_WS_RESPONSE);
    /**
     * 推送类型变更
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_PUSH_TYPE=0x035E;
    /**
     * 0x035E | 0x8000 = 0x835E = 33630.
     */
    public static final int PROTOCOL_CMD_IPITXL_MSG_PUSH_TYPE_RESP=(PROTOCOL_CMD_IPITXL_MSG_PUSH_TYPE | KEY_WS_RESPONSE);

	/**
	 * ws_imm-客户端-服务端
	 * ws_imm-服务端-ws_py
	 *
	 * 当前群阅读信息回复
	 */
	public static final int PROTOCOL_CMD_IPITXL_GROUP_REQ_CHAT_MSG = 0x013A;
	/**
	 * 0x013A | 0x8000 = 0x813A = 33082.
	 */
	public static final int PROTOCOL_CMD_IPITXL_GROUP_REQ_CHAT_MSG_RESP = PROTOCOL_CMD_IPITXL_GROUP_REQ_CHAT_MSG | KEY_WS_RESPONSE;


	
	//创建会议
    public static final int PROTOCOL_CMD_IPITXL_CREATECONFERENCE =0x02BC;
    /**
     * The conference requests run from 0x02BC = 700 to 0x02D0 = 720 and fit in a short, so
     * getCommadName names them. This response is 0x82BC = 33468; a short holding it reads -32068,
     * which falls to the default branch.
     */
    public static final int PROTOCOL_CMD_IPITXL_CREATECONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_CREATECONFERENCE | KEY_WS_RESPONSE);
    //修改会议
    public static final int PROTOCOL_CMD_IPITXL_MODIFYCONFERENCE = 0x02BD;
    /**
     * 0x02BD | 0x8000 = 0x82BD = 33469.
     */
    public static final int PROTOCOL_CMD_IPITXL_MODIFYCONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_MODIFYCONFERENCE | KEY_WS_RESPONSE);
    //取消预约会议
    public static final int PROTOCOL_CMD_IPITXL_CANCELCONFERENCE =0x02BE;
    /**
     * 0x02BE | 0x8000 = 0x82BE = 33470.
     */
    public static final int PROTOCOL_CMD_IPITXL_CANCELCONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_CANCELCONFERENCE | KEY_WS_RESPONSE);
    //查询会议详细信息
    public static final int PROTOCOL_CMD_IPITXL_QUERYCONFERENCEINFO =0x02BF;
    /**
     * 0x02BF | 0x8000 = 0x82BF = 33471.
     */
    public static final int PROTOCOL_CMD_IPITXL_QUERYCONFERENCEINFO_RESPONSE = (PROTOCOL_CMD_IPITXL_QUERYCONFERENCEINFO | KEY_WS_RESPONSE);
    //查询会议列表
    public static final int PROTOCOL_CMD_IPITXL_QUERYCONFERENCELIST =0x02C0;
    /**
     * 0x02C0 | 0x8000 = 0x82C0 = 33472.
     */
    public static final int PROTOCOL_CMD_IPITXL_QUERYCONFERENCELIST_RESPONSE = (PROTOCOL_CMD_IPITXL_QUERYCONFERENCELIST | KEY_WS_RESPONSE);
    //邀请用户参加会议
    public static final int PROTOCOL_CMD_IPITXL_INVITESUBSCRIBER=0x02C1;
    /**
     * 0x02C1 | 0x8000 = 0x82C1 = 33473.
     */
    public static final int PROTOCOL_CMD_IPITXL_INVITESUBSCRIBER_RESPONSE = (PROTOCOL_CMD_IPITXL_INVITESUBSCRIBER | KEY_WS_RESPONSE);
  //邀请所有用户参加会议
    public static final int PROTOCOL_CMD_IPITXL_INVITEALLSUBSCRIBER=0x02C2;
    /**
     * 0x02C2 | 0x8000 = 0x82C2 = 33474.
     */
    public static final int PROTOCOL_CMD_IPITXL_INVITEALLSUBSCRIBER_RESPONSE = (PROTOCOL_CMD_IPITXL_INVITEALLSUBSCRIBER | KEY_WS_RESPONSE);
  //踢出会议成员
    public static final int PROTOCOL_CMD_IPITXL_REMOVESUBSCRIBER=0x02C3;
    /**
     * 0x02C3 | 0x8000 = 0x82C3 = 33475.
     */
    public static final int PROTOCOL_CMD_IPITXL_REMOVESUBSCRIBER_RESPONSE = (PROTOCOL_CMD_IPITXL_REMOVESUBSCRIBER | KEY_WS_RESPONSE);
  //结束会议
    public static final int PROTOCOL_CMD_IPITXL_REMOVECONFERENCE=0x02C4;
    /**
     * 0x02C4 | 0x8000 = 0x82C4 = 33476.
     */
    public static final int PROTOCOL_CMD_IPITXL_REMOVECONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_REMOVECONFERENCE | KEY_WS_RESPONSE);
  //锁定/解锁会议
    public static final int PROTOCOL_CMD_IPITXL_LOCKCONFERENCE=0x02C5;
    /**
     * 0x02C5 | 0x8000 = 0x82C5 = 33477.
     */
    public static final int PROTOCOL_CMD_IPITXL_LOCKCONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_LOCKCONFERENCE | KEY_WS_RESPONSE);
  //延长会议时间
    public static final int PROTOCOL_CMD_IPITXL_PROLONGCONFERENCE=0x02C6;
    /**
     * 0x02C6 | 0x8000 = 0x82C6 = 33478.
     */
    public static final int PROTOCOL_CMD_IPITXL_PROLONGCONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_PROLONGCONFERENCE | KEY_WS_RESPONSE);
  //会议全场闭音
    public static final int PROTOCOL_CMD_IPITXL_SETBOARDROOMSILENCESTATE=0x02C7;
    /**
     * 0x02C7 | 0x8000 = 0x82C7 = 33479.
     */
    public static final int PROTOCOL_CMD_IPITXL_SETBOARDROOMSILENCESTATE_RESPONSE = (PROTOCOL_CMD_IPITXL_SETBOARDROOMSILENCESTATE | KEY_WS_RESPONSE);
  //与会者静音
    public static final int PROTOCOL_CMD_IPITXL_SETLISTENSTATE=0x02C8;
    /**
     * 0x02C8 | 0x8000 = 0x82C8 = 33480.
     */
    public static final int PROTOCOL_CMD_IPITXL_SETLISTENSTATE_RESPONSE = (PROTOCOL_CMD_IPITXL_SETLISTENSTATE | KEY_WS_RESPONSE);
  //与会者闭音
    public static final int PROTOCOL_CMD_IPITXL_SETSILENCE=0x02C9;
    /**
     * 0x02C9 | 0x8000 = 0x82C9 = 33481.
     */
    public static final int PROTOCOL_CMD_IPITXL_SETSILENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_SETSILENCE | KEY_WS_RESPONSE);
  //启动/暂停会议录制
    public static final int PROTOCOL_CMD_IPITXL_SETRECORD=0x02CA;
    /**
     * 0x02CA | 0x8000 = 0x82CA = 33482.
     */
    public static final int PROTOCOL_CMD_IPITXL_SETRECORD_RESPONSE = (PROTOCOL_CMD_IPITXL_SETRECORD | KEY_WS_RESPONSE);
  //下载录制文件
    public static final int PROTOCOL_CMD_IPITXL_DOWNLOADRECORDFILE=0x02CB;
    /**
     * 0x02CB | 0x8000 = 0x82CB = 33483.
     */
    public static final int PROTOCOL_CMD_IPITXL_DOWNLOADRECORDFILE_RESPONSE = (PROTOCOL_CMD_IPITXL_DOWNLOADRECORDFILE | KEY_WS_RESPONSE);
    //在线点播录制文件
    public static final int PROTOCOL_CMD_IPITXL_PLAYRECORDFILE=0x02CC;
    /**
     * 0x02CC | 0x8000 = 0x82CC = 33484.
     */
    public static final int PROTOCOL_CMD_IPITXL_PLAYRECORDFILE_RESPONSE = (PROTOCOL_CMD_IPITXL_PLAYRECORDFILE | KEY_WS_RESPONSE);
    //删除录制文件
    public static final int PROTOCOL_CMD_IPITXL_REMOVERECORDFILE=0x02CD;
    /**
     * 0x02CD | 0x8000 = 0x82CD = 33485.
     */
    public static final int PROTOCOL_CMD_IPITXL_REMOVERECORDFILE_RESPONSE = (PROTOCOL_CMD_IPITXL_REMOVERECORDFILE | KEY_WS_RESPONSE);
    //会议状态通知,由服务端调用app端的
    public static final int PROTOCOL_CMD_IPITXL_NOTIFYCONFERENCE=0x02CE;
    /**
     * 0x02CE | 0x8000 = 0x82CE = 33486.
     */
    public static final int PROTOCOL_CMD_IPITXL_NOTIFYCONFERENCE_RESPONSE = (PROTOCOL_CMD_IPITXL_NOTIFYCONFERENCE | KEY_WS_RESPONSE);
    //会议与会者状态通知,由服务端调用app端的
    public static final int PROTOCOL_CMD_IPITXL_NOTIFYINVITERESULT=0x02CF;
    /**
     * 0x02CF | 0x8000 = 0x82CF = 33487.
     */
    public static final int PROTOCOL_CMD_IPITXL_NOTIFYINVITERESULT_RESPONSE = (PROTOCOL_CMD_IPITXL_NOTIFYINVITERESULT | KEY_WS_RESPONSE);
    //设置会议的主席角色
    public static final int PROTOCOL_CMD_IPITXL_SETCONFERENCECHAIRMAN=0x02D0;
    /**
     * 0x02D0 | 0x8000 = 0x82D0 = 33488.
     */
    public static final int PROTOCOL_CMD_IPITXL_SETCONFERENCECHAIRMAN_RESPONSE = (PROTOCOL_CMD_IPITXL_SETCONFERENCECHAIRMAN | KEY_WS_RESPONSE);
    
    //--------------------------------通讯录推送---------------
    //通讯录业务推送
    public static final int PROTOCOL_CMD_PHONEBOOK_BUSINESS_PUSH=0x04FB;
    /**
     * 0x04FB = 1275, and 0x04FB | 0x8000 = 0x84FB = 34043. None of the address-book push codes
     * appear in getCommadName.
     */
    public static final int PROTOCOL_CMD_PHONEBOOK_BUSINESS_PUSH_RESP = (PROTOCOL_CMD_PHONEBOOK_BUSINESS_PUSH | KEY_WS_RESPONSE);
    //通讯录通知推送
    public static final int PROTOCOL_CMD_PHONEBOOK_NOTICE_PUSH=0x04FC;
    /**
     * 0x04FC | 0x8000 = 0x84FC = 34044.
     */
    public static final int PROTOCOL_CMD_PHONEBOOK_NOTICE_PUSH_RESP = (PROTOCOL_CMD_PHONEBOOK_NOTICE_PUSH | KEY_WS_RESPONSE);
    //通讯录通知删除
    public static final int PROTOCOL_CMD_PHONEBOOK_NOTICE_DELETE=0x04FD;
    /**
     * 0x04FD | 0x8000 = 0x84FD = 34045.
     */
    public static final int PROTOCOL_CMD_PHONEBOOK_NOTICE_DELETE_RESP = (PROTOCOL_CMD_PHONEBOOK_NOTICE_DELETE | KEY_WS_RESPONSE);
    //通讯录业务删除
    public static final int PROTOCOL_CMD_PHONEBOOK_BUSINESS_DELETE=0x04FE;
    /**
     * 0x04FE | 0x8000 = 0x84FE = 34046.
     */
    public static final int PROTOCOL_CMD_PHONEBOOK_BUSINESS_DELETE_RESP = (PROTOCOL_CMD_PHONEBOOK_BUSINESS_DELETE | KEY_WS_RESPONSE);
    
    /**
     * Returns a display name by exact value match, with no masking of bit 15. Every case label
     * must be a distinct constant assignable to short. Int codes therefore appear only as requests
     * such as 700, and adding a case whose value is already used, such as 0x0066 from the
     * file-service block, fails to compile. Unlisted codes, for example IPITXL_GET_SERVER_URL
     * (0x006D), return 未知命令.
     */
    public static String getCommadName(short cmdName) {
    	switch (cmdName) {
    		case IPITXL_COMMAND_SEND: return "命令推送";
    		case IPITXL_ACCESS_CHANGE_NOTICE: return "权限变更通知";
    		case IPITXL_CONTACT_UPDATE_NOTICE: return "通讯录更新通知";
    		case IPITXL_STATUS_CHANGE_NOTICE: return "联系人状态变更通知";
    		case IPITXL_ANNOUNCEMENT_NOTICE: return "公司通告通知";
    		case IPITXL_LOGIN: return "登录";
    		case IPITXL_LOGIN_FAST: return "快速登录";
    		case IPITXL_RELOGIN: return "重新登录";
    		case IPITXL_SHAKE_HAND: return "心跳包";
    		case IPITXL_STATUS_CHANGE: return "用户状态改变";
    		case IPITXL_POSITION_SUBMIT: return "用户位置信息上报";
    		case IPITXL_ENT_INFO_GET: return "企业信息获取";
    		case IPITXL_GET_MSGSERVERINFO: return "获取消息服务器信息";
    		case IPITXL_GET_SERVER_NEW_URL: return "获取各服务器地址请求";
    		case IPITXL_LOGIN_NEW_REQ: return "新版登录（包含普通登录和动态登录）";
    		case IPITXL_DYNAMIC_LOGIN: return "动态密码登录";
    		case IPITXL_THIRD_LIENT_LOGIN: return "手机客户端单点登录";
    		case IPITXL_ENT_DEPT_FULL: return "集团联系人部门全量同步";
    		case IPITXL_ENT_DEPT_INC: return "集团联系人部门增量同步";
    		case IPITXL_ENT_CONTACT_FULL: return "集团联系人全量同步";
    		case IPITXL_ENT_CONTACT_INC: return "集团联系人基本信息增量同步";
    		case IPITXL_ENT_CONTACT_EXT: return "集团联系人扩展信息获取";
    		case IPITXL_DEPT_CONTACT_EXT: return "部门联系人扩展信息获取";
    		case IPITXL_GET_CONTACTS_STATUS: return "获得联系人状态";
    		case IPITXL_ENT_CONTACT_EXT_NEW: return "二期集团联系人扩展信息获取";
    		case IPITXL_ENT_DEPT_FULL_205: return "集团联系人部门全量同步2.0.5版本";
    		case IPITXL_ENT_DEPT_INC_205: return "集团联系人部门增量同步2.0.5版本";
    		case IPITXL_ENT_CONTACT_FULL_211: return "集团联系人全量同步2.1.1版本";
    		case IPITXL_ENT_CONTACT_INC_211: return "集团联系人基本信息增量同步2.1.1版本";
    		case IPITXL_ENT_IM_GROUP_FULL: return "固定群信息同步请求";
    		case IPITXL_ENT_CONTACT_FULL_221: return "集团联系人全量同步2.2.1版本";
    		case IPITXL_ENT_CONTACT_INC_221: return "集团联系人基本信息增量同步2.2.1版本";
    		case IPITXL_ENT_CONTACT_FULL_332: return "集团联系人全量同步3.3.2版本";
    		case IPITXL_ENT_CONTACT_INC_332: return "集团联系人基本信息增量同步3.3.2版本";
    		case IPITXL_PERSONAL_CONTACT_SYNC: return "个人联系人同步";
    		case IPITXL_PERSONAL_GROUP_SYNC: return "个人联系人组别同步";
    		case IPITXL_PERSONAL_CONTACT_FULL: return "个人联系人全量同步";
    		case IPITXL_PERSONAL_GROUP_FULL: return "个人联系人组别全量同步";
    		case IPITXL_PERSONAL_CONTACT_FULL_TO_SERVER: return "个人联系人全量同步(同步到云端)";
    		case IPITXL_PERSONAL_GROUP_FULL_TO_SERVER: return "个人联系人组别全量同步(同步到云端)";
    		case IPITXL_PERSONAL_GROUP_TRANSFER: return "个人联系人转移分组";
    		case IPITXL_PERSONAL_GROUP_INC: return "个人联系人组别增量同步";
    		case IPITXL_PERSONAL_CONTACT_INC: return "个人联系人增量同步";
    		case IPITXL_PERSONAL_QUERY_CONTACT_BACKUP: return "查看备份列表接口";
    		case IPITXL_PERSONAL_RESTORE_CONTACT: return "恢复联系人接口";
    		case IPITXL_GET_APP_LIST: return "获取客户端APP信息列表请求";
    		case IPITXL_ENT_PHOTO_UPLOAD: return "集团联系人头像上传";
    		case IPITXL_DOWNLOAD_PHOTO: return "下载头像";
    		case IPITXL_UPLOAD_PHOTO: return "上传头像";
    		case IPITXL_COMMUNICATION_INFO_UPLOAD: return "通话统计数据上传";
    		case IPITXL_ENT_ANNOUNCEMENT_LIST: return "查看公司通告";
    		case IPITXL_ENT_ANNOUNCEMENT_BATCH: return "批量获取公司通告";
    		case IPITXL_ENT_ANNOUNCEMENT_STATUS_REQ: return "查看公告阅读情况";
    		case IPITXL_ENT_ANNOUNCEMENT_CHANGE_REQ: return "阅读状态上报";
    		case IPITXL_CLIENT_AUTO_UPDATE: return "手机客户端自动升级";
    		case IPITXL_GET_ENT_LIST: return "获取当前用户企业列表";
    		case IPITXL_PAY_PWD_SET: return "支付密码设置";
    		case IPITXL_MOBILE_VCODE_GET: return "动态验证码获取";
    		case IPITXL_USER_PWD_MODIFY: return "密码修改";
    		case IPITXL_USER_STATUS_GET: return "用户在线状态码描述获取";
    		case IPITXL_ERROR_DESC_GET: return "返回状态码对应表获取";
    		case IPITXL_MSG_ENT_SEND: return "集团内发送消息";
    		case IPITXL_MSG_ENT_NOTIFY: return "集团内消息通知";
    		// The case value is 503 (0x01F6 + 1), not a negative response, so it sits among the
    		// request-range numbers.
    		case IPITXL_MSG_ENT_NOTIFY_RESP: return "集团内消息通知响应";
    		case IPITXL_GROUP_SMS_SEND: return "联系人群发短信";
    		case IPITXL_GET_TOKEN: return "获取单点登录token";
    		case IPITXL_OFFLINE_MSG_GET: return "获取离线集团内消息";
    		// This case matches the plain value 602; there is no bit-15 form of the
    		// acknowledgement.
    		case IPITXL_OFFLINE_MSG_GET_SUCCESS_RESP: return "获取离线集团内消息成功ACK";
    		case IPITXL_CLIENT_GET_SKIN: return "获取最新皮肤版本信息";
    		// These int constants compile as short case labels because each request value, 700 to
    		// 720, fits in a short.
    		case PROTOCOL_CMD_IPITXL_CREATECONFERENCE: return "电话会议--创建会议请求";
    		case PROTOCOL_CMD_IPITXL_MODIFYCONFERENCE: return "修改预约会议请求";
    		case PROTOCOL_CMD_IPITXL_CANCELCONFERENCE: return "电话会议--取消预约会议请求";
    		case PROTOCOL_CMD_IPITXL_QUERYCONFERENCEINFO: return "电话会议--查询会议详细信息请求";
    		case PROTOCOL_CMD_IPITXL_QUERYCONFERENCELIST: return "电话会议--查询会议列表请求";
    		case PROTOCOL_CMD_IPITXL_INVITESUBSCRIBER: return "电话会议--邀请用户参加会议请求";
    		case PROTOCOL_CMD_IPITXL_INVITEALLSUBSCRIBER: return "电话会议--邀请所有用户参加会议请求";
    		case PROTOCOL_CMD_IPITXL_REMOVESUBSCRIBER: return "电话会议--踢出会议成员请求";
    		case PROTOCOL_CMD_IPITXL_REMOVECONFERENCE: return "电话会议--结束会议请求";
    		case PROTOCOL_CMD_IPITXL_LOCKCONFERENCE: return "电话会议--锁定/解锁会议请求";
    		case PROTOCOL_CMD_IPITXL_PROLONGCONFERENCE: return "电话会议--延长会议时间请求";
    		case PROTOCOL_CMD_IPITXL_SETBOARDROOMSILENCESTATE: return "电话会议--会议全场闭音请求";
    		case PROTOCOL_CMD_IPITXL_SETLISTENSTATE: return "电话会议--与会者静音/取消静音请求";
    		case PROTOCOL_CMD_IPITXL_SETSILENCE: return "电话会议--与会者闭音请求";
    		case PROTOCOL_CMD_IPITXL_SETRECORD: return "电话会议--启动/暂停会议录制请求";
    		case PROTOCOL_CMD_IPITXL_DOWNLOADRECORDFILE: return "电话会议--下载录制文件请求";
    		case PROTOCOL_CMD_IPITXL_PLAYRECORDFILE: return "电话会议--在线点播录制文件请求";
    		case PROTOCOL_CMD_IPITXL_REMOVERECORDFILE: return "电话会议--删除录制文件请求";
    		case PROTOCOL_CMD_IPITXL_NOTIFYCONFERENCE: return "电话会议--会议状态通知【服务端调用APP端】请求";
    		case PROTOCOL_CMD_IPITXL_NOTIFYINVITERESULT: return "电话会议--会议与会者状态通知【服务端调用APP端】请求";
    		case PROTOCOL_CMD_IPITXL_SETCONFERENCECHAIRMAN: return "电话会议--设置会议的主席角色请求";
    		case IPITXL_LIFE_CATEGORIES_VERSION: return "获得各类别推荐商家版本号";
    		case IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES: return "获得指定类别推荐商家";
    		case IPITXL_LIFE_GET_BUSINESSES: return "获得指定类别商家";
    		case IPITXL_LIFE_DOWNLOAD_LOGO: return "获得商家logo";
    		case IPITXL_LIFE_GET_BUSINESS_COUPON: return "获得商家优惠劵";
    		case IPITXL_LIFE_DOWNLOAD_COUPON_PHOTO: return "获得商家优惠券图片";
    		case IPITXL_GET_LASTVERSION_INFO: return "获取最新版本信息";
    		case IPITXL_USER_SUGGESTION_FEEDBACK: return "建议反馈请求";
    		case IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_FULL: return "获得指定类别推荐商家";
    		case IPITXL_LIFE_GET_BUSINESSES_FULL: return "获得指定类别商家";
    		// The int 299 is accepted as a label for the same reason.
    		case PROTOCOL_CMD_CLIENT_ENTRANCE_STATUS: return "客户端功能入口--查询功能入口可用状态";
    		case IPITXL_COMMAND_SEND_RESP: return "命令推送响应";
    		case IPITXL_ACCESS_CHANGE_NOTICE_RESP: return "权限变更通知响应";
    		case IPITXL_CONTACT_UPDATE_NOTICE_RESP: return "通讯录更新通知响应";
    		case IPITXL_STATUS_CHANGE_NOTICE_RESP: return "联系人状态变更通知响应";
    		case IPITXL_ANNOUNCEMENT_NOTICE_RESP: return "公司通告通知响应";
    		case IPITXL_LOGIN_RESP: return "登录响应";
    		case IPITXL_LOGIN_FAST_RESP: return "快速登录响应";
    		case IPITXL_RELOGIN_RESP: return "重新登录响应";
    		case IPITXL_SHAKE_HAND_RESP: return "心跳包响应";
    		case IPITXL_STATUS_CHANGE_RESP: return "用户状态改变响应";
    		case IPITXL_POSITION_SUBMIT_RESP: return "用户位置信息上报响应";
    		case IPITXL_ENT_INFO_GET_RESP: return "企业信息获取响应";
    		case IPITXL_GET_MSGSERVERINFO_RESP: return "获取消息服务器信息响应";
    		case IPITXL_DYNAMIC_LOGIN_RESP: return "动态密码登录响应";
    		case IPITXL_THIRD_LIENT_LOGIN_RESP: return "手机客户端单点登录响应";
    		case IPITXL_ENT_DEPT_FULL_RESP: return "集团联系人部门全量同步响应";
    		case IPITXL_ENT_DEPT_INC_RESP: return "集团联系人部门增量同步响应";
    		case IPITXL_ENT_CONTACT_FULL_RESP: return "集团联系人全量同步响应";
    		case IPITXL_ENT_CONTACT_INC_RESP: return "集团联系人基本信息增量同步响应";
    		case IPITXL_ENT_CONTACT_EXT_RESP: return "集团联系人扩展信息获取响应";
    		case IPITXL_DEPT_CONTACT_EXT_RESP: return "部门联系人扩展信息获取响应";
    		case IPITXL_GET_CONTACTS_STATUS_RESP: return "获得联系人状态响应";
    		case IPITXL_ENT_CONTACT_EXT_NEW_RESP: return "二期集团联系人扩展信息获取响应";
    		case IPITXL_ENT_DEPT_FULL_RESP_205: return "集团联系人部门全量同步响应2.0.5版本";
    		case IPITXL_ENT_DEPT_INC_RESP_205: return "集团联系人部门增量同步响应2.0.5版本";
    		case IPITXL_ENT_CONTACT_FULL_RESP_211: return "集团联系人全量同步响应2.1.1版本";
    		case IPITXL_ENT_CONTACT_INC_RESP_211: return "集团联系人基本信息增量同步响应2.1.1版本";
    		case IPITXL_ENT_IM_GROUP_FULL_RESPONSE: return "固定群信息同步响应";
    		case IPITXL_ENT_CONTACT_FULL_RESP_221: return "集团联系人全量同步响应2.2.1版本";
    		case IPITXL_ENT_CONTACT_INC_RESP_221: return "集团联系人基本信息增量同步响应2.2.1版本";
    		case IPITXL_ENT_CONTACT_FULL_RESP_332: return "集团联系人全量同步响应3.3.2版本";
    		case IPITXL_ENT_CONTACT_INC_RESP_332: return "集团联系人基本信息增量同步响应3.3.2版本";
    		case IPITXL_PERSONAL_GROUP_FULL_TO_SERVER_RESP: return "个人联系人组别全量同步(同步到云端)响应";
    		case IPITXL_PERSONAL_CONTACT_FULL_TO_SERVER_RESP: return "个人联系人全量同步(同步到云端)响应";
    		case IPITXL_PERSONAL_GROUP_FULL_RESP: return "个人联系人组别全量同步响应";
    		case IPITXL_PERSONAL_GROUP_SYNC_RESP: return "个人联系人组别同步响应";
    		case IPITXL_PERSONAL_CONTACT_FULL_RESP: return "个人联系人全量同步响应";
    		case IPITXL_PERSONAL_CONTACT_SYNC_RESP: return "个人联系人同步响应";
    		case IPITXL_PERSONAL_GROUP_TRANSFER_RESP: return "个人联系人转移分组响应";
    		case IPITXL_PERSONAL_GROUP_INC_RESP: return "个人联系人组别增量同步响应";
    		case IPITXL_PERSONAL_CONTACT_INC_RESP: return "个人联系人增量同步响应";
    		case IPITXL_PERSONAL_QUERY_CONTACT_BACKUP_RESP: return "查看备份列表接口响应";
    		case IPITXL_PERSONAL_RESTORE_CONTACT_RESP: return "恢复联系人接口响应";
    		case IPITXL_GET_APP_LIST_RESP: return "获取客户端APP信息列表响应";
    		case IPITXL_ENT_PHOTO_UPLOAD_RESP: return "集团联系人头像上传响应";
    		case IPITXL_DOWNLOAD_PHOTO_RESP: return "下载头像响应";
    		case IPITXL_UPLOAD_PHOTO_RESP: return "上传头像响应";
    		case IPITXL_COMMUNICATION_INFO_UPLOAD_RESP: return "通话统计数据上传响应";
    		case IPITXL_ENT_ANNOUNCEMENT_LIST_RESP: return "查看公司通告响应";
    		case IPITXL_ENT_ANNOUNCEMENT_BATCH_RESP: return "批量获取公司通告响应";
    		case IPITXL_ENT_ANNOUNCEMENT_STATUS_REQ_RESPONSE: return "查看公告阅读情况响应";
    		case IPITXL_ENT_ANNOUNCEMENT_CHANGE_REQ_RESPONSE: return "阅读状态上报相应";
    		case IPITXL_ERROR_DESC_GET_RESP: return "返回状态码对应表获取响应";
    		case IPITXL_USER_STATUS_GET_RESP: return "用户在线状态码描述获取响应";
    		case IPITXL_MOBILE_VCODE_GET_RESP: return "动态验证码获取响应";
    		case IPITXL_USER_PWD_MODIFY_RESP: return "密码修改响应";
    		case IPITXL_CLIENT_AUTO_UPDATE_RESP: return "手机客户端自动升级响应";
    		case IPITXL_GET_TOKEN_RESP: return "获取单点登录token响应";
    		case IPITXL_OFFLINE_MSG_GET_DATA_RESP: return "获取离线集团内消息响应";
    		case IPITXL_LIFE_CATEGORIES_VERSION_RESP: return "获得各类别推荐商家版本号响应";
    		// Stacked labels share one return, so both the plain and FULL recommended-business
    		// responses yield the same text.
    		case IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_RESP:
    		case IPITXL_LIFE_GET_RECOMMENDED_BUSINESSES_FULL_RESP: return "获得指定类别推荐商家响应";
    		// Same grouping for the plain and FULL business responses.
    		case IPITXL_LIFE_GET_BUSINESSES_RESP:
    		case IPITXL_LIFE_GET_BUSINESSES_FULL_RESP: return "获得指定类别商家响应";
    		case IPITXL_LIFE_DOWNLOAD_LOGO_RESP: return "获得商家logo响应";
    		case IPITXL_LIFE_GET_BUSINESS_COUPON_RESP: return "获得商家优惠劵响应";
    		case IPITXL_LIFE_DOWNLOAD_COUPON_PHOTO_RESP: return "获得商家优惠券图片响应";
    		case IPITXL_GET_MARKETINFO_LIST_RESP: return "获取营销活动列表响应";
    		case IPITXL_GET_SERVER_NEW_URL_RESP: return "获取各服务器地址响应";
    		case IPITXL_GROUP_SMS_SEND_RESP: return "联系人群发短信响应";
    		case IPITXL_MSG_ENT_SEND_RESP: return "集团内发送消息响应";
    		case IPITXL_GET_LASTVERSION_INFO_RESP: return "获取最新版本信息响应";
    		case IPITXL_USER_SUGGESTION_FEEDBACK_RESP: return "建议反馈响应";
    		// Reached for every value not listed, including negative shorts made from int
    		// responses and null-free unknown codes; no exception is thrown.
    		default: return "未知命令";
		}
	}

	/**
	 * Reports whether bit 15 is clear, which is equivalent to cmdName >= 0. For example, 0x0065
	 * gives true, and (short)0x8065 = -32667 gives false. Codes built by other rules, such as 503
	 * or 602, count as requests here.
	 */
	public static boolean isCmdRequest(short cmdName){
		// Both operands are promoted to int: KEY_RESPONSE becomes 0xFFFF8000 and a negative
		// cmdName is sign-extended, so the AND is non-zero exactly when bit 15 of the short is
		// set.
		if((cmdName & KEY_RESPONSE) == 0) {
			return true;
		}else{
			return false;
		}
	}
	/**
	 * The exact inverse of isCmdRequest: true only for negative shorts. For example, -32666 (the
	 * fast-login response) gives true.
	 */
	public static boolean isCmdResponse(short cmdName){
		if((cmdName & KEY_RESPONSE) == 0) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Accepts exactly five request codes: 0x0065, 0x0066, 0x0067, 0x0076 and 0x0071. Any other
	 * value, including 0x0075 and 0x0073, returns false.
	 */
	public static boolean isLoginCmdReq(short cmdName){
		if (cmdName == IPITXL_LOGIN
				|| cmdName == IPITXL_LOGIN_FAST
				|| cmdName == IPITXL_RELOGIN
				|| cmdName == IPITXL_THIRD_LIENT_LOGIN
				|| cmdName == IPITXL_LOGIN_NEW_REQ) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Accepts seven response values, the five login responses plus those for 0x0075 and 0x0073.
	 * For example, -32651 (0x0075 with bit 15) returns true.
	 */
	public static boolean isLoginCmdResp(short cmdName){
		if(cmdName == IPITXL_LOGIN_RESP
				|| cmdName == IPITXL_LOGIN_FAST_RESP
				|| cmdName == IPITXL_THIRD_LIENT_LOGIN_RESP
				|| cmdName == IPITXL_RELOGIN_RESP
				|| cmdName == IPITXL_DYNAMIC_LOGIN_RESP
				|| cmdName == IPITXL_LOGIN_QR_CODE_RESP
				|| cmdName == IPITXL_LOGIN_NEW_RESP){
			return true;
		}
		// Reached for every value not in the set above.
		return false;
	}
	
	/**
	 * Range test on the signed short from 301 (IPITXL_ERROR_DESC_GET) to 400 inclusive. For
	 * example, 304 is accepted and 401 is not. Any response code is negative and so falls below
	 * 301. The check is purely numeric, so int-family codes such as 0x0170 (368) also pass when
	 * passed as a short.
	 */
	public static boolean isUtilCmdReq(short cmdName){
		// 工具类命令字范围 301~400
		if (cmdName >= IPITXL_ERROR_DESC_GET
				&& cmdName <= 400) {
			return true;
		}else {
			return false;
		}
	}
	/**
	 * A code counts as a utility response when bit 15 is set and the remaining 15 bits fall in 301
	 * to 400.
	 */
	public static boolean isUtilCmdResp(short cmdName ){
		// ~KEY_RESPONSE is the int 0x00007FFF, so the mask clears bit 15 and the sign extension.
		// For example, (short)0x8130 = -32464 becomes 0x0130 = 304, which isUtilCmdReq accepts.
		// The && skips the range test for requests.
		return isCmdResponse(cmdName) && isUtilCmdReq((short)(cmdName & ~KEY_RESPONSE));
	}
}
