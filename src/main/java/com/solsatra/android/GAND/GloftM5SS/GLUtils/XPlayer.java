package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * The player as the billing server knows him: the device his requests come from.
 */
public class XPlayer
{
    public XPlayer(Device device)
    {
    }
}
