/*
 * Loads a whole raw resource into memory: getBytes opens it through the context SUtils holds,
 * copies it in 1 KB chunks into a growing buffer and returns the bytes.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads raw resources of the current context (SUtils).
 */
public class ResLoader
{
    public static byte[] getBytes(int resId) throws IOException
    {
        InputStream in = SUtils.getContext().getResources().openRawResource(resId);
        try
        {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
            return out.toByteArray();
        }
        finally
        {
            // Runs on the return path and when a read throws, so the resource stream never stays
            // open.
            in.close();
        }
    }
}
