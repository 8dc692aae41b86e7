package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * Tells the tracking server the game was launched. The lock keeps one launch report on the wire at
 * a time; a report that fails or takes longer than Tracking.timeoutMs is dropped.
 */
final class GameLaunchTask
        implements Runnable
{
    final String extraQuery;
    final int mode;

    /**
     * The mode goes to the server as "type"; the extra query text is appended as it is.
     */
    GameLaunchTask(String extraQuery, int mode)
    {
        this.extraQuery = extraQuery;
        this.mode = mode;
    }

    public final void run()
    {
        Tracking.lock.lock();
        try
        {
            String url = Tracking.buildURL(Tracking.urlTemplate) + "&type=" + mode + extraQuery;
            new HTTP().get(url, Tracking.timeoutMs);
        }
        catch (Exception e)
        {
        }
        finally
        {
            Tracking.lock.unlock();
        }
    }
}
