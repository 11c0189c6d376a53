package com.lanlalio.wallpager.event;

/**
 * Event for the large image screen, which subscribes to it.
 */
public class LargeImageEvent {
}
