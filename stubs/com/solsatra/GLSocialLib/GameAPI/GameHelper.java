// Stand-in for the Google Play games sign-in helper (not rebuilt). The engine tells it whether
// the player has progress to keep (GL2JNIActivity.sIsHaveProgress).
package com.solsatra.GLSocialLib.GameAPI;

public class GameHelper {
    public static boolean isHaveProgress = false;
}
