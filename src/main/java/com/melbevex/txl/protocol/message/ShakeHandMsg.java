/*
 * Builds and parses a fixed four-byte handshake frame of two shorts. readMsg fills the fields from
 * received bytes, advancing one shared offset. writeMsg always emits the same two constants
 * whatever the fields hold.
 */
package com.melbevex.txl.protocol.message;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ShakeHandMsg {
	private short protocol_Id;
    private short command_Id;

	public void readMsg(byte[] message) {
		OffSet offset = new OffSet(0);
		this.protocol_Id = NetBits.getShort(message, offset);
		this.command_Id = NetBits.getShort(message, offset);
	}

    public byte[] writeMsg() {
        // The buffer is sized by getData_Length, so it holds exactly the two shorts.
        byte[] message = new byte[this.getData_Length()];
        OffSet offset = new OffSet(0);
        NetBits.putShort(message, offset, (short) 0xA314);
        NetBits.putShort(message, offset, (short) 0x68);
        return message;
    }

	public short getCommand_Id() {
		return command_Id;
	}

	public short getProtocol_Id() {
		return protocol_Id;
	}

	public int getData_Length() {
		return 4;
	}
}
