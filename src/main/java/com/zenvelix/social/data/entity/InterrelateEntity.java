/*
 * Holds a single associate name in a public field that is null until set.
 */
package com.zenvelix.social.data.entity;

public class InterrelateEntity {

    public String associate_name;

}
