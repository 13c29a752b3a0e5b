/*
 * Maps a file name or URL to a message file category by its extension. Each category carries a
 * string code from "0" to "4" and a Chinese description. getFileTypeEnum takes the text after the
 * last dot, upper-cases it and checks it against the picture, document, video and audio lists in
 * that order, so the first list that holds the suffix wins. Anything unmatched falls back to
 * OTHER.
 */
package com.melbevex.cloudoa.constans;

import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.StringUtils;

public enum MessageFileTypeEnum {
    OTHER("0", "其他类型"), IMAGE("1", "图片"), VIDEO("2", "视频"), DOC("3", "文档"), AUDIOS("4", "音乐");

    private String type;

    private String desc;

    private MessageFileTypeEnum(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    private static String[] pics = new String[]{"JPEG", "JPG", "PNG", "GIF", "TIFF", "BMP", "DWG", "PSD", "PDF"};
    private static String[] docs = new String[]{"VCF", "TXT", "RTF", "XML", "EML", "DBX", "PST", "XLS", "XLSX", "VSD", "DOCX", "MDB", "WPS", "WPD", "EPS", "PDF", "QDF", "PWL", "ZIP", "RAR", "MF", "CHM", "DOC", "PPT", "PPTX"};
    private static String[] videos = new String[]{"AVI", "RAM", "RM", "MPG", "MOV", "ASF", "MP4", "FLV", "MID"};
    private static String[] audios = new String[]{"WAV", "MP3", "AMR"};

    /**
     * 根据文件名获取文件类型
     *
     * @param url 文件名
     * @return type
     */
    public static MessageFileTypeEnum getFileTypeEnum(String url) {
        if (StringUtils.isTrimEmpty(url)) {
            return OTHER;
        }
        // With no dot, lastIndexOf returns -1, so the whole string is used: "readme" becomes
        // "README" and ends as OTHER. "a.b.mp4" yields "MP4", hence VIDEO, and "photo." yields an
        // empty suffix, which also returns OTHER.
        String postfix = url.substring(url.lastIndexOf(".") + 1).toUpperCase();
        if (StringUtils.isTrimEmpty(postfix)) {
            return OTHER;
        }
        if (ArrayUtils.contains(pics, postfix)) {
            return IMAGE;
        }
        if (ArrayUtils.contains(docs, postfix)) {
            return DOC;
        }
        if (ArrayUtils.contains(videos, postfix)) {
            return VIDEO;
        }
        if (ArrayUtils.contains(audios, postfix)) {
            return AUDIOS;
        }
        return OTHER;
    }

}
