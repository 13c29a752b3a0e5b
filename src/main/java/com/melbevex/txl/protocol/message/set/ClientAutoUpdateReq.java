package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * Client auto-update request. The body is 3 bytes: clientType, then the packed 16-bit
 * clientVersion. entId, computerOperating and the version components are held in memory only.
 */
public class ClientAutoUpdateReq extends MessageBody {

	private byte clientType;//客户端类型1，pc，2，手机
	private short clientVersion;//用于分析的版本号
	private long entId;//企业ID
	private short computerOperating;// 客户端操作系统
	private int clientMajorVer;//4Bit，主版本
	private int clientMinorVer;//4Bit，1~15, 3-->v 11.3.12
	private int clientCompiledNo;//数字，1~255，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	
	@Override
	protected void readBody(byte[] buffer) {

		OffSet offset = new OffSet(0);
		this.clientType = NetBits.getByte(buffer, offset);
		this.clientVersion = NetBits.getShort(buffer, offset);
		// Unpack right after reading so the major/minor/compiled-number getters match the received
		// version.
		this.analyzeField();
	}

	@Override
	protected byte[] writeBody() {
		// Repack first so components changed through their setters reach the wire. Those setters
		// do not touch clientVersion themselves.
		this.buildField();
		byte[] buffer = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putByte(buffer, offset, clientType);
		NetBits.putShort(buffer, offset, clientVersion);
		
		return buffer;
	}

	@Override
	public String toString() {
		StringBuffer bf = new StringBuffer();
		bf.append(getClass().getSimpleName() + "[");
		bf.append("clientType=");
		bf.append(this.clientType);
		bf.append(";");
		bf.append("clientVersion=");
		bf.append(this.clientVersion);
		bf.append(";");
		bf.append("]");
		return bf.toString();
	}

	@Override
	protected int getBody_Length() {

		// 1 byte clientType + 2 bytes clientVersion. This must match what writeBody puts.
		return 3;
	}
	
	/**
	 * 解析版本号
	 */
	private void analyzeField() {

		// Bits 15-12 are major, 11-8 minor and 7-0 the compiled number. The short is sign-extended
		// into val, but the masks drop the extra bits, so 0xB30C gives 11, 3, 12.
		int val = this.clientVersion;
		this.clientMajorVer = (val >>> 12) & 0x00F;

		this.clientMinorVer = (val >>> 8) & 0x00F;

		this.clientCompiledNo = val & 0x000FF;

		return;
	}

	/**
	 * 生成版本号
	 * 
	 */
	private void buildField() {

		int val = 0;
		// Parts are added, not masked, so each must stay in range (major and minor 0-15, compiled
		// number 0-255) or it carries into its neighbour. Example: (11<<12)+(3<<8)+12 = 45836 =
		// 0xB30C, which the short cast stores as -19700.
		val = val + (this.clientMajorVer << 12);
		val = val + (this.clientMinorVer << 8);
		val = val + this.clientCompiledNo;
		this.clientVersion = (short) val;

		return;
	}

	/**
	 * 获取
	 * 
	 * 
	 * @return clientVersion
	 */
	public short getClientVersion() {
		// Rebuilds from the components so this returns what writeBody would send.
		this.buildField();
		return clientVersion;
	}

	/**
	 * 设置
	 * 
	 * 
	 * @param clientVersion
	 *            要设置的 clientVersion
	 */
	public void setClientVersion(short clientVersion) {
		this.clientVersion = clientVersion;
		// Keeps the component fields in step with the new packed value.
		this.analyzeField();
	}

	/**
	 * 获取 4Bit，主版本
	 * 
	 * 
	 * @return clientMajorVer
	 */
	public int getClientMajorVer() {
		return clientMajorVer;
	}

	/**
	 * 设置 4Bit，主版本
	 * 
	 * 
	 * @param clientMajorVer要设置的
	 *            4Bit，主版本
	 */
	public void setClientMajorVer(int clientMajorVer) {
		this.clientMajorVer = clientMajorVer;
	}

	/**
	 * 获取 4Bit，1~15, 3-->v 11.3.12
	 * 
	 * 
	 * @return clientMinorVer
	 */
	public int getClientMinorVer() {
		return clientMinorVer;
	}

	/**
	 * 设置 4Bit，1~15, 3-->v 11.3.12
	 * 
	 * 
	 * @param clientMinorVer要设置的
	 *            4Bit，1~15, 3-->v 11.3.12
	 */
	public void setClientMinorVer(int clientMinorVer) {
		this.clientMinorVer = clientMinorVer;
	}

	/**
	 * 获取 数字，1~255，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 * 
	 * 
	 * @return clientCompiledNo
	 */
	public int getClientCompiledNo() {
		return clientCompiledNo;
	}


	/**
	 * 设置 数字，1~255，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 * 
	 * 
	 * @param clientCompiledNo要设置的
	 *            数字，1~255，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 */
	public void setClientCompiledNo(int clientCompiledNo) {
		this.clientCompiledNo = clientCompiledNo;
	}

	/**
	 * 获取 客户端类型1，pc，2，手机
	 * 
	 * 
	 * @return clientType
	 */
	public byte getClientType() {
		return clientType;
	}

	/**
	 * 设置 客户端类型1，pc，2，手机
	 * 
	 * 
	 * @param clientType要设置的
	 *            客户端类型1，pc，2，手机
	 */
	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}

	/**
	 * @return the computerOperating
	 */
	public short getComputerOperating() {
		return computerOperating;
	}

	/**
	 * @param computerOperating the computerOperating to set
	 */
	public void setComputerOperating(short computerOperating) {
		this.computerOperating = computerOperating;
	}

	/**
	 * @return the entId
	 */
	public long getEntId() {
		return entId;
	}

	/**
	 * @param entId the entId to set
	 */
	public void setEntId(long entId) {
		this.entId = entId;
	}

}
