/*
 * Bodiless message: writes a zero-length body and ignores incoming body bytes.
 */
package com.melbevex.txl.protocol.message.fileupload;

public class EmptyBase extends FileUploadBase {

	public EmptyBase(int cmd) {
		super(cmd);
	}

	@Override
	protected byte[] writeBody() {
		return new byte[0];
	}

	@Override
	protected void readBody(byte[] bytes) {
		
	}

}
