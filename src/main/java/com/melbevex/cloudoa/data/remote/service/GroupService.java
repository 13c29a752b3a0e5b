/*
 * Defines group chat endpoints for creating, renaming, membership, deleting, quitting, listing,
 * searching and notices. It also covers complaint reasons and complaint submission, which sit
 * under a separate operator-platform path. Every call is a POST that returns a cold Observable.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.group.AddGroupNoticeReq;
import com.melbevex.cloudoa.dto.group.CreateGroupReq;
import com.melbevex.cloudoa.dto.group.GetGroupReq;
import com.melbevex.cloudoa.dto.group.GroupAddUserReq;
import com.melbevex.cloudoa.dto.group.GroupNoticeResp;
import com.melbevex.cloudoa.dto.group.GroupReasonReq;
import com.melbevex.cloudoa.dto.group.GroupReasonResp;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.group.SearchGroupReq;
import com.melbevex.cloudoa.dto.group.UpdateGroupNameReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GroupService {

    @POST("/message/group/add.action")
    Observable<BaseResp> createGroup(@Body CreateGroupReq req);

    @POST("/message/group/get.action")
    Observable<BaseResp<GroupResp>> getGroup(@Body GetGroupReq req);

    @POST("/message/group/name/set.action")
    Observable<BaseResp> updateGroupName(@Body UpdateGroupNameReq req);

    /**
     * addUser and deleteUser take the same GroupAddUserReq, so only the path decides whether
     * members are added or removed.
     */
    @POST("/message/group/user/add.action")
    Observable<BaseResp> addUser(@Body GroupAddUserReq req);

    @POST("/message/group/user/delete.action")
    Observable<BaseResp> deleteUser(@Body GroupAddUserReq req);

    /**
     * Delete, quit, get and the notice read all take GetGroupReq, so that one request type
     * identifies the group for each of them.
     */
    @POST("/message/group/delete.action")
    Observable<BaseResp> deleteGroup(@Body GetGroupReq req);

    @POST("/message/group/user/quit.action")
    Observable<BaseResp> quitGroup(@Body GetGroupReq req);

    /**
     * PageReq is raw here, so no filter type is checked at compile time, unlike the typed PageReq
     * used in AssetService.
     */
    @POST("/message/group/list.action")
    Observable<BaseResp<PageResult<GroupResp>>> getGroupList(@Body PageReq req);

    /**
     * Search replies with a plain List of groups, while getGroupList wraps them in a PageResult.
     */
    @POST("/message/group/search.action")
    Observable<BaseResp<List<GroupResp>>> searchGroupList(@Body SearchGroupReq req);

    @POST("/message/group/notice/get.action")
    Observable<BaseResp<GroupNoticeResp>> getGroupNotice(@Body GetGroupReq req);

    /**
     * Adding a notice returns the stored notice in the same type that getGroupNotice reads.
     */
    @POST("/message/group/notice/add.action")
    Observable<BaseResp<GroupNoticeResp>> addGroupNotice(@Body AddGroupNoticeReq req);

    /**
     * Both reason lists take a raw PageReq but reply with a plain List rather than a PageResult.
     */
    @POST("/operatorplatform/complain/reason/group/list.action")
    Observable<BaseResp<List<GroupReasonResp>>> groupReasonList(@Body PageReq req);

    @POST("/operatorplatform/complain/reason/user/list.action")
    Observable<BaseResp<List<GroupReasonResp>>> groupUserReasonList(@Body PageReq req);

    /**
     * Submits a complaint built from GroupReasonReq; the reply reuses GroupReasonResp, the same
     * type the reason lists return.
     */
    @POST("/operatorplatform/complain/add.action")
    Observable<BaseResp<GroupReasonResp>> putSuggest(@Body GroupReasonReq req);
}
