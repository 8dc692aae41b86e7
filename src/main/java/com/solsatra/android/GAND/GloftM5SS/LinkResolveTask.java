/*
 * Resolves a URL through the handler's activity, falls back to the raw URL when that returns null,
 * removes every "link:" occurrence and opens the result.
 */
package com.solsatra.android.GAND.GloftM5SS;

final class LinkResolveTask implements Runnable
{
    final SplashLinkHandler handler;
    final String url;
    
    LinkResolveTask(final SplashLinkHandler handler, final String url) {
        this.handler = handler;
        this.url = url;
    }
    
    @Override
    public final void run() {
        String link = this.handler.activity.resolveLink(this.url);
        if (link == null) {
            link = this.url;
        }
        this.handler.openLink(link.replace("link:", ""));
    }
}
