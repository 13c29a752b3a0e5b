/*
 * Request to add an uploaded file: its file id, file name, parent id and an owner type string.
 */
package com.melbevex.cloudoa.dto.file;

/**
 * 添加文件<br/>
 */
public class UploadFileReq {

    private String fileId;
    private String fileName;
    private String fileParentId;
    /**
     * A free string; no allowed values are defined in this class.
     */
    private String ownerType;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileParentId() {
        return fileParentId;
    }

    public void setFileParentId(String fileParentId) {
        this.fileParentId = fileParentId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }
}
