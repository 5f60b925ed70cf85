/*
 * Provides file and stream helpers for the resource code: reading and writing a whole file as
 * text, creating a file with its parent directories, closing streams without throwing, and
 * extracting a zip archive into a directory. The read and write helpers report failure by
 * returning null or false and printing the stack trace instead of throwing. Only unzip passes an
 * IOException on to its caller.
 */
package cn.lanratra.sdk.common;

import androidx.annotation.Keep;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TiUtils {

    public static boolean isBlank(String str) {
        // Whitespace-only strings count as blank, e.g. "  " is blank and " a " is not.
        return str == null || str.trim().length() == 0;
    }

    public static String readFileText(File file, String encoding) {
        BufferedReader reader = null;
        if (file == null) {
            return null;
        }
        try {
            StringBuilder builder = new StringBuilder();
            // A blank encoding falls back to the platform default charset; an unknown encoding
            // name throws an IOException subclass, so the method returns null.
            reader = isBlank(encoding) ? new BufferedReader(new InputStreamReader(new FileInputStream(file))) : new BufferedReader(new InputStreamReader(new FileInputStream(file), encoding));
            String source;
            while ((source = reader.readLine()) != null) {
                // readLine strips each line end, so "\n", "\r" and "\r\n" all come back as "\r\n".
                builder.append(source).append("\r\n");
            }
            // drop the trailing line separator
            if (builder.length() >= 2) {
                // Example: "a\nb\n" reads as lines "a" and "b", builds "a\r\nb\r\n" and returns
                // "a\r\nb"; an empty file returns "", so whether the file ended in a line break is
                // lost.
                builder.delete(builder.length() - 2, builder.length());
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(reader);
        }
        return null;
    }


    public static boolean writeFileText(File file, String content, boolean append) {
        if (file == null || content == null) {
            return false;
        }

        // createFile makes any missing parent directories and fails when the path names a
        // directory.
        if (!createFile(file)) {
            return false;
        }

        BufferedWriter writer = null;
        try {
            // With append false the FileWriter empties the file before writing; closing it in
            // finally flushes the buffered text.
            writer = new BufferedWriter(new FileWriter(file, append));
            writer.write(content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(writer);
        }
        return false;
    }

    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path counts as success only if it is a regular file, so a directory
            // gives false.
            return file.isFile();
        }

        // getParentFile is null for a bare relative name, which ensureDirectory treats as failure,
        // so such a file is never created.
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }

        try {
            // createNewFile returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean ensureDirectory(File dir) {
        // Null gives false, an existing path must be a directory, and otherwise mkdirs creates it
        // along with all missing parents.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static void closeQuietly(Closeable... closeable) {
        if (closeable == null) {
            return;
        }

        // Each non-null item is closed in turn and a failure is only printed, so one failing close
        // does not stop the rest.
        for (Closeable temp : closeable) {
            if (temp != null) {
                try {
                    temp.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Keep
    public static void unzip(File zipFile, File targetDirectory) throws IOException {
        unzip(new FileInputStream(zipFile), targetDirectory);
    }

    @Keep
    public static void unzip(InputStream is, File targetDirectory) throws IOException {
        ZipInputStream zis = new ZipInputStream(is);
        ZipEntry ze;
        int count;
        byte[] buffer = new byte[8192];
        // Canonical paths resolve "..", "." and symbolic links, so the check below compares real
        // locations.
        String targetPath = targetDirectory.getCanonicalPath();
        // Adding the separator keeps a sibling such as "/data/out2" from passing as inside
        // "/data/out".
        String targetPrefix = targetPath.endsWith(File.separator) ? targetPath : targetPath + File.separator;
        try {
            while ((ze = zis.getNextEntry()) != null) {
                File file = new File(targetDirectory, ze.getName());
                String filePath = file.getCanonicalPath();
                // An entry named "../x" resolves outside the target and stops the extraction with
                // an IOException; files written for earlier entries stay on disk.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPrefix)) {
                    throw new IOException("Zip entry is outside of the target directory: " + ze.getName());
                }
                if (!ze.isDirectory()) {
                    File dir = file.getParentFile();
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // A file already at the entry's path is overwritten.
                    FileOutputStream fout = new FileOutputStream(file);
                    try {
                        // read returns -1 at the end of the current entry, not of the archive, so
                        // each file gets only its own bytes.
                        while ((count = zis.read(buffer)) != -1) {
                            fout.write(buffer, 0, count);
                        }
                    } finally {
                        fout.close();
                    }
                } else {
                    file.mkdirs();
                }
                // closeEntry skips any unread data of this entry before getNextEntry moves on.
                zis.closeEntry();
            }
        } finally {
            // Closing the zip stream also closes the stream it reads, so unzip(File) lets go of
            // its file.
            zis.close();
        }
    }
}
