/*
 * Stand-in for com.michael.corelib (not served by any registry): an HTTP answer's status and body.
 */
package com.michael.corelib.internet.core;

public class NetworkResponse {
    public int statusCode;
    public String data;

    public NetworkResponse(int statusCode, String data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
