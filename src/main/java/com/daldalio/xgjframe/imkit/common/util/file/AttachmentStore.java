/*
 * Copies a file or a stream to a destination path and creates missing parent directories. It
 * returns the number of bytes written, or -1 on failure. The path-based copy opens the source and
 * passes it to the stream-based copy, which always closes the stream it is given.
 */
package com.daldalio.xgjframe.imkit.common.util.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 附件文件的存取
 */
public class AttachmentStore {

    /**
     * 复制文件，目标目录不存在时创建
     *
     * @return 复制的字节数，失败返回-1
     */
    public static long copy(String srcPath, String dstPath) {
        if (TextUtils.isEmpty(srcPath) || TextUtils.isEmpty(dstPath)) {
            return -1;
        }
        File src = new File(srcPath);
        if (!src.isFile()) {
            return -1;
        }
        // Opening the output would truncate a file copied onto itself. The same absolute path
        // therefore returns the current length without writing.
        if (src.getAbsolutePath().equals(new File(dstPath).getAbsolutePath())) {
            return src.length();
        }
        try {
            // A source that cannot be opened throws FileNotFoundException, an IOException, so it
            // also yields -1.
            return copy(new FileInputStream(src), dstPath);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * 把输入流写入文件（流会被关闭），失败时删除写了一半的文件
     *
     * @return 写入的字节数，失败返回-1
     */
    public static long copy(InputStream in, String dstPath) {
        File dst = new File(dstPath);
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            // If the directory still cannot be made, opening the output throws and the method
            // returns -1.
            parent.mkdirs();
        }
        long total = 0;
        OutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks. An empty stream writes an empty file and returns 0.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                total += len;
            }
            out.flush();
            return total;
        } catch (IOException e) {
            // Deletes the partly written file, so a failed copy leaves nothing at dstPath.
            dst.delete();
            return -1;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
