package com.facebook;

/**
 * Stand-in for Facebook's share SDK (a sign-in and sharing service, not rebuilt): hears how a
 * request ended.
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
