/*
 * Declares an empty final class with only Java's implicit public constructor.
 */
package com.solsatra.android.GAND.GloftM5SS;

public final class Placeholder
{
}
