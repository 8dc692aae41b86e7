/*
 * Runs a REST query for the native game layer and reports the outcome back to it. getRest stores
 * the token and passes the URL to a new restWorker, handing it this object. The two
 * RestManagerListener callbacks then forward either the error text or the response body to native
 * code.
 */
package com.solsatra.GLSocialLib.GameAPI;

import android.accounts.AccountManager;
import android.app.Activity;

import com.solsatra.GLSocialLib.ConsoleAndroidGLSocialLib;
import com.solsatra.android.GAND.GloftM5SS.R;

public class RestManager implements RestManagerListener
{
    private static final int RETRY_COUNT = 10;
    public static final String SIMPLE_SCOPE = "https://www.googleapis.com/auth/games https://www.googleapis.com/auth/plus.login";
    private static final String TAG = RestManager.class.getSimpleName();
    /**
     * Evaluated when the class is first initialized, so GameAPIAndroidGLSocialLib.s_instance must
     * already hold a game activity by then.
     */
    private static final String CLIENT_ID = GameAPIAndroidGLSocialLib.s_instance.getGameActivity().getString(R.string.games_app_id) + ".apps.googleusercontent.com";
    Activity mContext;
    String authToken;
    private AccountManager mManager;
    private static final int IO_BUFFER_SIZE = 4096;

    public RestManager(final Activity context)
    {
        this.authToken = null;
        this.mContext = context;
    }

    public void getRest(final String restURL, final String authToken)
    {
        this.authToken = authToken;
        new restWorker(this).RunQuery(restURL);
    }

    @Override
    public void onRestError(final String response)
    {
        ConsoleAndroidGLSocialLib.Log_Major_Error("Rest Error:" + response);
        // The same prefixed text is both logged and passed to native code as the failure reason.
        GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete("Rest Error:" + response);
    }

    @Override
    public void onRestResponse(final String response)
    {
        GameAPIAndroidGLSocialLib.nativeGameAPICompleteWithData(response, false, null);
    }
}
