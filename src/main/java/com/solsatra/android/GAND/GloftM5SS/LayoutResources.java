/*
 * Holds thirty-nine int constants that together cover every value from 2130903040 to 2130903078
 * without a gap, each field named after the number it stores. All members are static finals, so
 * callers read them through the class name.
 */
package com.solsatra.android.GAND.GloftM5SS;

public final class LayoutResources {

    /**
     * Sets nothing, because the class has no instance fields.
     */
    public LayoutResources() {
    }

    /**
     * The declarations start at 2130903066 and run to 2130903078, and only then list 2130903040 to
     * 2130903065. Source order has no effect on the values, so a new entry can go anywhere as long
     * as its name matches its value.
     */
    public final static int resId2130903066 = 2130903066;
    public final static int resId2130903067 = 2130903067;
    public final static int resId2130903068 = 2130903068;
    public final static int resId2130903069 = 2130903069;
    public final static int resId2130903070 = 2130903070;
    public final static int resId2130903071 = 2130903071;
    public final static int resId2130903072 = 2130903072;
    public final static int resId2130903073 = 2130903073;
    public final static int resId2130903074 = 2130903074;
    public final static int resId2130903075 = 2130903075;
    public final static int resId2130903076 = 2130903076;
    public final static int resId2130903077 = 2130903077;
    public final static int resId2130903078 = 2130903078;
    /**
     * This is the lowest value: 2130903078 minus 2130903040 is 38, and counting both ends gives
     * the thirty-nine fields.
     */
    public final static int resId2130903040 = 2130903040;
    public final static int resId2130903041 = 2130903041;
    public final static int resId2130903042 = 2130903042;
    public final static int resId2130903043 = 2130903043;
    public final static int resId2130903044 = 2130903044;
    public final static int resId2130903045 = 2130903045;
    public final static int resId2130903046 = 2130903046;
    public final static int resId2130903047 = 2130903047;
    public final static int resId2130903048 = 2130903048;
    public final static int resId2130903049 = 2130903049;
    public final static int resId2130903050 = 2130903050;
    public final static int resId2130903051 = 2130903051;
    public final static int resId2130903052 = 2130903052;
    public final static int resId2130903053 = 2130903053;
    public final static int resId2130903054 = 2130903054;
    public final static int resId2130903055 = 2130903055;
    public final static int resId2130903056 = 2130903056;
    public final static int resId2130903057 = 2130903057;
    public final static int resId2130903058 = 2130903058;
    public final static int resId2130903059 = 2130903059;
    public final static int resId2130903060 = 2130903060;
    public final static int resId2130903061 = 2130903061;
    public final static int resId2130903062 = 2130903062;
    public final static int resId2130903063 = 2130903063;
    public final static int resId2130903064 = 2130903064;
    public final static int resId2130903065 = 2130903065;
}
