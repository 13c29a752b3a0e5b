/*
 * Backs up contacts to the server and reads them back. Both calls are POSTs, and recovery sends no
 * body and returns a list of PhoneRecover records.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.contact.BackupReq;
import com.melbevex.cloudoa.dto.contact.PhoneRecover;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactsService {

    @POST("/externalapplication/mobileContacts/backup.action")
    Observable<BaseResp> backup(@Body BackupReq req);

    @POST("/externalapplication/mobileContacts/recovery.action")
    Observable<BaseResp<List<PhoneRecover>>> recovery();
}
