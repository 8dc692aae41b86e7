/*
 * Holds fourteen int constants that cover every value from 2130968576 to 2130968589, each field
 * named after the number it stores.
 */
package com.solsatra.android.GAND.GloftM5SS;

public final class DrawableResources {

    public DrawableResources() {
    }

    /**
     * Each initializer is a constant expression, so any class that reads these fields gets the
     * number copied in when it is compiled, and must be rebuilt if a value changes.
     */
    public final static int resId2130968576 = 2130968576;
    public final static int resId2130968577 = 2130968577;
    public final static int resId2130968578 = 2130968578;
    public final static int resId2130968579 = 2130968579;
    public final static int resId2130968580 = 2130968580;
    public final static int resId2130968581 = 2130968581;
    public final static int resId2130968582 = 2130968582;
    public final static int resId2130968583 = 2130968583;
    public final static int resId2130968584 = 2130968584;
    public final static int resId2130968585 = 2130968585;
    public final static int resId2130968586 = 2130968586;
    public final static int resId2130968587 = 2130968587;
    public final static int resId2130968588 = 2130968588;
    public final static int resId2130968589 = 2130968589;
}
