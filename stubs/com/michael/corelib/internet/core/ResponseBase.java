/*
 * Stand-in for com.michael.corelib (not served by any registry): a parsed answer, with the raw
 * answer it came from.
 */
package com.michael.corelib.internet.core;

public class ResponseBase {
    public transient NetworkResponse networkResponse;
}
