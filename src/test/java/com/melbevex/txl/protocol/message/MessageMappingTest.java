/*
 * Builds protocol frames with Message and reads them back through MessageMapping, checking that
 * header and body fields survive. The frames are a department-increment response from deptFrame, a
 * token body with an overlong string, and a gzip-compressed JSON login request covered with an
 * encrypt factor. The binary frame goes through decode in one call. The JSON frame is decoded in
 * steps: decodeHeader, then setEncryptFactor, then decodeBody on the message and then on the
 * mapping.
 */
package com.melbevex.txl.protocol.message;

import com.melbevex.txl.protocol.message.contact.DeptInc;
import com.melbevex.txl.protocol.message.contact.DeptIncRsp;
import com.melbevex.txl.protocol.message.header.MessageHeaderReq;
import com.melbevex.txl.protocol.message.header.MessageHeaderRsp;
import com.melbevex.txl.protocol.message.login.GetTokenRsp;
import com.melbevex.txl.protocol.message.login.LoginReq;
import com.melbevex.txl.protocol.util.LogAdapter;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.util.Arrays;

import static org.junit.Assert.*;

public class MessageMappingTest {
	/**
	 * 45 ASCII characters, longer than the 40-byte string fields, so each test shows how its field
	 * cuts the value.
	 */
	private static final String LONG_NAME = "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrs";
	private final MessageMapping mapping = MessageMapping.getInstance(new LogAdapter());

	private static byte[] deptFrame() {
		DeptIncRsp rsp = new DeptIncRsp();
		rsp.setClientType((byte) 1);
		// The value needs more than 32 bits, so the assert would catch a data version written or
		// read in only four bytes.
		rsp.setDataVersion(0x0102030405L);
		// The -1 checks that a negative id keeps its sign through encoding and decoding.
		rsp.setDeletedIds(new int[]{5, -1});
		rsp.setDeptIncList(Arrays.asList(new DeptInc(10, 1, (short) 3, "研发部"), new DeptInc(11, 10, (short) 0, LONG_NAME)));
		MessageHeaderRsp h = new MessageHeaderRsp(CommandKey.IPITXL_ENT_DEPT_INC_RESP);
		h.setSequence_Id(77);
		h.setStatus((short) 2);
		return new Message(h, rsp, 0).writeObject();
	}

	@Test
	public void binaryBodyDecodesToSameFields() throws Exception {
		Message m = mapping.decode(deptFrame());
		assertEquals(CommandKey.IPITXL_ENT_DEPT_INC_RESP, m.getCommand_Id());
		assertEquals(77, m.getHeader().getSequence_Id());
		assertEquals(2, ((MessageHeaderRsp) m.getHeader()).getStatus());
		DeptIncRsp rsp = (DeptIncRsp) m.getMbody();
		assertEquals(0x0102030405L, rsp.getDataVersion());
		assertArrayEquals(new int[]{5, -1}, rsp.getDeletedIds());
		DeptInc a = rsp.getDeptIncList().get(0), b = rsp.getDeptIncList().get(1);
		assertEquals("研发部", a.getDeptName());
		assertEquals(3, a.getDeptContactCount());
		// 超长的结束符字符串截到 max-1 字节，后面的字段照常读出
		assertEquals(LONG_NAME.substring(0, 39), b.getDeptName());
		assertEquals(10, b.getDeptFid());
	}

	@Test
	public void longTokenKeepsItsFixedField() throws Exception {
		GetTokenRsp rsp = new GetTokenRsp();
		rsp.setToken(LONG_NAME);
		byte[] body = rsp.writeObject();
		// The body is exactly the 40-byte token field, so the 45-character token comes back cut to
		// 40 with no terminator byte, unlike the 39 characters kept for the department name.
		assertEquals(40, body.length);
		GetTokenRsp got = new GetTokenRsp();
		got.readObject(body);
		assertEquals(LONG_NAME.substring(0, 40), got.getToken());
	}

	@Test
	public void zippedCoveredJsonBodyDecodesThroughHeaderAndBody() throws Exception {
		LoginReq req = new LoginReq();
		req.setMobile("13800000000");
		req.setMobileModel("测试机");
		req.setEntId(9);
		MessageHeaderReq h = new MessageHeaderReq(CommandKey.IPITXL_LOGIN);
		h.setSequence_Id(5);
		h.setZip((short) 1);
		// The factor's top byte is 0x11, which is the value the assert on frame[16] expects XORed
		// over the gzip magic byte 0x1f.
		long factor = 0x1122334455667788L;
		byte[] frame = new Message(h, req, factor).writeObject(1);

		ByteBuffer bb = ByteBuffer.wrap(frame);
		// The header as read back: marker 0xA314 at offset 0, command at 2, total frame length at
		// 4, sequence at 8, zip flag at 14, body from 16.
		assertEquals((short) 0xA314, bb.getShort(0));
		assertEquals(CommandKey.IPITXL_LOGIN, bb.getShort(2));
		assertEquals(frame.length, bb.getInt(4));
		assertEquals(5, bb.getInt(8));
		assertEquals(1, bb.getShort(14));
		assertEquals((byte) (0x1f ^ 0x11), frame[16]); // gzip 头已被异或覆盖

		Message m = mapping.decodeHeader(frame);
		m.setEncryptFactor(factor);
		m.decodeBody();
		LoginReq got = (LoginReq) mapping.decodeBody(m).getMbody();
		assertEquals(CommandKey.IPITXL_LOGIN, m.getCommand_Id());
		assertEquals(5, m.getHeader().getSequence_Id());
		assertEquals("13800000000", got.getMobile());
		assertEquals("测试机", got.getMobileModel());
		assertEquals(9, got.getEntId());

		// Malformed JSON makes mapping.decodeBody give a null body instead of throwing.
		m.setBodys("{".getBytes());
		assertNull(mapping.decodeBody(m).getMbody());
	}

	@Test
	public void badFramesTakeTheErrorPath() throws Exception {
		byte[] frame = deptFrame();
		// Dropping the last byte leaves the frame one byte shorter than the length stored at
		// offset 4, and decode answers null.
		assertNull(mapping.decode(Arrays.copyOf(frame, frame.length - 1)));
		assertNull(mapping.decode(new byte[0]));
		try {
			// Six bytes are not turned away with null like the empty array; decoding reads past
			// their end and throws.
			mapping.decode(new byte[6]);
			fail();
		} catch (ArrayIndexOutOfBoundsException expected) {
		}
		frame[2] = 0x07; // 未映射的命令字：包体不解码
		assertTrue(mapping.decode(frame).getMbody() instanceof EmptyMessageBody);
	}
}
