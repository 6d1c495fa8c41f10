package com.avos.avoscloud;

/**
 * Stand-in for LeanCloud's error: thrown when a stored object cannot be read.
 */
public class AVException extends Exception {
    public AVException(String message, Throwable cause) {
        super(message, cause);
    }
}
