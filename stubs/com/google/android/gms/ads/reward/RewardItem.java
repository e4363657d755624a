package com.google.android.gms.ads.reward;

/**
 * Stand-in for Google Mobile Ads (an ad service, not rebuilt): the reward for a watched video.
 */
public class RewardItem {
}
