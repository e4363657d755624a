package com.facebook.share;

/**
 * Stand-in for Facebook's share SDK (a sign-in and sharing service, not rebuilt).
 */
public interface Sharer {

    /** What a finished share gives back. */
    class Result {
    }
}
