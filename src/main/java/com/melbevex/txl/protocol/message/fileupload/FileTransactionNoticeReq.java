/*
 * Transfer notice request describing a file to send: ids, file length and name, send time, notice
 * type, block size and count, an optional conversation id and a table of per-block resume
 * pointers. writeBody sizes the buffer from the fixed fields, the encoded name, the optional
 * conversation id and 12 bytes per block, then writes in the order readBody reads. The
 * conversation id has no presence flag, so readBody treats it as present when more bytes remain
 * than the pointer table needs. A static helper formats bytes as hex, and main round-trips a
 * sample file name.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.message.contact.FileTransPointer;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件传输通知请求
 * 
 */
public class FileTransactionNoticeReq extends FileUploadBase {
	// 源ID
	private long sourceid;
	// 文件长度
	private long fileLength;
	// 文件名称
	private String fileName;
	// 发送方ID
	private int senderId;
	// 发送方发送时间
	private String sendTime;
	// 接收方ID
	private int recipientId;
	// 块长度
	private long blockLength;
	// 块个数
	private int blockCount;
	// 下载断点表(索引及断点)
	private List<FileTransPointer> list = new ArrayList<FileTransPointer>();
	// 端对端会话主题
	private String conversationId;
	// 通知行为类型
	private int type;

	/**
	 * The no-argument constructor uses command 101.
	 */
	public FileTransactionNoticeReq() {
		super(101);
	}

	public FileTransactionNoticeReq(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		// Read order mirrors writeBody: sourceid, fileLength, name, senderId, a fixed 14-byte
		// sendTime, recipientId, type, blockLength, blockCount, then the optional conversationId
		// and the pointer table.
		OffSet offSet = new OffSet(0);
		sourceid = NetBits.getLong(bytes, offSet);
		fileLength = NetBits.getLong(bytes, offSet);
		fileName = NetBits.getString_MaxLen(bytes, offSet, 100, (byte) 0);
		senderId = NetBits.getInt(bytes, offSet);
		sendTime = NetBits.getString(bytes, offSet, 14);
		recipientId = NetBits.getInt(bytes, offSet);
		type = NetBits.getInt(bytes, offSet);
		blockLength = NetBits.getLong(bytes, offSet);
		blockCount = NetBits.getInt(bytes, offSet);
		// Each pointer entry takes 12 bytes (int block id + long position). If the rest of the
		// buffer is longer than blockCount*12, the extra bytes are read as the conversation id;
		// for example, blockCount 2 with 40 bytes left leaves 16 for it. The cast to long keeps a
		// large blockCount from overflowing the product.
		boolean flag = bytes.length - offSet.getOff() > (long) blockCount * 12;
		if (flag) {
			conversationId = NetBits.getString_MaxLen(bytes, offSet, 50,
					(byte) 0);
		}
		// Stops early when fewer than 12 bytes remain, so a short packet yields fewer pointers
		// than blockCount.
		for (int i = 0; i < blockCount
				&& bytes.length - offSet.getOff() >= 12; i++) {
			FileTransPointer fileTransPointer = new FileTransPointer();
			int blockId = NetBits.getInt(bytes, offSet);
			long downLoadPointer = NetBits.getLong(bytes, offSet);
			fileTransPointer.setBlockId(blockId);
			fileTransPointer.setDownLoadPointer(downLoadPointer);
			// Entries are appended to the current list, so decoding twice into one instance adds
			// to what is already there.
			list.add(fileTransPointer);
		}

	}

	/**
	 * Formats each byte as two lowercase hex digits, adding a leading zero to single digits (0x0A
	 * becomes "0a"); returns null, not an empty string, for a null or empty array.
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		byte[] pbody;
		// Bytes for the pointer table, 12 per block; for example, blockCount 3 gives 36. It is
		// sized from blockCount, while the loop below writes one entry per list element, so the
		// two have to agree.
		int fileCount = Integer.parseInt(String.valueOf(blockCount * 12));
		// A null or empty conversation id is left out of the body; readBody finds out from the
		// remaining byte count.
		if (this.conversationId == null || "".equals(this.conversationId)) {
			// Fixed part: 16 for two longs, 4 senderId, 14 sendTime, 4 recipientId, 4 type, 8
			// blockLength, 4 blockCount, plus the encoded file name.
			pbody = new byte[16 + NetBits.getUnfixedStringLen(fileName, 100)
					+ 4 + 14 + 4 + 4 + 8 + 4 + fileCount];
		} else {
			// Same layout with the encoded conversation id added before the pointer table.
			pbody = new byte[16 + NetBits.getUnfixedStringLen(fileName, 100)
					+ 4 + 14 + 4 + 4 + 8 + 4
					+ NetBits.getUnfixedStringLen(conversationId, 50)
					+ fileCount];
		}
		NetBits.putLong(pbody, offSet, this.sourceid);
		NetBits.putLong(pbody, offSet, this.fileLength);
		NetBits.putString_MaxLen(pbody, offSet, this.fileName, 100, (byte) 0);
		NetBits.putInt(pbody, offSet, this.senderId);
		// sendTime takes a fixed 14-byte field, matching the 14 read back in readBody.
		NetBits.putString(pbody, offSet, this.sendTime, 14);
		NetBits.putInt(pbody, offSet, this.recipientId);
		NetBits.putInt(pbody, offSet, this.type);
		NetBits.putLong(pbody, offSet, this.blockLength);
		NetBits.putInt(pbody, offSet, this.blockCount);
		// conversationId加入协议包
		if (null != conversationId && !"".equals(conversationId)) {
			// Uses the same emptiness test as the sizing above, so the bytes written match the
			// space allocated.
			NetBits.putString_MaxLen(pbody, offSet, this.conversationId, 50,
					(byte) 0);
		}
		// A null or empty list writes no pointer entries.
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				FileTransPointer fileTransPointer = list.get(i);
				int blockId = fileTransPointer.getBlockId();
				long downLoadPointer = fileTransPointer.getDownLoadPointer();
				NetBits.putInt(pbody, offSet, blockId);
				NetBits.putLong(pbody, offSet, downLoadPointer);
			}
		}
		return pbody;
	}

	@Override
	public String toString() {
		return "请求参数：[sourceid=" + this.sourceid + ",fileLength="
				+ this.fileLength + ",fileName=" + this.fileName 
				+ ",senderId=" + this.senderId + ",sendTime="
				+ this.sendTime + ",blockLength=" + this.blockLength 
				+ ",recipientId=" + this.recipientId 
				+ ",conversationId=" + this.conversationId + "]";
	}

	public long getSourceid() {
		return sourceid;
	}

	/**
	 * Round-trips a sample name that starts with a non-breaking space through the 100-limit string
	 * encoding and prints the decoded text; replaceAll only matches the ordinary space, so the
	 * non-breaking space stays.
	 */
	public static void main(String[] args) {
		String file = "\u00a0360卫士.apk";
		String replaceAll = file.replaceAll(" ", "1");
		OffSet offSet2 = new OffSet(0);
		byte[] willExtenBytes1 = new byte[NetBits.getUnfixedStringLen(
				replaceAll, 100)];
		NetBits.putString_MaxLen(willExtenBytes1, offSet2, replaceAll, 100,
				(byte) 0);
		OffSet offSet = new OffSet(0);
		String fileName1 = NetBits.getString_MaxLen(willExtenBytes1, offSet,
				100, (byte) 0);

		System.out.println(fileName1 + "......");
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}

	public long getFileLength() {
		return fileLength;
	}

	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public int getRecipientId() {
		return recipientId;
	}

	public void setRecipientId(int recipientId) {
		this.recipientId = recipientId;
	}

	public long getBlockLength() {
		return blockLength;
	}

	public void setBlockLength(long blockLength) {
		this.blockLength = blockLength;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<FileTransPointer> getList() {
		return list;
	}

	/**
	 * Replaces the list reference, and readBody then appends to that list; with null, writeBody
	 * writes no pointers and readBody throws NullPointerException on its first add.
	 */
	public void setList(List<FileTransPointer> list) {
		this.list = list;
	}

	public int getBlockCount() {
		return blockCount;
	}

	/**
	 * blockCount controls both the pointer-table size in writeBody and the conversation-id check
	 * in readBody.
	 */
	public void setBlockCount(int blockCount) {
		this.blockCount = blockCount;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

}
