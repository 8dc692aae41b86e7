/*
 * Integer constants kept together for shared use. VALUE_1 and VALUE_1_ALT hold equal values, as do
 * VALUE_200 and VALUE_200_ALT, so one switch cannot use both of a pair as case labels.
 */
package com.solsatra.android.GAND.GloftM5SS.GLUtils;

public final class ResultCodes
{
    public static final int VALUE_1 = 1;
    public static final int VALUE_100 = 100;
    public static final int VALUE_200 = 200;
    public static final int VALUE_400 = 400;
    public static final int VALUE_500 = 500;
    public static final int VALUE_600 = 600;
    public static final int VALUE_1_ALT = 1;
    public static final int VALUE_200_ALT = 200;
    public static final int VALUE_2 = 2;
    public static final int VALUE_64206 = 64206;
}
