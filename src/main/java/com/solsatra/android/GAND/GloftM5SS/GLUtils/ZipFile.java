/*
 * Unpacks zip archives into folders. extract streams every entry of an archive under a target
 * folder. unZip opens an archive described by an ArchiveEntryInfo, sends native libraries to the
 * installer's libs folder and the rest beside the archive, then deletes the archive. Both use
 * isInside to skip any entry whose resolved path would land outside its target folder.
 */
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
    public static void extract(String zipPath, String destDir)
    {
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath)))
        {
            // One 1024-byte buffer is reused for every entry.
            byte[] buffer = new byte[1024];
            for (ZipEntry entry = zipInputStream.getNextEntry(); entry != null; entry = zipInputStream.getNextEntry())
            {
                String entryName = entry.getName();
                File entryFile = new File(entryName);
                String parentDir = entryFile.getParent();
                if ((parentDir == null) && (entryFile.isDirectory())) break;
                // Entries that resolve outside destDir are skipped, not treated as errors. For
                // example, "../x" with destDir /data/out resolves to /data/x and is passed over.
                if (!isInside(destDir + "/", destDir + "/" + entryName))
                {
                    zipInputStream.closeEntry();
                    continue;
                }
                // A folder entry is made as a folder, and each file gets its parent folders.
                if (entry.isDirectory())
                {
                    new File(destDir + "/" + entryName).mkdirs();
                    continue;
                }
                // Parent folders are made even when the archive has no folder entries for them.
                new File(destDir + "/" + entryName).getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(destDir + "/" + entryName))
                {
                    int count;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // loop copies exactly one entry.
                    while ((count = zipInputStream.read(buffer, 0, 1024)) >= 0){
                        fos.write(buffer, 0, count);
                    }
                }
                // Closing the entry skips any unread data so that getNextEntry starts at the
                // following entry.
                zipInputStream.closeEntry();
            }
        }
        catch (Exception e)
        {
        }
    }

    public static boolean unZip(ArchiveEntryInfo zipEntryInfo, String newParentDir) {

        String archiveName = zipEntryInfo.getArchiveName();
        // Normalises a backslash folder path. For example, .\data\sub loses its leading .\,
        // becomes data/sub, and gains a trailing slash to give data/sub/.
        String newName = zipEntryInfo.getFolder().replace(".\\\\", "").replace(".\\", "").replace("\\", "/") + "/";
        // Stays false on any exception. In that case the archive is kept, and entries already
        // written stay on disk.
        boolean success = false;
        // Closing the archive also closes the entry streams it opened.
        try (java.util.zip.ZipFile zipFile = new java.util.zip.ZipFile(newParentDir + "/" + newName + archiveName)) {

            Enumeration enumeration = zipFile.entries();
            ZipEntry zipEntry = null;
            while (enumeration.hasMoreElements()) {

                zipEntry = (ZipEntry) enumeration.nextElement();
                // A folder entry is made by mkdirs below; as a file it would block its entries.
                if (zipEntry.isDirectory()) continue;
                int count;
                String targetPath;
                // native libraries go to the libs folder, everything else next to the archive
                if (zipEntry.getName().endsWith(".so")) {

                    // The entry name is appended to GameInstaller.LIBS_PATH directly, with no
                    // separator added.
                    targetPath = GameInstaller.LIBS_PATH + zipEntry.getName();
                    if (!isInside("" + GameInstaller.LIBS_PATH, targetPath)) {
                        continue;
                    }
                    // The library is registered before its contents are written.
                    GameInstaller.addNativeLib(zipEntry.getName());
                } else {
                    targetPath = newParentDir + "/" + newName + zipEntry.getName();
                    if (!isInside(newParentDir + "/" + newName, targetPath)) {
                        continue;
                    }
                }
                File newFile = new File(targetPath);
                File parentDir = new File(newFile.getParent());
                parentDir.mkdirs();

                // An existing file is replaced, not appended to or kept.
                if (newFile.exists()) newFile.delete();
                newFile.createNewFile();

                if (targetPath.endsWith(".so")) {

                    // Permissions are set on the empty new file, before its contents are written.
                    GameInstaller.makeLibExecutable(targetPath);
                }

                // Each entry gets a new 16 KB buffer, matching the output buffer size.
                byte[] buffer = new byte[16384];

                try (BufferedInputStream entryIn = new BufferedInputStream(zipFile.getInputStream(zipEntry));
                        FileOutputStream fos = new FileOutputStream(targetPath);
                        BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length)) {
                    while (true) {
                        count = entryIn.read(buffer, 0, buffer.length);
                        if (count == -1) {
                            break;
                        }
                        bos.write(buffer, 0, count);
                    }
                    bos.flush();
                }
            }
            // The archive is deleted only after every entry has been extracted or skipped.
            new File(newParentDir + "/" + newName + archiveName).delete();
            // Set even when delete returned false, because File.delete reports failure through its
            // result, not through an exception.
            success = true;
        }
        catch (IOException ioException)
        {
        }
        catch (Exception exception)
        {
        }
        return success;
    }

    private static boolean isInside(String baseDir, String path) throws IOException {
        // Canonical paths resolve .. and symbolic links before the comparison. They can throw
        // IOException, which ends the loop in either caller.
        String base = new File(baseDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        // The added separator stops a sibling with a longer name from passing: with base
        // /data/app, /data/app2/x fails while /data/app/x passes.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }


}
