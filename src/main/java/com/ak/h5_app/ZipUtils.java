/*
 * Extracts every entry of a zip file under an output directory, creating folders as needed. Any
 * entry whose resolved path falls outside that directory makes it throw IOException. Extraction
 * stops at the first such entry or read error, and files already written stay in place.
 */
package com.ak.h5_app;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {
    /**
     * outPathString is joined by plain concatenation, so it must end with a separator;
     * DataDownloadThread passes dataDir plus "/".
     */
    public static int unzip(String zipFileString, String outPathString)
            throws IOException {
        File f = new File(zipFileString);
        try (ZipFile zipfile = new ZipFile(f)) {
            Enumeration<? extends ZipEntry> entries = zipfile.entries();
            byte[] buf = new byte[1024];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (entry.isDirectory()) {
                    Log.d("upZipFile", "ze.getName() = " + entry.getName());
                    String str = outPathString + entry.getName();
                    // Directory names are re-decoded by reading their Latin-1 bytes as UTF-8; file
                    // names below use the entry name unchanged.
                    str = new String(str.getBytes("8859_1"), "UTF-8");
                    Log.d("upZipFile", "str = " + str);
                    // resolveInside compares canonical paths, so an entry such as ../x that climbs
                    // out of the base is rejected before any folder is made.
                    File f2 = resolveInside(outPathString, str);
                    f2.mkdirs();
                    continue;
                } else {
                    Log.d("upZipFile", "ze.getName() = " + entry.getName());
                    File target = resolveInside(outPathString, outPathString + entry.getName());
                    // Parent folders are created for every file, since a zip need not list
                    // directory entries before the files inside them.
                    target.getParentFile().mkdirs();
                    try (OutputStream os = new BufferedOutputStream(
                            new FileOutputStream(target));
                         InputStream is = new BufferedInputStream(zipfile.
                            getInputStream(entry))) {
                        int readLen;
                        // Copies in 1024-byte chunks through the single buffer shared by all
                        // entries.
                        while ((readLen = is.read(buf, 0, 1024)) != -1) {
                            os.write(buf, 0, readLen);
                        }
                    }
                }
            }
        }
        Log.d("upZipFile", "finishssssssssssssssssssss");
        // Returns 0 whenever it completes; failures surface only as exceptions.
        return 0;
    }

    private static File resolveInside(String basePath, String path) throws IOException {
        // getCanonicalPath resolves .. segments and symbolic links, so the comparison uses real
        // locations.
        String base = new File(basePath).getCanonicalPath();
        File target = new File(path).getCanonicalFile();
        // The trailing separator stops a sibling such as /data2 from matching base /data by plain
        // prefix.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        // The base itself is allowed, so an entry that resolves to the output root passes.
        if (!target.getPath().equals(base) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Zip entry outside target directory: " + path);
        }
        return target;
    }

}
