/*
 * Response body listing error entries: a two-byte count followed by each ErrorCode's encoding in
 * list order. Writing takes the count from the list size and sizes the buffer by summing each
 * entry's getData_Length. Reading takes the count and lets each ErrorCode consume its bytes from
 * one shared OffSet.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

//体定义，响应
public class ErrorCodeRsp extends MessageBody {
	private short  count;			//错误代码列表数目
	private List<ErrorCode> errorCodeList;	//错误代码列表
	
	@Override
	protected void readBody(byte[] buf) {
		OffSet offset = new OffSet(0);
		// One offset is shared across the loop, so each entry starts where the previous one ended.
		// A count of zero gives an empty list.
		this.count = NetBits.getShort(buf, offset);
		errorCodeList = new ArrayList<ErrorCode>();
		for (int i=0;i< this.count ;i++) {
			ErrorCode e = new ErrorCode();
			e.readBody(buf, offset);
			errorCodeList.add(e);
		}
	}
	
	@Override
	protected byte[] writeBody() {
		// The count is recomputed from the list, so a value set through setCount does not reach
		// the bytes written here. A list longer than 32767 wraps when cast to short.
		this.count = (short) errorCodeList.size();
		byte[] buf = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(buf, offset, count );
		for(int i=0;i< this.count;i++){
			NetBits.putBytes(buf, offset, errorCodeList.get(i).writeBody() );
		}
		return buf;
	}
	
	@Override
	public String toString() {
		count = (short) errorCodeList.size();
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("count=").append(count).append(";");
		buf.append("errorCodeList=");
		for(int i=0;i< this.count;i++){
			buf.append(errorCodeList.get(i).toString());
		}
		buf.append("]");
		return buf.toString();
	}

	@Override
	protected int getBody_Length() {
		int dataLength = 0;
		for(int i=0;i< errorCodeList.size();i++){
			dataLength += errorCodeList.get(i).getData_Length();
		}
		// Adds the two bytes of the count; for two entries of 10 and 14 bytes, the body is 26.
		dataLength += 2;
		return dataLength;
	}

	public short getCount() {
		return (short) errorCodeList.size();
	}

	public void setCount(short count) {
		this.count = count;
	}

	public List<ErrorCode> getErrorCodeList() {
		return errorCodeList;
	}

	public void setErrorCodeList(List<ErrorCode> errorCodeList) {
		this.errorCodeList = errorCodeList;
		this.count = (short) errorCodeList.size();
	}
}
