/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.cynolio.relx.relx.view;

public interface IProgressListener {
    void finsh();
}
