package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import com.solsatra.android.GAND.GloftM5SS.installer.GameInstaller;
import com.solsatra.android.GAND.GloftM5SS.installer.utils.ArchiveEntryInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipFile
{
    /**
     * Any exception ends extraction silently; entries already written stay on disk, and the
     * archive and the file being written are closed.
     */
    public static void extract(String paramString1, String paramString2)
    {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(paramString1)))
        {
            byte[] arrayOfByte = new byte[1024];
            for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = zipInputStream.getNextEntry())
            {
                String str = entry.getName();
                File localFile = new File(str);
                String parentDir = localFile.getParent();
                if ((parentDir == null) && (localFile.isDirectory())) break;
                // Entries that resolve outside the destination, such as "../x", are skipped.
                if (!isInside(paramString2 + "/", paramString2 + "/" + str))
                {
                    zipInputStream.closeEntry();
                    continue;
                }
                // A folder entry is made as a folder, and each file gets its parent folders.
                if (entry.isDirectory())
                {
                    new File(paramString2 + "/" + str).mkdirs();
                    continue;
                }
                new File(paramString2 + "/" + str).getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(paramString2 + "/" + str))
                {
                    int j;
                    while ((j = zipInputStream.read(arrayOfByte, 0, 1024)) >= 0){
                        fos.write(arrayOfByte, 0, j);
                    }
                }
                zipInputStream.closeEntry();
            }
        }
        catch (Exception localException)
        {
        }
    }

    /**
     * Returns true only when every entry is written and the archive is deleted; on any exception
     * it returns false and the archive stays.
     */
    public static boolean unZip(ArchiveEntryInfo zipEntryInfo, String newParentDir) {

        String archiveName = zipEntryInfo.getArchiveName();
        // A folder ".\data\a" becomes "data/a/".
        String newName = zipEntryInfo.getFolder().replace(".\\\\", "").replace(".\\", "").replace("\\", "/") + "/";
        boolean bool = false;
        // Closing the archive also closes the entry streams it opened.
        try (java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(newParentDir + "/" + newName + archiveName)) {

            Enumeration enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {

                zipEntry = (ZipEntry) enumeration.nextElement();
                // A folder entry is made by mkdirs below; as a file it would block its entries.
                if (zipEntry.isDirectory()) continue;
                int j;
                String str1;
                // native libraries go to the libs folder, everything else next to the archive
                if (zipEntry.getName().endsWith(".so")) {

                    // Native libraries are registered only when their path stays inside LIBS_PATH.
                    str1 = GameInstaller.LIBS_PATH + zipEntry.getName();
                    if (!isInside("" + GameInstaller.LIBS_PATH, str1)) {
                        continue;
                    }
                    GameInstaller.addNativeLib(zipEntry.getName());
                } else {
                    str1 = newParentDir + "/" + newName + zipEntry.getName();
                    if (!isInside(newParentDir + "/" + newName, str1)) {
                        continue;
                    }
                }
                File newFile = new File(str1);
                File parentDir = new File(newFile.getParent());
                parentDir.mkdirs();

                // An existing file is deleted and recreated empty before its content is written.
                if (newFile.exists()) newFile.delete();
                newFile.createNewFile();

                if (str1.endsWith(".so")) {

                    // The library is made executable while still empty, before its bytes are
                    // copied in.
                    GameInstaller.makeLibExecutable(str1);
                }

                byte[] arrayOfByte = new byte[16384];

                try (BufferedInputStream textZipInputStream = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                        FileOutputStream fos = new FileOutputStream(str1);
                        BufferedOutputStream bos = new BufferedOutputStream(fos, arrayOfByte.length)) {
                    while (true) {
                        j = textZipInputStream.read(arrayOfByte, 0, arrayOfByte.length);
                        if (j == -1) {
                            break;
                        }
                        bos.write(arrayOfByte, 0, j);
                    }
                    bos.flush();
                }
            }
            new File(newParentDir + "/" + newName + archiveName).delete();
            bool = true;
        }
        catch (IOException ioException)
        {
        }
        catch (Exception exception)
        {
        }
        return bool;
    }

    /**
     * Canonical paths resolve ".." and symlinks. The trailing separator keeps "/data/app2" from
     * matching base "/data/app".
     */
    private static boolean isInside(String baseDir, String path) throws IOException {
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }


}
