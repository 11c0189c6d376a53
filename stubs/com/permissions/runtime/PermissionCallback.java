/*
 * Stand-in for the runtime permission helper (not served by any registry): the outcome of one
 * permission request.
 */
package com.permissions.runtime;

public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied(String permission);
}
