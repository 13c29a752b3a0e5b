/*
 * Sends SMS-code requests through the app's shared Retrofit instance to a locally started OaServer
 * and checks that SmsService gets back a readable BaseResp. A valid and a too-short mobile number
 * go out in turn; for each, the reply message is compared and the server is asked for the code it
 * kept.
 */
package com.melbevex.cloudoa.data.remote.manage;

import com.melbevex.cloudoa.data.remote.service.SmsService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;
import com.melbevex.cloudoa.server.OaServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EncryptInterceptorTest {

    /** The stand-in reads only AES bodies and answers in AES; the service sees the plain BaseResp. */
    @Test
    public void requestAndAnswerTravelEncrypted() throws Exception {
        OaServer server = OaServer.start();
        SmsService service = RetrofitUtils.getRetrofit().create(SmsService.class);
        SmsCodeReq req = new SmsCodeReq();
        req.setMobile("13800000003");
        BaseResp resp = service.getSmsCode(req).blockingFirst();
        assertEquals("验证码已发送", resp.msg);
        assertTrue(server.smsCode("13800000003").matches("\\d{6}"));

        req.setMobile("1380000");
        resp = service.getSmsCode(req).blockingFirst();
        assertEquals("手机号格式不正确", resp.msg);
        // A rejected number leaves no code behind.
        assertNull(server.smsCode("1380000"));
    }
}
