/*
 * Describes one entry with an id, a name, a file id and a select flag.
 */
package com.melbevex.cloudoa.dto.ocr;

/**
 * 识别记录<br/>
 */
public class OcrListResp {

    private String id;
    private String name;
    private String fileId;
    /**
     * Not tied to the other fields. It defaults to false and changes only through setSelect.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
