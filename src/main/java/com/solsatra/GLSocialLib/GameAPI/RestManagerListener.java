package com.solsatra.GLSocialLib.GameAPI;

/**
 * Receives the outcome of a REST query run by restWorker.
 */
public interface RestManagerListener
{
    void onRestError(final String response);

    void onRestResponse(final String response);
}
