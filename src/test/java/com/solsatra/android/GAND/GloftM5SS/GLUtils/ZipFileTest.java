/*
 * Builds zip files in a temporary folder and checks ZipFile.extract and ZipFile.unZip on them.
 * Each entry's content is its own name. Entries whose names climb out of the target with ../ must
 * not be written, and folders for nested entries must be created. unZip must put .so entries under
 * GameInstaller.LIBS_PATH as executable files and other data beside the archive, then remove the
 * archive.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatra.android.GAND.GloftM5SS.installer.GameInstaller;
import com.solsatra.android.GAND.GloftM5SS.installer.utils.ArchiveEntryInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ZipFileTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String name, String... entries) throws Exception {
        File file = new File(tmp.getRoot(), name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                // The content is the name itself, so each file's length equals its name's length,
                // e.g. "sub/three.txt" is 13 bytes and "two.txt" is 7.
                out.write(entry.getBytes());
            }
        }
        return file;
    }

    @Test
    public void extractMakesFoldersAndSkipsAnEntryOutsideTheFolder() throws Exception {
        File folder = tmp.newFolder("out");
        ZipFile.extract(zip("a.zip", "one.txt", "../evil.txt", "sub/", "sub/three.txt", "deep/four.txt", "two.txt").getPath(), folder.getPath());
        // Four top-level items are expected: one.txt, sub, deep (made for deep/four.txt although
        // the archive has no folder entry for it) and two.txt.
        assertEquals(4, folder.list().length);
        assertEquals(13, new File(folder, "sub/three.txt").length());
        assertTrue(new File(folder, "deep/four.txt").exists());
        assertEquals(7, new File(folder, "two.txt").length());
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
    }

    @Test
    public void unZipKeepsDataBesideTheArchiveAndLibrariesInLibsPath() throws Exception {
        // LIBS_PATH is static, so pointing it at a fresh folder inside tmp keeps this test's
        // libraries apart.
        GameInstaller.LIBS_PATH = tmp.newFolder("libs").getPath() + "/";
        zip("b.zip", "../evil.txt", "../evil.so", "sub/ok.so", "sub/ok.txt");
        assertTrue(ZipFile.unZip(new ArchiveEntryInfo("b.zip", "."), tmp.getRoot().getPath()));
        assertTrue(new File(tmp.getRoot(), "libs/sub/ok.so").canExecute());
        assertTrue(new File(tmp.getRoot(), "sub/ok.txt").exists());
        // A .so entry must land only under libs, never beside the archive, and ../evil.so must not
        // be written anywhere.
        assertFalse(new File(tmp.getRoot(), "sub/ok.so").exists() || new File(tmp.getRoot(), "evil.so").exists());
        assertFalse(new File(tmp.getRoot().getParentFile(), "evil.txt").exists() || new File(tmp.getRoot(), "b.zip").exists());
    }
}
