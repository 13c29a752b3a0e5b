package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * One record of call statistics: a fixed 8-byte date followed by sixteen 4-byte counters, always
 * in the same order. The counters are plain Java ints, so a 32-bit value with the top bit set is
 * held and returned as a negative number; callers wanting the unsigned value must widen it
 * themselves.
 */
public class CommunicationInfoUpload implements MessageConstant, Serializable{
	/**
	 * Kept fixed so Java-serialized instances stay readable; changing it makes previously
	 * serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = -8102618057329863272L;
	/**
	 * 统计日期  "20121112"  8个字节
	 */
	private String statisticsDate;
    /**
     * 电信接入 传入通话记录数 int 4个字节
     */
	private int ctIncomingCount;
    /**
     * 电信接入 传入通话记录持续总时长 
     *  U32 4个字节
     */
	private int ctIncomingTime;
    /**
     * 电信接入 拨出通话记录数  
     *  U32 4个字节
     */
	private int ctOutgoingCount;
    /**
     * 电信接入 拨出通话记录持续总时长
     *  U32 4个字节
     */
	private int ctOutgoingTime;
    /**
     * 联通接入 传入通话记录数
     *  U32 4个字节
     */
	private int cuIncomingCount;
    /**
     * 联通接入 传入通话记录持续总时长 
     * U32 4个字节
     */
	private int cuIncomingTime;
    /**
     * 联通接入 拨出通话记录数
     *  U32 4个字节
     */
	private int cuOutgoingCount;
    /**
     * 联通接入 拨出通话记录持续总时长 
     * U32 4个字节
     */
	private int cuOutgoingTime;
    /**
     * 移动接入 传入通话记录数  
     * U32 4个字节
     */
	private int cmIncomingCount;
    /**
     * 移动接入 传入通话记录持续总时长 
     * U32 4个字节
     */
	private int cmIncomingTime;
    /**
     * 移动接入 拨出通话记录数 
     * U32 4个字节
     */
	private int cmOutgoingCount;
    /**
     * 移动接入 拨出通话记录持续总时长 
     * U32 4个字节
     */
	private int cmOutgoingTime;
    /**
     * 其他接入 传入通话记录数
     * U32 4个字节
     */
	private int otherIncomingCount;
    /**
     * 其他接入 传入通话记录持续总时长 
     * U32 4个字节
     */
	private int otherIncomingTime;
    /**
     * 其他接入 拨出通话记录数 
     * U32 4个字节
     */
	private int otherOutgoingCount;
    /**
     * 其他接入 拨出通话记录持续总时长
     * U32 4个字节
     */
	private int otherOutgoingTime;

	/**
	 * 获取对象长度
	 */
	public int getData_Length() {
		
        // 8 bytes for the date plus 16 ints of 4 bytes each, 8 + 64 = 72. Adding, removing or
        // resizing a field must change this sum, because writeBody sizes its buffer from it and
        // readBody expects exactly this many bytes from the given offset. readBody continues at
        // the caller's offset and advances it, so several 72-byte records can be parsed back to
        // back from one buffer.
        return 8+ 4 +4 + 4 + 4+4 + 4 + 4 + 4+4 + 4 + 4 + 4+4 + 4 + 4 + 4;
	}
	/**
	 * 从字节流中解析出对象
	 * @param msgBodyBuf 字节流
	 * @param offSet 字节流解析偏移量
	 */
	public void readBody(byte[] msgBodyBuf, OffSet offSet) {
		//统计日期 
		this.statisticsDate=NetBits.getString(msgBodyBuf, offSet,8);
		//电信接入 传入通话记录数
		this.ctIncomingCount=NetBits.getInt(msgBodyBuf, offSet);
		//电信接入 传入通话记录持续总时长
		this.ctIncomingTime=NetBits.getInt(msgBodyBuf, offSet);
		//电信接入 拨出通话记录数
		this.ctOutgoingCount=NetBits.getInt(msgBodyBuf, offSet);
		//电信接入 拨出通话记录持续总时长
		this.ctOutgoingTime=NetBits.getInt(msgBodyBuf, offSet);
		//联通接入 传入通话记录数
		this.cuIncomingCount=NetBits.getInt(msgBodyBuf, offSet);
		//联通接入 传入通话记录持续总时长
		this.cuIncomingTime=NetBits.getInt(msgBodyBuf, offSet);
		//联通接入 拨出通话记录数
		this.cuOutgoingCount=NetBits.getInt(msgBodyBuf, offSet);
		//联通接入 拨出通话记录持续总时长
		this.cuOutgoingTime=NetBits.getInt(msgBodyBuf, offSet);
		//移动接入 传入通话记录数
		this.cmIncomingCount=NetBits.getInt(msgBodyBuf, offSet);
		//移动接入 传入通话记录持续总时长
		this.cmIncomingTime=NetBits.getInt(msgBodyBuf, offSet);
		//移动接入 拨出通话记录数
		this.cmOutgoingCount=NetBits.getInt(msgBodyBuf, offSet);
		//移动接入 拨出通话记录持续总时长
		this.cmOutgoingTime=NetBits.getInt(msgBodyBuf, offSet);
		//其他接入 传入通话记录数
		this.otherIncomingCount=NetBits.getInt(msgBodyBuf, offSet);
		//其他接入 传入通话记录持续总时长
		this.otherIncomingTime=NetBits.getInt(msgBodyBuf, offSet);
		//其他接入 拨出通话记录数
		this.otherOutgoingCount=NetBits.getInt(msgBodyBuf, offSet);
		//其他接入 拨出通话记录持续总时长
		this.otherOutgoingTime=NetBits.getInt(msgBodyBuf, offSet);

	}
	/**
	 * 获取对象所对应的字节流
	 */
	public byte[] writeBody() {
		 // Unlike readBody, writing always starts at offset 0 and returns a standalone 72-byte
		 // array for this one record.
		 OffSet offSet=new OffSet(0);
	     // Each put advances offSet; the puts below must follow the same field order as readBody,
	     // and their total must equal getData_Length, or the encoded fields will not fit the
	     // buffer or will leave zero bytes at its end.
	     byte[] msgBodyBuf=new byte[getData_Length()];

			 //统计日期 
		  NetBits.putString(msgBodyBuf, offSet, this.statisticsDate,8);
	     //电信接入 传入通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.ctIncomingCount);
	     //电信接入 传入通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.ctIncomingTime);
	     //电信接入 拨出通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.ctOutgoingCount);
	     //电信接入 拨出通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.ctOutgoingTime);
	     //联通接入 传入通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.cuIncomingCount);
	     //联通接入 传入通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.cuIncomingTime);
	     //联通接入 拨出通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.cuOutgoingCount);
	     //联通接入 拨出通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.cuOutgoingTime);
	     //移动接入 传入通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.cmIncomingCount);
	     //移动接入 传入通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.cmIncomingTime);
	     //移动接入 拨出通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.cmOutgoingCount);
	     //移动接入 拨出通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.cmOutgoingTime);
	     //其他接入 传入通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.otherIncomingCount);
	     //其他接入 传入通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.otherIncomingTime);
	     //其他接入 拨出通话记录数
		 NetBits.putInt(msgBodyBuf, offSet, this.otherOutgoingCount);
	     //其他接入 拨出通话记录持续总时长
		 NetBits.putInt(msgBodyBuf, offSet, this.otherOutgoingTime);

		 // The date is written with a fixed width of 8, not length-prefixed, so both sides must
		 // agree on that width.
		 return msgBodyBuf;
	}
	/**
	 * Counters print as signed ints, so large unsigned values show as negative here.
	 */
	public String toString() {

        return new StringBuffer()
                .append("(")
                .append("statisticsDate="   	    + statisticsDate 	                + ";")
                
                .append("ctIncomingCount="   	    + ctIncomingCount 	                + ";")
                .append("ctIncomingTime="   	    + ctIncomingTime 	                + ";")
                
                .append("ctOutgoingCount="   	    + ctOutgoingCount 	                + ";")
                .append("ctOutgoingTime="   	    + ctOutgoingTime 	                + ";")
                
                .append("cuIncomingCount="   	    + cuIncomingCount 	                + ";")
                .append("cuIncomingTime="   	    + cuIncomingTime 	                + ";")
                
                .append("cuOutgoingCount="   	    + cuOutgoingCount 	                + ";")
                .append("cuOutgoingTime="   	    + cuOutgoingTime 	                + ";")
                
                .append("cmIncomingCount="   	    + cmIncomingCount 	                + ";")
                .append("cmIncomingTime="   	    + cmIncomingTime 	                + ";")
                
                .append("cmOutgoingCount="   	    + cmOutgoingCount 	                + ";")
                .append("cmOutgoingTime="   	    + cmOutgoingTime 	                + ";")
                
                .append("otherIncomingCount="   	    + otherIncomingCount 	                + ";")
                .append("otherIncomingTime="   	    + otherIncomingTime 	                + ";")
                
                .append("otherOutgoingCount="   	    + otherOutgoingCount 	                + ";")
                .append("otherOutgoingTime="   	    + otherOutgoingTime 	                + ";")
                
                .append(")")
                .toString();
    }
	
	/**
	 * @return the statisticsDate
	 */
	public String getStatisticsDate() {
		return statisticsDate;
	}
	/**
	 * @param statisticsDate the statisticsDate to set
	 */
	public void setStatisticsDate(String statisticsDate) {
		this.statisticsDate = statisticsDate;
	}
	/**
	 * @return the ctIncomingCount
	 */
	public int getCtIncomingCount() {
		return ctIncomingCount;
	}
	/**
	 * @param ctIncomingCount the ctIncomingCount to set
	 */
	public void setCtIncomingCount(int ctIncomingCount) {
		this.ctIncomingCount = ctIncomingCount;
	}
	/**
	 * @return the ctIncomingTime
	 */
	public int getCtIncomingTime() {
		return ctIncomingTime;
	}
	/**
	 * @param ctIncomingTime the ctIncomingTime to set
	 */
	public void setCtIncomingTime(int ctIncomingTime) {
		this.ctIncomingTime = ctIncomingTime;
	}
	/**
	 * @return the ctOutgoingCount
	 */
	public int getCtOutgoingCount() {
		return ctOutgoingCount;
	}
	/**
	 * @param ctOutgoingCount the ctOutgoingCount to set
	 */
	public void setCtOutgoingCount(int ctOutgoingCount) {
		this.ctOutgoingCount = ctOutgoingCount;
	}
	/**
	 * @return the ctOutgoingTime
	 */
	public int getCtOutgoingTime() {
		return ctOutgoingTime;
	}
	/**
	 * @param ctOutgoingTime the ctOutgoingTime to set
	 */
	public void setCtOutgoingTime(int ctOutgoingTime) {
		this.ctOutgoingTime = ctOutgoingTime;
	}
	/**
	 * @return the cuIncomingCount
	 */
	public int getCuIncomingCount() {
		return cuIncomingCount;
	}
	/**
	 * @param cuIncomingCount the cuIncomingCount to set
	 */
	public void setCuIncomingCount(int cuIncomingCount) {
		this.cuIncomingCount = cuIncomingCount;
	}
	/**
	 * @return the cuIncomingTime
	 */
	public int getCuIncomingTime() {
		return cuIncomingTime;
	}
	/**
	 * @param cuIncomingTime the cuIncomingTime to set
	 */
	public void setCuIncomingTime(int cuIncomingTime) {
		this.cuIncomingTime = cuIncomingTime;
	}
	/**
	 * @return the cuOutgoingCount
	 */
	public int getCuOutgoingCount() {
		return cuOutgoingCount;
	}
	/**
	 * @param cuOutgoingCount the cuOutgoingCount to set
	 */
	public void setCuOutgoingCount(int cuOutgoingCount) {
		this.cuOutgoingCount = cuOutgoingCount;
	}
	/**
	 * @return the cuOutgoingTime
	 */
	public int getCuOutgoingTime() {
		return cuOutgoingTime;
	}
	/**
	 * @param cuOutgoingTime the cuOutgoingTime to set
	 */
	public void setCuOutgoingTime(int cuOutgoingTime) {
		this.cuOutgoingTime = cuOutgoingTime;
	}
	/**
	 * @return the cmIncomingCount
	 */
	public int getCmIncomingCount() {
		return cmIncomingCount;
	}
	/**
	 * @param cmIncomingCount the cmIncomingCount to set
	 */
	public void setCmIncomingCount(int cmIncomingCount) {
		this.cmIncomingCount = cmIncomingCount;
	}
	/**
	 * @return the cmIncomingTime
	 */
	public int getCmIncomingTime() {
		return cmIncomingTime;
	}
	/**
	 * @param cmIncomingTime the cmIncomingTime to set
	 */
	public void setCmIncomingTime(int cmIncomingTime) {
		this.cmIncomingTime = cmIncomingTime;
	}
	/**
	 * @return the cmOutgoingCount
	 */
	public int getCmOutgoingCount() {
		return cmOutgoingCount;
	}
	/**
	 * @param cmOutgoingCount the cmOutgoingCount to set
	 */
	public void setCmOutgoingCount(int cmOutgoingCount) {
		this.cmOutgoingCount = cmOutgoingCount;
	}
	/**
	 * @return the cmOutgoingTime
	 */
	public int getCmOutgoingTime() {
		return cmOutgoingTime;
	}
	/**
	 * @param cmOutgoingTime the cmOutgoingTime to set
	 */
	public void setCmOutgoingTime(int cmOutgoingTime) {
		this.cmOutgoingTime = cmOutgoingTime;
	}
	/**
	 * @return the otherIncomingCount
	 */
	public int getOtherIncomingCount() {
		return otherIncomingCount;
	}
	/**
	 * @param otherIncomingCount the otherIncomingCount to set
	 */
	public void setOtherIncomingCount(int otherIncomingCount) {
		this.otherIncomingCount = otherIncomingCount;
	}
	/**
	 * @return the otherIncomingTime
	 */
	public int getOtherIncomingTime() {
		return otherIncomingTime;
	}
	/**
	 * @param otherIncomingTime the otherIncomingTime to set
	 */
	public void setOtherIncomingTime(int otherIncomingTime) {
		this.otherIncomingTime = otherIncomingTime;
	}
	/**
	 * @return the otherOutgoingCount
	 */
	public int getOtherOutgoingCount() {
		return otherOutgoingCount;
	}
	/**
	 * @param otherOutgoingCount the otherOutgoingCount to set
	 */
	public void setOtherOutgoingCount(int otherOutgoingCount) {
		this.otherOutgoingCount = otherOutgoingCount;
	}
	/**
	 * @return the otherOutgoingTime
	 */
	public int getOtherOutgoingTime() {
		return otherOutgoingTime;
	}
	/**
	 * @param otherOutgoingTime the otherOutgoingTime to set
	 */
	public void setOtherOutgoingTime(int otherOutgoingTime) {
		this.otherOutgoingTime = otherOutgoingTime;
	}
}
