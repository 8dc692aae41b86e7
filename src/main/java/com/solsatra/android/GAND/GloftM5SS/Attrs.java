/*
 * Holds fifty int constants whose values run without a gap from 2130771968 to 2130772017, each
 * value used once and each name ending in its own value. They are declared in no numeric order,
 * and nothing here computes or checks them. Each is a static final primitive set from a literal,
 * so javac copies the value into every class that reads it. A change here therefore reaches other
 * classes only after they are recompiled.
 */
package com.solsatra.android.GAND.GloftM5SS;

/**
 * Resource identifier constants.
 */
public final class Attrs
{
    /**
     * Declaration order carries no meaning: this first field is 46 above the lowest value, and
     * reordering the fields changes nothing at runtime.
     */
    public static final int ATTR_2130772014 = 2130772014;
    public static final int ATTR_2130772012 = 2130772012;
    public static final int ATTR_2130772017 = 2130772017;
    public static final int ATTR_2130772016 = 2130772016;
    public static final int ATTR_2130772011 = 2130772011;
    public static final int ATTR_2130771975 = 2130771975;
    public static final int ATTR_2130771984 = 2130771984;
    public static final int ATTR_2130771976 = 2130771976;
    public static final int ATTR_2130771977 = 2130771977;
    public static final int ATTR_2130771978 = 2130771978;
    /**
     * Lowest value of the set. The other constants reach up to 49 above it, with 2130772017
     * declared third.
     */
    public static final int ATTR_2130771968 = 2130771968;
    public static final int ATTR_2130771979 = 2130771979;
    public static final int ATTR_2130771970 = 2130771970;
    public static final int ATTR_2130772003 = 2130772003;
    public static final int ATTR_2130771973 = 2130771973;
    public static final int ATTR_2130771971 = 2130771971;
    public static final int ATTR_2130771995 = 2130771995;
    public static final int ATTR_2130771996 = 2130771996;
    public static final int ATTR_2130771997 = 2130771997;
    public static final int ATTR_2130771998 = 2130771998;
    public static final int ATTR_2130771999 = 2130771999;
    public static final int ATTR_2130772000 = 2130772000;
    public static final int ATTR_2130772001 = 2130772001;
    public static final int ATTR_2130772002 = 2130772002;
    public static final int ATTR_2130772013 = 2130772013;
    public static final int ATTR_2130772015 = 2130772015;
    public static final int ATTR_2130771986 = 2130771986;
    public static final int ATTR_2130771987 = 2130771987;
    public static final int ATTR_2130771988 = 2130771988;
    public static final int ATTR_2130772010 = 2130772010;
    public static final int ATTR_2130772007 = 2130772007;
    public static final int ATTR_2130772009 = 2130772009;
    public static final int ATTR_2130772008 = 2130772008;
    public static final int ATTR_2130771990 = 2130771990;
    public static final int ATTR_2130771991 = 2130771991;
    public static final int ATTR_2130771992 = 2130771992;
    public static final int ATTR_2130771993 = 2130771993;
    public static final int ATTR_2130771994 = 2130771994;
    public static final int ATTR_2130771980 = 2130771980;
    public static final int ATTR_2130771974 = 2130771974;
    public static final int ATTR_2130771972 = 2130771972;
    public static final int ATTR_2130772004 = 2130772004;
    public static final int ATTR_2130771969 = 2130771969;
    public static final int ATTR_2130771981 = 2130771981;
    public static final int ATTR_2130772006 = 2130772006;
    public static final int ATTR_2130772005 = 2130772005;
    public static final int ATTR_2130771985 = 2130771985;
    public static final int ATTR_2130771982 = 2130771982;
    public static final int ATTR_2130771983 = 2130771983;
    /**
     * When adding a constant, keep the name's digits equal to its value. Only this convention ties
     * the two together, and a mismatch still compiles.
     */
    public static final int ATTR_2130771989 = 2130771989;
}
