/*
 * Turns received binary frames into Message objects, choosing the body class from the command id
 * in the frame. One shared instance holds a table from command id to body class, filled once when
 * that instance is built. decode handles a whole frame in one call and reads the body through each
 * class's binary readObject. decodeHeader and decodeBody split that work: decodeHeader first keeps
 * the raw body bytes on the Message, then decodeBody parses them as JSON text into the mapped
 * class. Command ids with the high bit set get a response header and the rest a request header;
 * ids missing from the table get an empty body.
 */
package com.melbevex.txl.protocol.message;

import com.alibaba.fastjson.JSON;
import com.melbevex.txl.protocol.message.contact.CommunicationInfoUploadReq;
import com.melbevex.txl.protocol.message.contact.ContactRelationReq;
import com.melbevex.txl.protocol.message.contact.ContactRelationRsp;
import com.melbevex.txl.protocol.message.contact.DeptContactExtReq;
import com.melbevex.txl.protocol.message.contact.DeptContactExtRsp;
import com.melbevex.txl.protocol.message.contact.DeptFullRsp;
import com.melbevex.txl.protocol.message.contact.DeptFullRsp205;
import com.melbevex.txl.protocol.message.contact.DeptIncReq;
import com.melbevex.txl.protocol.message.contact.DeptIncRsp;
import com.melbevex.txl.protocol.message.contact.DeptIncRsp205;
import com.melbevex.txl.protocol.message.contact.DownContactPhotoRsp;
import com.melbevex.txl.protocol.message.contact.DownPhotoReq;
import com.melbevex.txl.protocol.message.contact.DownPhotoRsp;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementBatchReq;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementBatchRsp;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementChangeReq;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementChangeRsp;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementReq;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementRsp;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementStatusReq;
import com.melbevex.txl.protocol.message.contact.EntAnnouncementStatustRsp;
import com.melbevex.txl.protocol.message.contact.EntContactExtReq;
import com.melbevex.txl.protocol.message.contact.EntContactExtRsp;
import com.melbevex.txl.protocol.message.contact.EntContactExtRspNew;
import com.melbevex.txl.protocol.message.contact.EntContactFullReq;
import com.melbevex.txl.protocol.message.contact.EntContactFullRsp;
import com.melbevex.txl.protocol.message.contact.EntContactFullRsp211;
import com.melbevex.txl.protocol.message.contact.EntContactFullRsp221;
import com.melbevex.txl.protocol.message.contact.EntContactFullRsp332;
import com.melbevex.txl.protocol.message.contact.EntContactIncReq;
import com.melbevex.txl.protocol.message.contact.EntContactIncRsp;
import com.melbevex.txl.protocol.message.contact.EntContactIncRsp211;
import com.melbevex.txl.protocol.message.contact.EntContactIncRsp221;
import com.melbevex.txl.protocol.message.contact.EntContactIncRsp332;
import com.melbevex.txl.protocol.message.contact.GetContactStatusReq;
import com.melbevex.txl.protocol.message.contact.GetContactStatusRsp;
import com.melbevex.txl.protocol.message.contact.GetExperienceAccountReq;
import com.melbevex.txl.protocol.message.contact.GetExperienceAccountRsp;
import com.melbevex.txl.protocol.message.contact.NewEntContactExtReq;
import com.melbevex.txl.protocol.message.contact.NewEntContactExtRsp;
import com.melbevex.txl.protocol.message.contact.NotifyPCQRCodeLoginReq;
import com.melbevex.txl.protocol.message.contact.PerContactFullRsp;
import com.melbevex.txl.protocol.message.contact.PerContactFullToSrvReq;
import com.melbevex.txl.protocol.message.contact.PerContactFullToSrvRsp;
import com.melbevex.txl.protocol.message.contact.PerContactIncReq;
import com.melbevex.txl.protocol.message.contact.PerContactIncRsp;
import com.melbevex.txl.protocol.message.contact.PerQueryContactBackupRsp;
import com.melbevex.txl.protocol.message.contact.PerRestoreContactReq;
import com.melbevex.txl.protocol.message.contact.PerRestoreContactRsp;
import com.melbevex.txl.protocol.message.contact.QRCodeResp;
import com.melbevex.txl.protocol.message.contact.SuggestionFeedbackReq;
import com.melbevex.txl.protocol.message.contact.UploadPhotoReq;
import com.melbevex.txl.protocol.message.group.GroupInfoFullReq;
import com.melbevex.txl.protocol.message.group.GroupInfoFullRsp;
import com.melbevex.txl.protocol.message.header.MessageHeaderReq;
import com.melbevex.txl.protocol.message.header.MessageHeaderRsp;
import com.melbevex.txl.protocol.message.immsg.ImEntNotityReq;
import com.melbevex.txl.protocol.message.immsg.ImEntNotityRsp;
import com.melbevex.txl.protocol.message.immsg.ImEntSendReq;
import com.melbevex.txl.protocol.message.life.BusCategoryRsp;
import com.melbevex.txl.protocol.message.life.BusinessCouponReq;
import com.melbevex.txl.protocol.message.life.BusinessCouponRsp;
import com.melbevex.txl.protocol.message.life.BusinessFullRsp;
import com.melbevex.txl.protocol.message.life.BusinessReq;
import com.melbevex.txl.protocol.message.life.BusinessRsp;
import com.melbevex.txl.protocol.message.life.DownloadBusinessLogoReq;
import com.melbevex.txl.protocol.message.life.DownloadBusinessLogoRsp;
import com.melbevex.txl.protocol.message.life.DownloadCouponPhotoReq;
import com.melbevex.txl.protocol.message.life.DownloadCouponPhotoRsp;
import com.melbevex.txl.protocol.message.life.RecommendedBusinessFullRsp;
import com.melbevex.txl.protocol.message.life.RecommendedBusinessReq;
import com.melbevex.txl.protocol.message.life.RecommendedBusinessRsp;
import com.melbevex.txl.protocol.message.login.EntInfoRsp;
import com.melbevex.txl.protocol.message.login.GetEntListReq;
import com.melbevex.txl.protocol.message.login.GetEntListRsp;
import com.melbevex.txl.protocol.message.login.GetMsgServerInfoReq;
import com.melbevex.txl.protocol.message.login.GetMsgServerInfoRsp;
import com.melbevex.txl.protocol.message.login.GetServerUrlNewReq;
import com.melbevex.txl.protocol.message.login.GetServerUrlNewRsp;
import com.melbevex.txl.protocol.message.login.GetServerUrlReq;
import com.melbevex.txl.protocol.message.login.GetServerUrlRsp;
import com.melbevex.txl.protocol.message.login.GetTokenReq;
import com.melbevex.txl.protocol.message.login.GetTokenRsp;
import com.melbevex.txl.protocol.message.login.LoginDynamicRsp;
import com.melbevex.txl.protocol.message.login.LoginQRReq;
import com.melbevex.txl.protocol.message.login.LoginReq;
import com.melbevex.txl.protocol.message.login.LoginRsp;
import com.melbevex.txl.protocol.message.login.PositionSubmitReq;
import com.melbevex.txl.protocol.message.login.QuickLoginReq;
import com.melbevex.txl.protocol.message.login.QuickLoginRsp;
import com.melbevex.txl.protocol.message.login.ReLoginReq;
import com.melbevex.txl.protocol.message.login.ReLoginRsp;
import com.melbevex.txl.protocol.message.login.StatusChangeReq;
import com.melbevex.txl.protocol.message.login.ThridClientsLoginResp;
import com.melbevex.txl.protocol.message.market.GetMarketInfoListRsp;
import com.melbevex.txl.protocol.message.notice.AccessChangeNoticeReq;
import com.melbevex.txl.protocol.message.notice.AnnouncementNoticeReq;
import com.melbevex.txl.protocol.message.notice.ContactUpdateNoticeReq;
import com.melbevex.txl.protocol.message.notice.StatusChangeNoticeReq;
import com.melbevex.txl.protocol.message.offline.ImEntOffLineGetSuccessRsp;
import com.melbevex.txl.protocol.message.offline.ImEntOffLineMsgGetRsp;
import com.melbevex.txl.protocol.message.payment.PayPwdModifyReq;
import com.melbevex.txl.protocol.message.set.ClientAutoUpdateReq;
import com.melbevex.txl.protocol.message.set.ClientAutoUpdateRsp;
import com.melbevex.txl.protocol.message.set.GetLastVersionInfoReq;
import com.melbevex.txl.protocol.message.set.GetLastVersionInfoRsp;
import com.melbevex.txl.protocol.message.set.GetSkinVersionInfoReq;
import com.melbevex.txl.protocol.message.set.GetSkinVersionInfoRsp;
import com.melbevex.txl.protocol.message.tool.ErrorCodeReq;
import com.melbevex.txl.protocol.message.tool.ErrorCodeRsp;
import com.melbevex.txl.protocol.message.tool.GetAppListReq;
import com.melbevex.txl.protocol.message.tool.GetAppListRsp;
import com.melbevex.txl.protocol.message.tool.PasswordModifyReq;
import com.melbevex.txl.protocol.message.tool.UserStatusRsp;
import com.melbevex.txl.protocol.message.tool.VcodeGetReq;
import com.melbevex.txl.protocol.util.LogAdapter;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.IOException;
import java.util.HashMap;

public class MessageMapping implements MessageConstant{

    /**
     * Created eagerly when the class loads, so the instance initializer below runs once and the
     * table is complete before any caller can reach it.
     */
    private static MessageMapping instance = new MessageMapping();

    /**
     * Default logger, replaced by whatever getInstance last received; it is static, so all decode
     * calls share the most recently supplied logger.
     */
    private static LogAdapter log = new LogAdapter();

    /**
     * Each call swaps the shared logger before returning the single instance, so a later call with
     * another logger also redirects logging for callers that got the instance earlier.
     */
    public static MessageMapping getInstance(LogAdapter log){
        MessageMapping.log = log;
        return instance;
    }
    /**
     * Private, so the static instance is the only object; building it also runs the initializer
     * that fills the table.
     */
    private MessageMapping(){};

    /**
     * 命令字与消息体类的映射
     */
    private HashMap<Integer, Class> mapping = null; // Map集合

    {
        // Keys are command ids as signed ints. decode widens the short command id with its sign,
        // so a response id reads negative: the short 0x8065 becomes -32667. These literals must
        // therefore stay negative to match. A key put twice into a HashMap keeps only the later
        // class.
        mapping = new HashMap<Integer, Class>();
        mapping.put(new Integer(305), ClientAutoUpdateReq.class);
        mapping.put(new Integer(-32463), ClientAutoUpdateRsp.class);
        mapping.put(new Integer(301), ErrorCodeReq.class);
        mapping.put(new Integer(-32467), ErrorCodeRsp.class);
        mapping.put(new Integer(-32466), UserStatusRsp.class);
        mapping.put(new Integer(303), VcodeGetReq.class);
        mapping.put(new Integer(304), PasswordModifyReq.class);
        mapping.put(new Integer(101), LoginReq.class);
        mapping.put(new Integer(-32667), LoginRsp.class);
        mapping.put(new Integer(102), QuickLoginReq.class);
        mapping.put(new Integer(-32666), QuickLoginRsp.class);
        mapping.put(new Integer(103), ReLoginReq.class);
        mapping.put(new Integer(-32665), ReLoginRsp.class);
        mapping.put(new Integer(-32650), ThridClientsLoginResp.class);
        mapping.put(new Integer(105), StatusChangeReq.class);
        mapping.put(new Integer(106), PositionSubmitReq.class);
        mapping.put(new Integer(-32661), EntInfoRsp.class);
        // A second request id that reuses LoginReq, so both ids decode with the same body layout;
        // 113 below reuses it as well.
        mapping.put(new Integer(117), LoginReq.class);
        mapping.put(new Integer(-32651), LoginDynamicRsp.class);

        mapping.put(new Integer(108), GetMsgServerInfoReq.class);
        mapping.put(new Integer(-32660), GetMsgServerInfoRsp.class);
        mapping.put(new Integer(109), GetServerUrlReq.class);
        mapping.put(new Integer(-32659), GetServerUrlRsp.class);
        mapping.put(new Integer(111), GetServerUrlNewReq.class);
        mapping.put(new Integer(-32657), GetServerUrlNewRsp.class);
        mapping.put(new Integer(600), GetTokenReq.class);
        mapping.put(new Integer(-32168), GetTokenRsp.class);

        // 部门与个人
        mapping.put(new Integer(-32567), DeptFullRsp.class);
        mapping.put(new Integer(202), DeptIncReq.class);
        mapping.put(new Integer(-32566), DeptIncRsp.class);
        mapping.put(new Integer(-32557), DeptFullRsp205.class);
        // Reuses DeptIncReq under another request id while the responses get their own classes, so
        // the request layout is shared across both ids.
        mapping.put(new Integer(212), DeptIncReq.class);
        mapping.put(new Integer(-32556), DeptIncRsp205.class);
        mapping.put(new Integer(203), EntContactFullReq.class);
        mapping.put(new Integer(-32565), EntContactFullRsp.class);
        mapping.put(new Integer(204), EntContactIncReq.class);
        mapping.put(new Integer(-32564), EntContactIncRsp.class);
        mapping.put(new Integer(-32555), EntContactFullRsp211.class);
        mapping.put(new Integer(214), EntContactIncReq.class);
        mapping.put(new Integer(-32554), EntContactIncRsp211.class);
        mapping.put(new Integer(-32552), EntContactFullRsp221.class);
        mapping.put(new Integer(217), EntContactIncReq.class);
        mapping.put(new Integer(-32551), EntContactIncRsp221.class);

        mapping.put(new Integer(-32550), EntContactFullRsp332.class);
        // Reuses EntContactFullReq for another request id; EntContactIncReq is likewise reused for
        // 214, 217, 219 and 235.
        mapping.put(new Integer(218), EntContactFullReq.class);
        mapping.put(new Integer(-32549), EntContactIncRsp332.class);
        mapping.put(new Integer(219), EntContactIncReq.class);

        mapping.put(new Integer(-32559), ContactRelationRsp.class);
        mapping.put(new Integer(209), ContactRelationReq.class);
        mapping.put(new Integer(205), EntContactExtReq.class);
        mapping.put(new Integer(-32563), EntContactExtRsp.class);
        mapping.put(new Integer(208), NewEntContactExtReq.class);
        mapping.put(new Integer(-32560), NewEntContactExtRsp.class);
        mapping.put(new Integer(235), EntContactIncReq.class);
        mapping.put(new Integer(-32533), EntContactExtRspNew.class);
        mapping.put(new Integer(206), DeptContactExtReq.class);
        mapping.put(new Integer(-32562), DeptContactExtRsp.class);
        mapping.put(new Integer(207), GetContactStatusReq.class);
        mapping.put(new Integer(-32561), GetContactStatusRsp.class);

        // 个人通信录迁移与下载
        mapping.put(new Integer(221), PerContactFullToSrvReq.class);
        mapping.put(new Integer(-32547), PerContactFullToSrvRsp.class);
        mapping.put(new Integer(-32544), PerContactFullRsp.class);
        mapping.put(new Integer(-32539), PerQueryContactBackupRsp.class);
        mapping.put(new Integer(230), PerRestoreContactReq.class);
        mapping.put(new Integer(-32538), PerRestoreContactRsp.class);
        mapping.put(new Integer(228), PerContactIncReq.class);
        mapping.put(new Integer(-32540), PerContactIncRsp.class);

        // 通讯录自助修改照片
        mapping.put(new Integer(250), DownPhotoReq.class);
        mapping.put(new Integer(-32518), DownPhotoRsp.class);
        // Both 250 and 257 build DownPhotoReq, while their responses map to different classes.
        mapping.put(new Integer(257), DownPhotoReq.class);
        mapping.put(new Integer(-32511), DownContactPhotoRsp.class);
        mapping.put(new Integer(251), UploadPhotoReq.class);
        mapping.put(new Integer(249), UploadPhotoReq.class);

        //通信助手上传
        mapping.put(new Integer(252), CommunicationInfoUploadReq.class);

        // 部门公告
        mapping.put(new Integer(253), EntAnnouncementReq.class);
        mapping.put(new Integer(-32515), EntAnnouncementRsp.class);

        mapping.put(new Integer(255), EntAnnouncementStatusReq.class);
        mapping.put(new Integer(-32513), EntAnnouncementStatustRsp.class);

        mapping.put(new Integer(256), EntAnnouncementChangeReq.class);
        mapping.put(new Integer(-32512), EntAnnouncementChangeRsp.class);

        mapping.put(new Integer(254), EntAnnouncementBatchReq.class);
        mapping.put(new Integer(-32514), EntAnnouncementBatchRsp.class);

        // 升级
        mapping.put(new Integer(851), GetLastVersionInfoReq.class);
        mapping.put(new Integer(-31917), GetLastVersionInfoRsp.class);
        mapping.put(new Integer(603), GetSkinVersionInfoReq.class);
        mapping.put(new Integer(-32165), GetSkinVersionInfoRsp.class);

        //user feedback
        mapping.put(new Integer(855), SuggestionFeedbackReq.class);

        // 生活
        mapping.put(new Integer(-31767), BusCategoryRsp.class);

        mapping.put(new Integer(1002), RecommendedBusinessReq.class);
        mapping.put(new Integer(-31766), RecommendedBusinessRsp.class);

        mapping.put(new Integer(1003), BusinessReq.class);
        mapping.put(new Integer(-31765), BusinessRsp.class);

        mapping.put(new Integer(1007), RecommendedBusinessReq.class);
        mapping.put(new Integer(-31761), RecommendedBusinessFullRsp.class);

        mapping.put(new Integer(1008), BusinessReq.class);
        mapping.put(new Integer(-31760), BusinessFullRsp.class);

        mapping.put(new Integer(1004), DownloadBusinessLogoReq.class);
        mapping.put(new Integer(-31764), DownloadBusinessLogoRsp.class);

        mapping.put(new Integer(1005), BusinessCouponReq.class);
        mapping.put(new Integer(-31763), BusinessCouponRsp.class);

        mapping.put(new Integer(1006), DownloadCouponPhotoReq.class);
        mapping.put(new Integer(-31762), DownloadCouponPhotoRsp.class);

        // 推送
        mapping.put(new Integer(2), AccessChangeNoticeReq.class);
        mapping.put(new Integer(3), ContactUpdateNoticeReq.class);
        mapping.put(new Integer(4), StatusChangeNoticeReq.class);
        mapping.put(new Integer(5), AnnouncementNoticeReq.class);

        // 消息
        mapping.put(new Integer(501), ImEntSendReq.class);
        mapping.put(new Integer(502), ImEntNotityReq.class);
        mapping.put(new Integer(503), ImEntNotityRsp.class);

        //离线消息
        mapping.put(new Integer(-32167), ImEntOffLineMsgGetRsp.class);
        // The class name ends in Rsp, but 602 has the high bit clear, so decode builds a request
        // header for it.
        mapping.put(new Integer(602), ImEntOffLineGetSuccessRsp.class);

         // 群组
        mapping.put(new Integer(215), GroupInfoFullReq.class);
        mapping.put(new Integer(-32553), GroupInfoFullRsp.class);
        //二维码登录
        mapping.put(new Integer(-32461), QRCodeResp.class);
        mapping.put(new Integer(115), LoginQRReq.class);
        mapping.put(new Integer(-32653), LoginDynamicRsp.class);
        mapping.put(new Integer(112), NotifyPCQRCodeLoginReq.class);
        // The same class is mapped to this response id and to request id 112 above, so both
        // directions parse one layout.
        mapping.put(new Integer(-32656), NotifyPCQRCodeLoginReq.class);
        mapping.put(new Integer(310), GetEntListReq.class);
        mapping.put(new Integer(-32458), GetEntListRsp.class);
        
        //增加多企业登入
        mapping.put(new Integer(113), LoginReq.class);
        mapping.put(new Integer(-32655), LoginRsp.class);
        //体验账号
        mapping.put(new Integer(306),GetExperienceAccountReq.class);
        mapping.put(new Integer(-32462),GetExperienceAccountRsp.class);
        //增加取app 列表协议
        mapping.put(new Integer(231),GetAppListReq.class);
        mapping.put(new Integer(-32537),GetAppListRsp.class);
        
        //支付密码
        mapping.put(new Integer(309),PayPwdModifyReq.class);
        
        //增加应用市场
        mapping.put(new Integer(-31759), GetMarketInfoListRsp.class);
    }; // 实例化集合内容

    /**
     * 获取消息体对象
     */
    public Message decode(byte[] msg) throws IOException, InstantiationException, IllegalAccessException{
        // Null or empty input yields null rather than an exception, so callers must check the
        // result.
        if (msg == null || msg.length == 0) {
            return null;
        }
        // The command id is the short at byte offset 2 and the declared length is the int at
        // offset 4. Both are read before any header object exists, so the frame can be checked and
        // the header type chosen.
        short cmdId = NetBits.getShort(msg, 2);
        int dataLength = NetBits.getInt(msg, 4);
        // A frame shorter than its declared length is dropped with a warning and null is returned;
        // arrays equal to or longer than the declared length pass.
        if(msg.length < dataLength){
            // Masking with 0xffff keeps the hex to four digits: -32667 prints as 8065 rather than
            // ffff8065.
            log.warn("MessageMapping_decode", "收到消息实际长度["+msg.length+"]小于内容中长度["+dataLength+"]，抛弃，命令字：0X" + Integer.toHexString(0xffff & cmdId)+"消息内容："+NetBits.toHEXString(msg));
            return null;
        }
        Message message = new Message();
        MessageHeader header = null;
        // The high bit chooses the header type. 101 has it clear and gets a request header, while
        // -32667, which is 0x8065, has it set and gets a response header marked as a response.
        if ((cmdId & (short) 0x8000) == 0) {
            header = new MessageHeaderReq(cmdId);
        } else if ((cmdId & (short) 0x8000) == (short) 0x8000) {
            header = new MessageHeaderRsp(cmdId);
            header.setRspMessage(true);
        } else {
            return null;
        }
        // The header parses itself from the start of the whole frame and then reports how many
        // bytes it used, which is where the body starts.
        header.readObject(msg);
        int headLength = header.getHeaderLength();
        message.setHeader(header);
        MessageBody messageBody = null;
        // A frame made only of a header gets an empty body without a table lookup.
        if (headLength == msg.length) {
            messageBody = new EmptyMessageBody();
        } else {
            // Takes every byte from headLength to the end of the frame as the body.
            byte[] body = NetBits.getBytes(msg, headLength);
            // Widening the signed short keeps response ids negative, so they match the keys stored
            // in the table.
            Integer key = new Integer(cmdId);
            if (mapping.containsKey(key)) {
                Class className = mapping.get(key);
                try {
                    // Reflective creation needs each mapped class to have an accessible
                    // no-argument constructor. The body then parses itself from the bytes after
                    // the header, and both reflection exceptions reach the caller unchanged.
                    messageBody = (MessageBody) className.newInstance();
                    messageBody.readObject(body);
                } catch (InstantiationException e) {
                    throw e;
                } catch (IllegalAccessException e) {
                    throw e;
                }
            } else {
                // An unknown command id still produces a message with an empty body, so the parsed
                // header stays available to the caller.
                messageBody = new EmptyMessageBody();
            }
        }
        message.setMbody(messageBody);
        // Info level logs the command and the parsed message; the full frame in hex is logged only
        // at debug level.
        log.info("MessageMapping_decode","--收到消息，命令字：0X" + Integer.toHexString(0xffff & cmdId));
        log.info("MessageMapping_decode", message.toString());
        log.debug("MessageMapping_decode", "解码消息："+byte2hex(msg));
        return message;
    }

    /**
     * 仅获取消息头
     */
    public Message decodeHeader(byte[] msg) throws IOException{
        if (msg == null || msg.length == 0) {
            return null;
        }
        // The command id is read and the header type chosen exactly as in decode; the frame is not
        // compared with its declared length here.
        short cmdId = NetBits.getShort(msg, 2);
        NetBits.getInt(msg, 4);
        Message message = new Message();
        MessageHeader header = null;
        if ((cmdId & (short) 0x8000) == 0) {
            header = new MessageHeaderReq(cmdId);
        } else if ((cmdId & (short) 0x8000) == (short) 0x8000) {
            header = new MessageHeaderRsp(cmdId);
            header.setRspMessage(true);
        } else {
            return null;
        }
        // As in decode, the header reports its own length, which marks where the stored body
        // begins.
        header.readObject(msg);
        int headLength = header.getHeaderLength();
        message.setHeader(header);
        byte[] body = null;
        // When the header fills the frame, the stored body is a zero-length array, which
        // decodeBody turns into an empty body.
        if (headLength == msg.length) {
            body = new byte[]{};
        } else {
            body = NetBits.getBytes(msg, headLength);
        }
        // The raw body bytes stay on the message undecoded. decodeBody must be called afterwards
        // to turn them into a MessageBody.
        message.setBodys(body);
        return message;
    }

    /**
     * 获取消息体
     * 当content为null 时为空包体
     */
    @SuppressWarnings("unchecked")
    public Message decodeBody(Message msg) throws IOException, InstantiationException, IllegalAccessException{
        // A null message, or one without a header, is returned as it came and gets no body.
        if(msg == null || msg.getHeader() == null){
            return msg;
        }
        // The key is built by the same sign-extending widening as in decode, so response ids match
        // the negative keys.
        short cmdId = msg.getHeader().getCommand_Id();
        Integer key = new Integer(cmdId);
        MessageBody messageBody = null;
        // A null or zero-length body, such as decodeHeader stores for a header-only frame, becomes
        // an EmptyMessageBody.
        if (msg.getBodys() == null || msg.getBodys().length == 0) {
            messageBody = new EmptyMessageBody();
        } else {
            byte[] body = msg.getBodys();
            if (mapping.containsKey(key)) {
                OffSet offset = new OffSet(0);
                // The whole body is read as one string from offset 0 over its full length. Unlike
                // decode, which hands bytes to readObject, this path treats the body as JSON text
                // and maps its fields onto the class with fastjson.
                String msgContent = NetBits.getString(body, offset, body.length);
                Class className = mapping.get(key);
                try {
                	messageBody =(MessageBody) JSON.parseObject(msgContent, className);
                } catch (Exception e) {}              	
            } else {
                // As in decode, an unknown command id gets an empty body rather than null.
                messageBody = new EmptyMessageBody();
            }
        }
        // The same Message object passed in is updated and returned.
        msg.setMbody(messageBody);
        return msg;
    }

    /**
     * 将字节数组转换为十六进制字符串，每字节两位，空格分隔显示
     */
    public static String byte2hex(byte[] bit) {
        // Each byte adds a space and two hex digits, uppercased at the end. The output begins with
        // a space, and an empty array gives an empty string.
        String row = "";
        for (int i = 0; i < bit.length; i++) {
            // Masking with 255 undoes sign extension: the byte -1 gives ff instead of ffffffff,
            // and 0x0a gives a, which the next check pads to 0a.
            String cel = Integer.toHexString(bit[i] & 255);
            if (cel.length() == 1) {
                row += " 0" + cel;
            } else {
                row += " " + cel;
            }
        }
        return row.toUpperCase();
    }

    /**
     * Parses a sample JSON login request into LoginReq with fastjson and prints it; decodeBody
     * does the same conversion for any id mapped to LoginReq.
     */
    public static void main(String[] args){
    	String test="{\"encryptFactor\":1,\"entDeptVer\":0,\"mobileModel\":\"iPhone\",\"personVer\":0,\"mobile\":\"13800000000\",\"clientVersion\":4352,\"personGroupVer\":0,\"password\":\"E1786865F3D7024B76DFD51F520D51DF\",\"ver\":0,\"entVer\":0,\"client\":1,\"status\":1}";
    	
    	MessageBody ss=JSON.parseObject(test, LoginReq.class);
    	System.out.println(ss);
    }
}
