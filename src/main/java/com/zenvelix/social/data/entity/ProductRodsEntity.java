/*
 * Holds one rod's id and name as read-only strings.
 */
package com.zenvelix.social.data.entity;

/**
 * 产品烟杆。
 */
public class ProductRodsEntity {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
