/*
 * Holds a file-transfer reply and converts it to and from a fixed 16-byte body, while
 * FileUploadBase adds the 12-byte header around it. The body layout is sourceid (8 bytes), then
 * blockId (4), then result (4).
 */
package com.melbevex.txl.protocol.message.fileupload;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**文件发送应答指令
 */
public class FileTransactionResp extends FileUploadBase {
	private long sourceid;
	private int blockId;
	private int result;
	
	/**
	 * Sets the default command code for this reply, and the int constructor lets another command
	 * reuse the same body layout.
	 */
	public FileTransactionResp(){
		super(32871);
	}
		
	public FileTransactionResp(int cmd){
		super(cmd);
	}
	
	/**
	 * Reads the fields in the same order writeBody writes them, so the body must hold at least 16
	 * bytes.
	 */
	@Override
	protected void readBody(byte[] body){
		
		OffSet offset = new OffSet(0);
		sourceid = NetBits.getLong(body, offset);
		blockId = NetBits.getInt(body, offset);
		result = NetBits.getInt(body, offset);
	}

	@Override
	protected byte[] writeBody() {
		OffSet offset = new OffSet(0);
		// 16 = 8 + 4 + 4, exactly the three fields, so the array has no spare bytes.
		byte[] data = new byte[16];
				
		NetBits.putLong(data, offset, sourceid);
		NetBits.putInt(data, offset, blockId);
		NetBits.putInt(data, offset, result);
		
		return data;	
	}

	@Override
	public String toString() {
		return "FileTransactionResp [blockId=" + blockId + ", result="
				+ result + ", sourceid=" + sourceid + "]";
	}

	public long getSourceid() {
		return sourceid;
	}

	public void setSourceid(long sourceid) {
		this.sourceid = sourceid;
	}

	public int getBlockId() {
		return blockId;
	}

	public void setBlockId(int blockId) {
		this.blockId = blockId;
	}

	public int getResult() {
		return result;
	}

	public void setResult(int result) {
		this.result = result;
	}

	

}
