/*
 * Wraps a list of OCR record ids so that several records can be deleted in one request.
 */
package com.melbevex.cloudoa.dto.ocr;

import java.util.List;

/**
 * 用于批量删除OCR
 */
public class DeleteOcrReq {

    List<String> ocrIds;

    public List<String> getOcrIds() {
        return ocrIds;
    }

    public void setOcrIds(List<String> ocrIds) {
        this.ocrIds = ocrIds;
    }
}
