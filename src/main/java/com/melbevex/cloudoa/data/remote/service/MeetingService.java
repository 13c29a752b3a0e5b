/*
 * Manages video meetings: creating instant or scheduled ones, listing, reading, updating and
 * deleting them, and fetching a meeting token.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.meeting.CreateVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.GetVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MeetingService {

    /**
     * Instant and scheduled creation, update and delete all send CreateVideoMeetingReq, so that
     * one type must carry whatever each path needs; only the path tells the server which action to
     * run.
     */
    @POST("/externalapplication/cloudVideo/instantMeeting/mobile/create.action")
    Observable<BaseResp> createInstantMeeting(@Body CreateVideoMeetingReq req);

    @POST("/externalapplication/cloudVideo/scheduledMeeting/mobile/create.action")
    Observable<BaseResp> createScheduledMeeting(@Body CreateVideoMeetingReq req);

    /**
     * The list takes a raw PageReq but returns a plain List, so no PageResult paging data comes
     * back with it.
     */
    @POST("/externalapplication/cloudVideo/meetingList/mobile/get.action")
    Observable<BaseResp<List<VideoMeetingResp>>> getMeetingList(@Body PageReq req);

    @POST("/externalapplication/cloudVideo/meetingInformation/mobile/get.action")
    Observable<BaseResp<VideoMeetingResp>> getMeetingInfo(@Body GetVideoMeetingReq req);

    @POST("/externalapplication/cloudVideo/meetingInformation/mobile/update.action")
    Observable<BaseResp> updateMeetingInformation(@Body CreateVideoMeetingReq req);

    @POST("/externalapplication/cloudVideo/meetingInformation/mobile/delete.action")
    Observable<BaseResp> deleteMeetingInformation(@Body CreateVideoMeetingReq req);

    /**
     * This is a bodiless POST, and the token arrives as a String payload.
     */
    @POST("/externalapplication/cloudVideo/token/mobile/get.action")
    Observable<BaseResp<String>> getMeetingToken();
}
