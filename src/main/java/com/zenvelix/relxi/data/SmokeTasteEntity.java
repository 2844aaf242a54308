/*
 * Wraps one taste code, passed in through the constructor.
 */
package com.zenvelix.relxi.data;

public class SmokeTasteEntity {
    public String taste_code;

    public SmokeTasteEntity(String taste_code) {
        this.taste_code = taste_code;
    }
}
