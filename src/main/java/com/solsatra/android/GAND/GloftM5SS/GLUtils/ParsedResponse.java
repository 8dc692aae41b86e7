/*
 * Holds one response's values: a status code, body text, a success flag, an optional message and a
 * list of header lines. Success, body and status code can be read from outside the class; message
 * and headers only through private accessors.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

import java.util.ArrayList;

public final class ParsedResponse
{
    private String message = null;
    private ArrayList<String> headers = new ArrayList<>();
    private boolean success = false;
    /**
     * Starts as an empty string rather than null, with status 0 and success false, so an unfilled
     * response reads as failed with no body.
     */
    private String body = "";
    private int statusCode = 0;

    private void setMessage(String paramString)
    {
        this.message = paramString;
    }

    private void setHeaders(ArrayList<String> paramArrayList)
    {
        this.headers = paramArrayList;
    }

    private String getMessage()
    {
        return this.message;
    }

    private ArrayList<String> getHeaders()
    {
        return this.headers;
    }

    public final boolean isSuccess()
    {
        return this.success;
    }

    public final String getBody()
    {
        return this.body;
    }

    public final int getStatusCode()
    {
        return this.statusCode;
    }
}
