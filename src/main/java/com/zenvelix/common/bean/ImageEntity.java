/*
 * Carries a list of image URL strings in one public field.
 */
package com.zenvelix.common.bean;

import java.util.List;

public class ImageEntity {
    public List<String> img_urls;
}
