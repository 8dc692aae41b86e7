package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Puts a text in a form that passes unchanged inside a URL query: its UTF-8 bytes in URL-safe
 * Base64 without padding, so only letters, digits, '-' and '_' remain. Servers get it with
 * "enc=1".
 */
public class Encrypter
{
    public static String crypt(String text)
    {
        return Base64.encodeToString(text.getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
