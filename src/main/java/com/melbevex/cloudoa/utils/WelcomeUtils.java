/*
 * Prepares local state after a login. firstLoginInit saves the user, keeping the Nexus and payroll
 * settings already stored for the same enterprise and user, and publishes session values to
 * MyApplication static fields that other code reads. It then creates the OCR download directory
 * and initializes DisposeMessageService. Finally it seeds the main-page and notice message lists,
 * once only.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.communication.service.DisposeMessageService;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.NoticeMessageDao;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;

public class WelcomeUtils {

    public static void firstLoginInit(LoginUser loginUser) {
        LoginUserDao loginUserDao = new LoginUserDao();
        // Runs before the lookup and the insert, so its update applies to records already stored
        // and not to the one about to be written.
        loginUserDao.setUserLogout();
        LoginUser preUser = loginUserDao.getLoginUser(loginUser.getEntId(), loginUser.getUserId());
        // Without this copy, the insert would replace the stored Nexus password and switches with
        // whatever the new LoginUser holds.
        if (preUser != null) {
            loginUser.setNexusPassword(preUser.getNexusPassword());
            loginUser.setNexusOpen(preUser.isNexusOpen());
            loginUser.setNexusPayrollOpen(preUser.isNexusPayrollOpen());
            loginUser.setNexusAddressOpen(preUser.isNexusAddressOpen());
            loginUser.setNexusOaOpen(preUser.isNexusOaOpen());
            loginUser.setNexusPersonOpen(preUser.isNexusPersonOpen());
            loginUser.setOpenPayroll(preUser.isOpenPayroll());
        }
        loginUserDao.insertLoginUser(loginUser);

        MyApplication.setToken(loginUser.getToken());
        MyApplication.contactId = loginUser.getUserId();
        MyApplication.mUserName = loginUser.getUsername();
        MyApplication.mEntId = loginUser.getEntId();
        MyApplication.mEntName = loginUser.getEntName();

        FileUtils.createOrExistsDir(FileConstants.OCR_DOWNLOAD_PATH);

        // 首次启动程序，创建主控制页面中的数据
        DisposeMessageService.getInstance().init();
        // 主控制页面审批的数据
        MainMessageDao mainMessageDao = new MainMessageDao();

        // Acts as a run-once guard: the welcome row inserted below has showType 2, so after the
        // first seeding a later call returns here and no rows are duplicated.
        if (mainMessageDao.queryMainMessageByShowType(2).size() > 0) {
            return;
        }

        MessageListVO approval = new MessageListVO();
        approval.setType(MsgTypeEnum.WORKFLOW_PUSH.getType());
        approval.setMessageContent("暂无待处理审批单");
        approval.setDate(TimeUtils.getNowString());
        approval.setTitle(StringUtils.getString(R.string.approval_notice));
        // The approval row uses showType 1 and starts with a count of 0, while the notice row
        // below uses showType 2, the value the guard checks.
        approval.setShowType(1);
        approval.setMsgNum(0);
        mainMessageDao.insertMessage(approval);

        // 主控制页面通知公告的数据
        MessageListVO welcomeMsg = new MessageListVO();
        welcomeMsg.setType(MsgTypeEnum.WELCOME.getType());
        welcomeMsg.setMessageContent(StringUtils.getString(R.string.welcome_hint, loginUser.getUsername()));
        welcomeMsg.setDate(TimeUtils.getNowString());
        welcomeMsg.setTitle(StringUtils.getString(R.string.message_notice));
        welcomeMsg.setShowType(2);
        // 消息数量先写死
        welcomeMsg.setMsgNum(1);
        mainMessageDao.insertMessage(welcomeMsg);

        NoticeMessageDao noticeMessageDao = new NoticeMessageDao();

        NotifyListShowModel messageShowModel = new NotifyListShowModel();
        messageShowModel.setType(MsgTypeEnum.WELCOME.getType());
        messageShowModel.setTitle(StringUtils.getString(R.string.message_notice));
        messageShowModel.setTime(TimeUtils.getNowString());
        messageShowModel.setImageRes(R.mipmap.square_bell);
        messageShowModel.setContent(StringUtils.getString(R.string.welcome_hint, loginUser.getUsername()));
        // The notice list gets its own welcome entry, written only on the same first pass as the
        // main-page rows.
        noticeMessageDao.insertMessage(messageShowModel);
    }
}
