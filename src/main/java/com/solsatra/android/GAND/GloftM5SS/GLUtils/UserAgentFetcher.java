/*
 * Reads the default WebView user-agent string into Device.userAgent and drops the WebView straight
 * after. Any exception stores the fixed fallback string instead.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import android.webkit.WebView;

final class UserAgentFetcher
        implements Runnable
{
    public final void run()
    {
        try
        {
            Device.webView = new WebView(SUtils.getContext());
            Device.userAgent = Device.webView.getSettings().getUserAgentString();
            Device.webView = null;
        }
        catch (Exception localException)
        {
            Device.userAgent = "GL_EMU_001";
        }
    }
}
