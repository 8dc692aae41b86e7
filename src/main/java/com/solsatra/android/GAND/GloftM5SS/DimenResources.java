/*
 * Holds six int constants, 2131296256 through 2131296261, each field named after the number it
 * stores, so a name always shows its value.
 */
package com.solsatra.android.GAND.GloftM5SS;

public final class DimenResources {

    public DimenResources() {
    }

    public final static int resId2131296256 = 2131296256;
    public final static int resId2131296257 = 2131296257;
    public final static int resId2131296258 = 2131296258;
    public final static int resId2131296261 = 2131296261;
    public final static int resId2131296259 = 2131296259;
    public final static int resId2131296260 = 2131296260;
}
