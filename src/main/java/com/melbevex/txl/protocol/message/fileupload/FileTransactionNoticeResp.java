/*
 * Response to a transfer notice: source id, result, block count and length, an optional
 * conversation id, then a table of 12-byte block entries. It uses the same
 * optional-conversation-id check and per-block layout as FileTransactionNoticeReq. Decoding stores
 * each entry's position as the pointer's download pointer, while encoding writes each pointer's
 * upload pointer.
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.message.contact.FileTransPointer;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件传输通知响应
 * 
 */
public class FileTransactionNoticeResp extends FileUploadBase {
	//结果
	private int result;
	//源ID
	private long sourceid;
	//上传位置
	private long uploadPosition;
	//块个数
	private int blockCount;
	//块长度
	private long blockLength;
	//块id
	private int blockId;
	//上传偏移量表
	
	private List<FileTransPointer> list = new ArrayList<FileTransPointer>();
	// 端对端会话主题
	private String conversationId;

	/**
	 * The no-argument constructor uses command 32869.
	 */
	public FileTransactionNoticeResp() {
		super(32869);
	}
	public FileTransactionNoticeResp(int cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		// Reads the 24 fixed bytes first: sourceid, result, blockCount, blockLength.
		sourceid=NetBits.getLong(bytes, offSet);
		result=NetBits.getInt(bytes, offSet);
		blockCount=NetBits.getInt(bytes, offSet);
		blockLength=NetBits.getLong(bytes, offSet);
		
		// Any bytes left beyond blockCount*12 are read as the conversation id; for example,
		// blockCount 1 with 30 bytes remaining leaves 18 for it.
		boolean b = bytes.length - offSet.getOff()>(long) blockCount*12;
		if(b){
			conversationId = NetBits.getString_MaxLen(bytes, offSet, 50, (byte)0);
		}	
		for (int i = 0; i < blockCount && bytes.length - offSet.getOff() >= 12; i++) {
			FileTransPointer fileTransPointer = new FileTransPointer();
			// blockId and uploadPosition are overwritten on each pass, so after decoding they hold
			// the last entry's values, which getKey and toString then use.
			blockId=NetBits.getInt(bytes, offSet);
			uploadPosition=NetBits.getLong(bytes, offSet);
			fileTransPointer.setBlockId(blockId);
			fileTransPointer.setDownLoadPointer(uploadPosition);
			list.add(fileTransPointer);
		}
	}

	@Override
	protected byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		byte[] pbody;
		// For example, blockCount 4 reserves 48 bytes for the table.
		int fileCount = Integer.parseInt(String.valueOf(blockCount*12));
		if(this.conversationId==null||"".equals(this.conversationId)){
			// 24 = 8 sourceid + 4 result + 4 blockCount + 8 blockLength.
			pbody = new byte[8+4+4+8+fileCount];
		}else{
			pbody = new byte[8+4+4+8+NetBits.getUnfixedStringLen(conversationId,50)+fileCount];
		}
		NetBits.putLong(pbody, offSet, sourceid);
		NetBits.putInt(pbody, offSet, result);
		NetBits.putInt(pbody, offSet, blockCount);
		NetBits.putLong(pbody, offSet, blockLength);
		//conversationId加入协议包
		if(null!=conversationId && !"".equals(conversationId)){
			NetBits.putString_MaxLen(pbody, offSet, this.conversationId, 50, (byte)0);
		}
		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				FileTransPointer fileTransPointer = list.get(i);
				int blockId = fileTransPointer.getBlockId();
				// Writes each pointer's upload position; readBody stores the decoded value with
				// setDownLoadPointer.
				long uploadPosition = fileTransPointer.getUploadPointer();
				NetBits.putInt(pbody, offSet, blockId);
				NetBits.putLong(pbody, offSet, uploadPosition);
				
			}
		}
		return pbody;
		
	}
	@Override
	public String toString() {
		return "FileTransactionNoticeResp [blockCount=" + blockCount
				+ ", blockId=" + blockId + ", blockLength=" + blockLength
				+ ", result=" + result + ", sourceid=" + sourceid+",conversationId="+this.conversationId 
				+ ", uploadPosition=" + uploadPosition + "]";
	}
	
	/**
	 * Joins sourceid and blockId as decimal text with no separator, so sourceid 12 and blockId 3
	 * give "123"; the result matches FileTransactionReq.getKey for the same ids.
	 */
	public String getKey() {
		try {
			return String.valueOf(sourceid).concat(String.valueOf(blockId));
		} catch (Exception e) {
			return "";
		}
	}
	
	public long getSourceid() {
		return sourceid;
	}
	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}
	public int getResult() {
		return result;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public int getBlockCount() {
		return blockCount;
	}
	public void setBlockCount(int blockCount) {
		this.blockCount = blockCount;
	}
	public long getBlockLength() {
		return blockLength;
	}
	public void setBlockLength(long blockLength) {
		this.blockLength = blockLength;
	}
	public int getBlockId() {
		return blockId;
	}
	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}
	public long getUploadPosition() {
		return uploadPosition;
	}
	public void setUploadPosition(long uploadPosition) {
		this.uploadPosition = uploadPosition;
	}
	public List<FileTransPointer> getList() {
		return list;
	}
	/**
	 * Keeps the given reference; readBody appends decoded entries to it.
	 */
	public void setList(List<FileTransPointer> list) {
		this.list = list;
	}
	public String getConversationId() {
		return conversationId;
	}
	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}
	
}
