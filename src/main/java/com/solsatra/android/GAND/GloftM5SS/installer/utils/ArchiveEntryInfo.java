package com.solsatra.android.GAND.GloftM5SS.installer.utils;

/**
 * One data archive to unpack: its file name and the folder, relative to the data folder, that
 * holds it and receives its entries.
 */
public class ArchiveEntryInfo
{
    private final String archiveName;
    private final String folder;

    public ArchiveEntryInfo(String archiveName, String folder)
    {
        this.archiveName = archiveName;
        this.folder = folder;
    }

    public String getArchiveName()
    {
        return archiveName;
    }

    public String getFolder()
    {
        return folder;
    }
}
