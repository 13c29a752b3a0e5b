/*
 * Flags which media a conference uses (audio, video, HD video and data), each held as an
 * independent boolean; ConfParticularInfo carries it as stConferenceType. Nothing makes the flags
 * agree, so HD video can be true while video is false.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 会议类型结构定义
//-----------------------------------------------------------------------------

public class ConferenceType implements Serializable{

	private static final long serialVersionUID = 1L;
	// 是否为音频类型
	private boolean bAudio;
	// 是否为视频类型
	private boolean bVideo;
	// 是否为高清视频类型
	private boolean bHDVideo;
	// 是否为数据类型
	private boolean bData;

	public ConferenceType() {
	}

	/**
	 * Sets all four flags in one call, in the order audio, video, HD video, data; for example
	 * (true, false, false, true) gives an audio conference with data.
	 */
	public ConferenceType(boolean bAudio, boolean bVideo, boolean bHDVideo,
			boolean bData) {
		this.bAudio = bAudio;
		this.bVideo = bVideo;
		this.bHDVideo = bHDVideo;
		this.bData = bData;
	}

	public boolean getBAudio() {
		return bAudio;
	}

	public void setbAudio(boolean bAudio) {
		this.bAudio = bAudio;
	}

	public boolean getBVideo() {
		return bVideo;
	}

	public void setbVideo(boolean bVideo) {
		this.bVideo = bVideo;
	}

	public boolean getBHDVideo() {
		return bHDVideo;
	}

	public void setbHDVideo(boolean bHDVideo) {
		this.bHDVideo = bHDVideo;
	}

	public boolean getBData() {
		return bData;
	}

	public void setbData(boolean bData) {
		this.bData = bData;
	}
}
