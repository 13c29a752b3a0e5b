package com.melbevex.txl.protocol.message.im;

public class MsgBackOfflineResp extends Response {
	/**
	 * The array is stored and returned by reference.
	 */
	private int[] seqs;

	/**
	 * @return the seqs
	 */
	public int[] getSeqs() {
		return seqs;
	}

	/**
	 * @param seqs
	 *            the seqs to set
	 */
	public void setSeqs(int[] seqs) {
		this.seqs = seqs;
	}

}
