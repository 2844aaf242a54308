/*
 * Holds one report reason option with its id, name, date and selection flag.
 */
package com.zenvelix.social.data.entity;

public class ReportCauseListBean {

    public String id;
    public String name;
    public String createDate;
    public boolean isSelect = false;
}
