/*
 * Absolute paths on external storage, all built when the class loads from one root folder named
 * CloudOA. Each folder sits one level below that root, and both temp image files sit in the temp
 * folder. The constants only name paths; nothing here creates the folders.
 */
package com.melbevex.cloudoa.config;

import android.os.Environment;

import java.io.File;

/**
 * 文件路径<br/>
 * Every folder lies under the app's own folder on external storage.
 */
public class FileConstants {

    /**
     * Read once at class load: with a storage root of /sdcard, IMAGE_TEMP becomes
     * /sdcard/CloudOA/temp/image_temp.png.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "CloudOA";
    /** 图片 */
    public static final String IMAGE_PATH = ROOT_PATH + File.separator + "image";
    /** 临时图片文件夹 */
    public static final String IMAGE_TEMP_PATH = ROOT_PATH + File.separator + "temp";
    /** 拍照、选图、裁剪的临时图片 */
    public static final String IMAGE_TEMP = IMAGE_TEMP_PATH + File.separator + "image_temp.png";
    /** 临时图片的JPEG副本 */
    public static final String IMAGE_TEMP_JPEG = IMAGE_TEMP_PATH + File.separator + "image_temp.jpeg";
    /** 相机照片 */
    public static final String CAMERA_PATH = ROOT_PATH + File.separator + "camera";
    /** 视频 */
    public static final String VIDEO_PATH = ROOT_PATH + File.separator + "video";
    /** 录音临时文件 */
    public static final String AUDIO_TEMP_PATH = ROOT_PATH + File.separator + "audio";
    /** 下载的文件 */
    public static final String FILE_DOWNLOAD_PATH = ROOT_PATH + File.separator + "download";
    /** OCR识别结果 */
    public static final String OCR_DOWNLOAD_PATH = ROOT_PATH + File.separator + "ocr";
    /** 临时数据(通讯录备份等) */
    public static final String DATA_TEMP_PATH = ROOT_PATH + File.separator + "data";
}
