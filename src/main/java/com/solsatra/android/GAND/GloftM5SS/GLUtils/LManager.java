package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * Keeps the security code of the purchase being requested, so the request can read it back.
 */
public class LManager
{
    private String randomCodeNumber;

    public void setRandomCodeNumber(String code)
    {
        randomCodeNumber = code;
    }

    public String getRandomCodeNumber()
    {
        return randomCodeNumber;
    }
}
