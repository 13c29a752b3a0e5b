/*
 * Pairs a file id with a type string. Both are stored as given and may be null.
 */
package com.melbevex.cloudoa.dto.ocr;

/**
 * 上传识别图片<br/>
 */
public class UploadOcrImage {

    private String fileId;
    private String type;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
