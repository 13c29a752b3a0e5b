/*
 * Groups the location-track endpoints: start, add position, read progress, stop, list tracks and
 * list one track's positions. Each method is an independent POST, and nothing in the interface
 * ties a position to a started track except the fields inside the request objects.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.attendance.track.AttendTrackPosition;
import com.melbevex.cloudoa.dto.attendance.track.GetTrackResp;
import com.melbevex.cloudoa.dto.attendance.track.TrackDetailReq;
import com.melbevex.cloudoa.dto.attendance.track.TrackListReq;
import com.melbevex.cloudoa.dto.attendance.track.TrackListResp;
import com.melbevex.cloudoa.dto.attendance.track.TrackPositionAddReq;
import com.melbevex.cloudoa.dto.attendance.track.TrackStartReq;
import com.melbevex.cloudoa.dto.attendance.track.TrackStartResp;
import com.melbevex.cloudoa.dto.attendance.track.TrackStopReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AttendanceTrackService {

    @POST("/attendance/mobile/track/list.action")
    Observable<BaseResp<PageResult<TrackListResp>>> getTrackList(@Body PageReq<TrackListReq> req);

    @POST("/attendance/mobile/track/position/add.action")
    Observable<BaseResp> addTrackPosition(@Body TrackPositionAddReq req);

    @POST("/attendance/mobile/track/progress/get.action")
    Observable<BaseResp<GetTrackResp>> getTrack();

    /**
     * Stopping a track uses the "set" path rather than a delete path, and its reply has no typed
     * payload.
     */
    @POST("/attendance/mobile/track/set.action")
    Observable<BaseResp> stopTrack(@Body TrackStopReq req);

    /**
     * The start reply has its own type, TrackStartResp, separate from the progress reply
     * GetTrackResp.
     */
    @POST("/attendance/mobile/track/add.action")
    Observable<BaseResp<TrackStartResp>> startTrack(@Body TrackStartReq req);

    /**
     * Positions come back as a plain List rather than a PageResult, so this reply carries no
     * paging envelope.
     */
    @POST("/attendance/mobile/track/position/list.action")
    Observable<BaseResp<List<AttendTrackPosition>>> getTrackDetail(@Body TrackDetailReq req);

    /**
     * The count comes back as a boxed Integer, so unboxing it without a null check throws if the
     * reply carries no value.
     */
    @POST("/attendance/mobile/track/checkIn/count/get.action")
    Observable<BaseResp<Integer>> getTrackCount();
}
