/*
 * Keeps a local copy of the banned-words file fresh. initSensitiveFilter returns at once when the
 * file exists and is younger than the configured maximum age. Otherwise it asks the server for the
 * file's address, resolves it with ServerHost, downloads it, and saves it off the main thread.
 * save writes a temporary file and renames it over the old one, so a failed download or write
 * leaves the previous list in place.
 */
package com.daldalio.xgjframe.util.sensitive;

import android.content.Context;
import android.util.Log;

import com.daldalio.xgjframe.entity.BaseResponse;
import com.daldalio.xgjframe.frame.AppFrame;
import com.daldalio.xgjframe.network.APIManager;
import com.daldalio.xgjframe.network.ApiService;
import com.daldalio.xgjframe.network.ServerHost;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * 敏感词库：文件超过FrameOptions.sensitiveFilterFileAvailableMaxTime（默认24小时）未更新时，
 * 向服务端取词库文件地址并下载，保存在应用files目录下 sensitive/banned_words.txt
 */
public class SensitiveFilterHelper {

    private static final String TAG = "SensitiveFilterHelper";
    private static final String BASE_URL = "https://appsrv.example/api/";
    private static final String FILE_DIR = "sensitive";
    private static final String FILE_NAME = "banned_words.txt";

    public static void initSensitiveFilter(Context context) {
        final File file = new File(new File(context.getFilesDir(), FILE_DIR), FILE_NAME);
        long maxTime = AppFrame.getInstance().getOptions().sensitiveFilterFileAvailableMaxTime;
        // Age is measured from lastModified. With a 24-hour limit, a file written 23 hours ago
        // skips the request and one written 25 hours ago triggers it.
        if (file.exists() && System.currentTimeMillis() - file.lastModified() < maxTime) {
            return;
        }
        final ApiService service = APIManager.getInstance().buildService(BASE_URL, ApiService.class);
        // Both network calls and save run on the io scheduler. Any error is only logged, and the
        // existing file is kept.
        service.getFilterWordsFileUrl()
                .map(BaseResponse::getData)
                .flatMap(url -> service.download(ServerHost.resolve(url)))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(body -> save(body, file),
                        throwable -> Log.e(TAG, "敏感词库更新失败: " + throwable.getMessage()));
    }

    /**
     * 先写临时文件，完整后替换旧词库
     */
    private static void save(ResponseBody body, File file) {
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File temp = new File(dir, FILE_NAME + ".tmp");
        // Copies in 4 KB chunks, so the whole file is never held in memory.
        try (InputStream is = body.byteStream(); OutputStream os = new FileOutputStream(temp)) {
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.e(TAG, "敏感词库保存失败", e);
            // The partial temp file is removed and the old list stays untouched.
            temp.delete();
            return;
        }
        if (!temp.renameTo(file)) {
            Log.e(TAG, "敏感词库替换失败");
            temp.delete();
        }
    }
}
