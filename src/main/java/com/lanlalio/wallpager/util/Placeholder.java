/*
 * Empty class with no members or behavior.
 */
package com.lanlalio.wallpager.util;

public class Placeholder {
}
