package com.google.ads;

import unnamed.iv;

/**
 * This class is deprecated.
 */
@Deprecated
public final class AdRequest {

    static {
        // Touches iv so that it is loaded along with this class
        String checkme = iv.a;
    }

}
