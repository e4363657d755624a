package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): an ad.
 */
public interface Ad {
    void destroy();
}
