/*
 * Declares a final public class with no members or behaviour.
 */
package com.solsatra.android.GAND.GloftM5SS;

public final class EmptyHolder {
}
