/*
 * Holds a flag saying whether a refresh is in progress.
 */
package com.lanlalio.wallpager.event;

public class RefreshEvent {
    public boolean refreshing;

}
