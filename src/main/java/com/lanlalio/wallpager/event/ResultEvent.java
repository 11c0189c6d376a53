/*
 * Holds an operation's success flag together with a message.
 */
package com.lanlalio.wallpager.event;

public class ResultEvent {
    public boolean success;
    public String message;

}
