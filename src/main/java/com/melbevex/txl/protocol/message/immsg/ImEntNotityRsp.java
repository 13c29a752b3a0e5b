/*
 * Carries a single int message id as a 4-byte body, written and read at offset 0.
 */
package com.melbevex.txl.protocol.message.immsg;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ImEntNotityRsp extends MessageBody {

    private int msg_Id;

    @Override
    protected void readBody(byte[] bytes) {
	OffSet offSet = new OffSet(0);
	this.msg_Id = NetBits.getInt(bytes, offSet);

    }
  
    @Override
    protected int getBody_Length() {
	// A fixed 4 bytes for msg_Id; writeBody sizes its buffer from this value.
	return 4;
    }

    @Override
    protected byte[] writeBody() {
	int len = getBody_Length();
	OffSet offSet = new OffSet(0);
	byte[] result = new byte[len];
	NetBits.putInt(result, offSet, this.msg_Id);
	return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
	StringBuffer sb = new StringBuffer();
	// Prefixes the runtime class name, so a subclass prints under its own name.
	sb.append(this.getClass().getSimpleName() + "[");
	sb.append("msg_Id=").append(this.msg_Id).append(";");
	sb.append("]");
	return sb.toString();
    }

	public int getMsg_Id() {
		return msg_Id;
	}

	public void setMsg_Id(int msg_Id) {
		this.msg_Id = msg_Id;
	}
    
    

}
