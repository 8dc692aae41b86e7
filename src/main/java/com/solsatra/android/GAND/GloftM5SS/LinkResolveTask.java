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
        String s2;
        // If the link cannot be resolved (null), the raw URL is used instead. Every "link:" in it
        // is then removed.
        final String s = s2 = this.handler.activity.resolveLink(this.url);
        if (s == null) {
            s2 = this.url;
        }
        this.handler.openLink(s2.replace("link:", ""));
    }
}
