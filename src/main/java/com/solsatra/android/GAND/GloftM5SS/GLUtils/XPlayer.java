package com.solsatra.android.GAND.GloftM5SS.GLUtils;

/**
 * The player as the billing server knows him: the device his requests come from.
 */
public class XPlayer
{
    final Device device;

    public XPlayer(Device device)
    {
        this.device = device;
    }
}
