/*
 * Wraps file upload and download through the FileService obtained from
 * RetrofitUtils.getRetrofit(), returning RxJava Observables that subscribe on the io scheduler. An
 * upload sends the file as one multipart form part named "file", with its media type guessed from
 * the file name. A download returns an existing file at the target path without a request;
 * otherwise it writes the whole response body to that path. If that write fails, the partly
 * written file is deleted and the stream errors. No state is kept between calls.
 */
package com.melbevex.cloudoa.utils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.file.FileStorage;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class NetFileUtils {

    public static Observable<BaseResp<FileStorage>> uploadFile(File file) {
        return RetrofitUtils.getRetrofit()
                .create(FileService.class)
                .uploadFile(getFileMultipart(file))
                .subscribeOn(Schedulers.io());
    }

    public static List<MultipartBody.Part> getFileMultipart(File file) {
        // The media type comes only from the file name, so content is never inspected.
        RequestBody requestBody = RequestBody.create(guessMimeType(file.getName()), file);
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .build().parts();
    }

    // 下载，存放在下载文件夹
    public static Observable<File> downloadFile(String fileId, String fileName) {
        // A fileName containing separators would place the file in a subfolder.
        return downloadFilePath(fileId, FileConstants.FILE_DOWNLOAD_PATH + File.separator + fileName);
    }

    // 下载，自定义路径（文件已存在时直接返回）
    public static Observable<File> downloadFilePath(String fileId, final String filePath) {
        // Any file already at this path is returned as-is without a request, whatever file id
        // is given.
        if (FileUtils.isFileExists(filePath)) {
            return Observable.just(new File(filePath));
        }

        return RetrofitUtils.getRetrofit()
                .create(FileService.class)
                .download(fileId)
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, File>() {
                    @Override
                    public File apply(ResponseBody body) throws Exception {
                        File file = new File(filePath);
                        // body.bytes() holds the whole download in memory before writing.
                        if (!FileIOUtils.writeFileFromBytesByStream(file, body.bytes())) {
                            // Deleting the partial file stops a later call for the same path from
                            // returning it as a finished download.
                            file.delete();
                            throw new IOException("Failed to write file: " + filePath);
                        }
                        return file;
                    }
                });
    }

    private static MediaType guessMimeType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        // The lookup goes by extension after removing '#', so "a#b.pdf" is looked up as "ab.pdf".
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName.replace("#", ""));
        if (contentTypeFor == null) {
            // Unknown extensions fall back to a generic binary type, so the upload still gets a
            // valid media type.
            contentTypeFor = "application/octet-stream";
        }
        return MediaType.parse(contentTypeFor);
    }
}
