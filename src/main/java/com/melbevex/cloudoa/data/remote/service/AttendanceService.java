/*
 * Maps attendance settings and check-in calls onto POST endpoints; every path begins with "/", so
 * Retrofit resolves it from the base URL's host root rather than appending it to the base path.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.attendance.AttendanceConfigReq;
import com.melbevex.cloudoa.dto.attendance.CheckConfigResp;
import com.melbevex.cloudoa.dto.attendance.CheckInListReq;
import com.melbevex.cloudoa.dto.attendance.CheckInListResp;
import com.melbevex.cloudoa.dto.attendance.CheckInReq;
import com.melbevex.cloudoa.dto.attendance.GetAttendanceConfigResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AttendanceService {

    /**
     * There is no body parameter, so Retrofit sends the POST with an empty body.
     */
    @POST("/attendance/mobile/user/attendConfig/get.action")
    Observable<BaseResp<CheckConfigResp>> getAttendConfig();

    /**
     * The reply is a raw BaseResp, which leaves any payload type unbound.
     */
    @POST("/attendance/mobile/attend/config/set.action")
    Observable<BaseResp> setAttendConfig(@Body AttendanceConfigReq req);

    /**
     * The check-in result comes back as a String payload inside BaseResp.
     */
    @POST("/attendance/mobile/checkIn/add.action")
    Observable<BaseResp<String>> addCheckIn(@Body CheckInReq req);

    @POST("/attendance/mobile/checkIn/list.action")
    Observable<BaseResp<CheckInListResp>> getCheckInList(@Body PageReq<CheckInListReq> req);

    /**
     * This is separate from getAttendConfig, with a different path and reply type, though both
     * send no body.
     */
    @POST("/attendance/mobile/checkIn/config/get.action")
    Observable<BaseResp<GetAttendanceConfigResp>> getCheckConfig();

}
