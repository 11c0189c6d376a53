/*
 * Holds a single count value as a plain event object.
 */
package com.lanlalio.wallpager.event;

public class CountEvent {
    public int count;

}
