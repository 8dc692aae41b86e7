/*
 * Two String constants naming permissions: one for shared data and one prefixed with this
 * package's name.
 */
package com.solsatra.android.GAND.GloftM5SS;

/**
 * Permission names used by the application.
 */
public final class Permissions
{
	public static final String PERMISSION_ACCESS_SHARED_DATA  = "glshare.permission.ACCESS_SHARED_DATA";
	public static final String PERMISSION_C2D_MESSAGE  = "com.solsatra.android.GAND.GloftM5SS.permission.C2D_MESSAGE";
}
