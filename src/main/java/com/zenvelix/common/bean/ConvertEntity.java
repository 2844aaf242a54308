/*
 * Holds a path and a params string, both set by the constructor and left public for later changes.
 */
package com.zenvelix.common.bean;

/**
 * convert实体
 */
public class ConvertEntity {
    public String path;
    public String params;

    public ConvertEntity(String path, String params) {
        this.path = path;
        this.params = params;
    }
}
