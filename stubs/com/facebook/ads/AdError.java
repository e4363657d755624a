package com.facebook.ads;

/**
 * Stand-in for Facebook's Audience Network SDK (an ad service, not rebuilt): why a load failed.
 */
public class AdError {
}
