package com.melbevex.cloudoa.constans;

/**
 * 文件的类型
 */

public enum FileTypesEnum {
    /***
     * 图片类型
     */
    JPEG, JPG, PNG, GIF, TIFF, BMP, DWG, PSD, PDF,
    /***
     * 文档类型
     */
    VCF, TXT, RTF, XML, EML, DBX, PST, XLS, XLSX, VSD, DOCX, MDB, WPS, WPD, EPS, QDF, PWL, ZIP, RAR, MF, CHM, DOC, PPT, PPTX,
    /***
     * 视频类型
     */
    AVI, RAM, RM, MPG, MOV, ASF, MP4, FLV, MID,
    /***
     * 音乐类型
     */
    WAV, MP3, AMR
}
