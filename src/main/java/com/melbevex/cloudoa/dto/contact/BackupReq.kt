package com.melbevex.cloudoa.dto.contact

//备份通讯录请求数据类
data class BackupReq(
    //fileId文件ID
    var fileId: String,
    //联系人数量
    var contactsCount: String
)
