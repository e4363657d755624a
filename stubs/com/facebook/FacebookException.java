package com.facebook;

/**
 * Stand-in for Facebook's share SDK (a sign-in and sharing service, not rebuilt): a failure.
 */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
