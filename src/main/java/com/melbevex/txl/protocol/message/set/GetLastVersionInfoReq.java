package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 
 * @Title: GetLastVersionInfoReq.java
 * @Package com.melbevex.txl.protocol.message.set
 * @Description: 获取最新版本信息请求
 */
public class GetLastVersionInfoReq extends MessageBody{

	private byte client;// 1 pc ,2 手机
	private String mobileModel;//手机型号
	protected short clientVersion;//用于分析的版本号
	private int clientMajorVer;//4Bit，主版本
	private int clientMinorVer;//4Bit，主版本内的次版本, 3-->v 11.3.12
	private int clientCompiledNo;//8Bit，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	
	
	@Override
	protected void readBody(byte[] buffer) {
		OffSet offset = new OffSet(0);
		// Version comes before the client byte here, the reverse of ClientAutoUpdateReq. Reads and
		// writes must keep this order.
		this.clientVersion = NetBits.getShort(buffer, offset);
		this.client = NetBits.getByte(buffer, offset);
		// mobileModel is variable length, at most 1000, with 0x00 passed as delimiter. As the last
		// field, its length decides where the body ends.
		this.mobileModel = NetBits.getString_MaxLen(buffer, offset, 1000, (byte) 0x00);
		// Unpack so the component getters reflect the received version.
		this.analyzeField();
		return;
	}
	
	
	
	@Override
	protected byte[] writeBody() {
		// Repack first. The component setters do not update clientVersion, so without this a stale
		// version would be sent.
		this.buildField();
		byte[] buffer = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(buffer, offset, clientVersion);
		NetBits.putByte(buffer, offset, client);
		NetBits.putString_MaxLen(buffer, offset, this.mobileModel, 1000, (byte) 0x00);
		return buffer;
	}

	

	@Override
	public String toString() {
		
		StringBuffer bf = new StringBuffer();
		bf.append(getClass().getSimpleName() + "[");
		bf.append("clientVersion=").append(this.clientVersion).append(";");
		bf.append("client=").append(this.client).append(";");
		bf.append("mobileModel=").append(this.mobileModel).append(";");
		bf.append("]");
		return bf.toString();
	}


	@Override
	protected int getBody_Length() {
		// 2 bytes version + 1 byte client + the encoded mobileModel length, using the same 1000
		// limit as writeBody.
		return 3 + NetBits.getUnfixedStringLen(this.mobileModel, 1000);
	}
	
	/**
	 * 
	 * @Title: analyzeField
	 * @Description: clientVersion--->clientMajorVer, clientMinorVer, clientCompiledNo
	 * @return void 返回类型
	 */
	private void analyzeField(){

		// Bits 15-12 are major, 11-8 minor and 7-0 the compiled number. The masks cancel the sign
		// extension from short, so 0xB30C gives 11, 3, 12.
		int val = this.clientVersion;
		this.clientMajorVer = (val >>> 12) & 0x00F;
		this.clientMinorVer = (val >>> 8) & 0x00F;
		this.clientCompiledNo = val & 0x000FF;
		return;
	}
	
	/**
	 * 
	 * @Title: buildField
	 * @Description: clientMajorVer, clientMinorVer, clientCompiledNo-->clientVersion
	 * @return void 返回类型
	 */
	private void buildField(){
			
		int val = 0;
		// Components are added unmasked: a minor above 15 spills into the major bits and a
		// compiled number above 255 into the minor bits. Example: (11<<12)+(3<<8)+12 = 0xB30C.
		val = val + (this.clientMajorVer << 12);
		val = val + (this.clientMinorVer << 8);
		val = val + this.clientCompiledNo;
		this.clientVersion = (short) val;
		
		return;
	}
	
	

	/**
	 * 
	 * 获取 客户端:(1 pc ,2 手机)
	 * 
	 * @return client
	 */
	public byte getClient() {
		return client;
	}


	/**
	 * 
	 * 设置 :客户端:(1 pc ,2 手机)
	 * 
	 * @param client要设置的
	 *            :客户端:(1 pc ,2 手机)
	 */
	public void setClient(byte client) {
		this.client = client;
	}


	/**
	 * 手机类型
	 * 
	 * @return the mobileModel
	 */
	public String getMobileModel() {
		return mobileModel;
	}


	/**
	 * 手机类型
	 * 
	 * @param mobileModel the mobileModel to set
	 */
	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}



	/**
	 * 获取二进制版本号，见私有逻辑
	 * 
	 * @return clientVersion
	 */
	public short getClientVersion() {
		// Rebuild so the value reflects any component set since.
		this.buildField();
		return clientVersion;
	}


	/**
	 * 设置二进制版本号，见私有逻辑
	 * 
	 * 
	 * @param clientVersion要设置的
	 *            二进制版本号，见私有逻辑
	 */
	public void setClientVersion(short clientVersion) {
		this.clientVersion = clientVersion;
		// Keep the components in step with the packed value.
		analyzeField();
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
	 * 设置4Bit，主版本
	 * 
	 * 
	 * @param clientMajorVer要设置的
	 *            4Bit，主版本
	 */
	public void setClientMajorVer(int clientMajorVer) {
		this.clientMajorVer = clientMajorVer;
	}


	/**
	 * 获取4Bit，主版本内的次版本, 3-->v 11.3.12
	 * 
	 * 
	 * @return clientMinorVer
	 */
	public int getClientMinorVer() {
		return clientMinorVer;
	}


	/**
	 * 设置4Bit，主版本内的次版本, 3-->v 11.3.12
	 * 
	 * 
	 * @param clientMinorVer要设置的
	 *            4Bit，主版本内的次版本, 3-->v 11.3.12
	 */
	public void setClientMinorVer(int clientMinorVer) {
		this.clientMinorVer = clientMinorVer;
	}


	/**
	 * 获取8Bit，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 * 
	 * 
	 * @return clientCompiledNo
	 */
	public int getClientCompiledNo() {
		return clientCompiledNo;
	}


	/**
	 * 设置8Bit，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 * 
	 * 
	 * @param clientCompiledNo要设置的
	 *            8Bit，客户端编译序号，序号累计，同一主/次版本中升级必须递增该数
	 */
	public void setClientCompiledNo(int clientCompiledNo) {
		this.clientCompiledNo = clientCompiledNo;
	}

}
