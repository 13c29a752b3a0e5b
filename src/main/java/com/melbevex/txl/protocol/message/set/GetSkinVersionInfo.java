package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 
 * @Title: GetSkinVersionInfo.java
 * @Package com.melbevex.txl.protocol.message.set
 * @Description: 皮肤版本信息
 */
public class GetSkinVersionInfo implements MessageConstant, Serializable{

	/**
	 * Keep this fixed so serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = 1992496938415272784L;
	private short skinVersion;// 皮肤版本信息
	private String skinName;//最大50字节 皮肤包名称
	private String previewUrl;// 最大200字节 皮肤包预览图保存路径
	private String downloadUrl;// 最大200字节 皮肤包下载地址
	private String fileName;//最大200字节 皮肤包文件名称
	private long fileLength;// 皮肤包文件大小
	private String fontColor;// 皮肤字体颜色
	
	
	/**
	 * @Title: readBody 
	 * @Description: 从buffer的offSet处读取皮肤版本信息，offSet随之后移
	 * @param buffer
	 * @param offSet
	 * @return void 返回类型
	 */
	public void readBody(byte[] buffer, OffSet offSet){
		
		// Reads from the caller's offset and leaves it just past this entry, so several entries
		// can be decoded one after another from one response buffer. Order is version (2 bytes),
		// name ≤50, preview ≤200, download ≤200, file name ≤200, length (8 bytes), font color ≤60.
		this.skinVersion=NetBits.getShort(buffer, offSet);
		this.skinName=NetBits.getString_MaxLen(buffer, offSet, 50, (byte) 0x00);
		this.previewUrl=NetBits.getString_MaxLen(buffer, offSet, 200, (byte) 0x00);
		this.downloadUrl=NetBits.getString_MaxLen(buffer, offSet, 200, (byte) 0x00);
		this.fileName=NetBits.getString_MaxLen(buffer, offSet, 200, (byte) 0x00);
		this.fileLength=NetBits.getLong(buffer, offSet);
		// fontColor's limit is 60 here and in writeBody and getData_Length. All three must change
		// together.
		this.fontColor=NetBits.getString_MaxLen(buffer, offSet, 60, (byte) 0x00);
		
	}

	/**
	 * @Title: writeBody 
	 * @Description: 将皮肤版本信息写入新的字节数组
	 * @return byte[] 编码后的字节
	 */
	public byte[] writeBody(){
		
		// Encodes into its own buffer starting at 0, and the caller copies it into the message.
		// The buffer size must therefore equal getData_Length exactly.
		byte[] buffer = new byte[this.getData_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(buffer, offset, skinVersion);
		NetBits.putString_MaxLen(buffer, offset, this.skinName, 50, (byte) 0x00);
		NetBits.putString_MaxLen(buffer, offset, this.previewUrl, 200, (byte) 0x00);
		NetBits.putString_MaxLen(buffer, offset, this.downloadUrl, 200, (byte) 0x00);
		NetBits.putString_MaxLen(buffer, offset, this.fileName, 200, (byte) 0x00);
		NetBits.putLong(buffer, offset, this.fileLength);
		NetBits.putString_MaxLen(buffer, offset, this.fontColor, 60, (byte) 0x00);
		return buffer;
	}
	
	/**
	 * 
	 * @Title: getData_Length
	 * @Description: 返回
	 * @return int 皮肤版本信息占用的字节数(有变长字符串)
	 */
	public int getData_Length(){
		// The fixed parts are 2 (skinVersion) and 8 (fileLength). Each string uses the same limit
		// as readBody and writeBody.
		return 2+NetBits.getUnfixedStringLen(this.skinName, 50) + NetBits.getUnfixedStringLen(this.previewUrl, 200) + NetBits.getUnfixedStringLen(this.downloadUrl, 200)+ NetBits.getUnfixedStringLen(this.fileName, 200) + 8+NetBits.getUnfixedStringLen(this.fontColor, 60);
			
	}

	/**
	 * @return the skinVersion
	 */
	public short getSkinVersion() {
		return skinVersion;
	}

	/**
	 * @param skinVersion the skinVersion to set
	 */
	public void setSkinVersion(short skinVersion) {
		this.skinVersion = skinVersion;
	}

	/**
	 * @return the skinName
	 */
	public String getSkinName() {
		return skinName;
	}

	/**
	 * @param skinName the skinName to set
	 */
	public void setSkinName(String skinName) {
		this.skinName = skinName;
	}

	/**
	 * @return the previewUrl
	 */
	public String getPreviewUrl() {
		return previewUrl;
	}

	/**
	 * @param previewUrl the previewUrl to set
	 */
	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	/**
	 * @return the downloadUrl
	 */
	public String getDownloadUrl() {
		return downloadUrl;
	}

	/**
	 * @param downloadUrl the downloadUrl to set
	 */
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @return the fileLength
	 */
	public long getFileLength() {
		return fileLength;
	}

	/**
	 * @param fileLength the fileLength to set
	 */
	public void setFileLength(long fileLength) {
		this.fileLength = fileLength;
	}

	/**
	 * @return the fontColor
	 */
	public String getFontColor() {
		return fontColor;
	}

	/**
	 * @param fontColor the fontColor to set
	 */
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	@Override
	public String toString() {
		
		StringBuffer bf = new StringBuffer();
		bf.append("(");
		bf.append("skinVersion=").append(this.skinVersion).append(";");
		bf.append("skinName=").append(this.skinName).append(";");
		bf.append("previewUrl=").append(this.previewUrl).append(";");
		bf.append("downloadUrl=").append(this.downloadUrl).append(";");
		bf.append("fileName=").append(this.fileName).append(";");
		bf.append("fileLength=").append(this.fileLength).append(";");
		bf.append("fontColor=").append(this.fontColor).append(";");
		bf.append(")");
		return bf.toString();
	}

	
}
