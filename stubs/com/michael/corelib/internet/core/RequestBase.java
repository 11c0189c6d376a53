/*
 * Stand-in for com.michael.corelib (not served by any registry): a request whose fields carry
 * @RequiredParam, whose class carries @HttpMethod and @RestMethodUrl, and whose answer is a T.
 */
package com.michael.corelib.internet.core;

public abstract class RequestBase<T> {
    public boolean showResponseLog = true;

    public void setShowResponseLog(boolean showResponseLog) {
        this.showResponseLog = showResponseLog;
    }
}
