package com.melbevex.cloudoa.utils.file;

import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.dto.file.FileStorage;

import java.io.File;

/**
 * 下载文件的位置<br/>
 * A downloaded file is named "<id>_<name>", so two files of one name don't overwrite each other.
 */
public class FileDownloadUtils {

    public static String getFileName(FileStorage fileStorage) {
        return fileStorage.getId() + "_" + fileStorage.getName();
    }

    public static String getFileDownloadPath(FileStorage fileStorage) {
        return FileConstants.FILE_DOWNLOAD_PATH + File.separator + getFileName(fileStorage);
    }

    public static String getChatVideoFilePath(String id) {
        return FileConstants.VIDEO_PATH + File.separator + id + ".mp4";
    }
}
