// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a list item that is either a section
// header (isHeader, with its header text) or a typed row, for BaseSectionMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public abstract class SectionMultiEntity<T> implements MultiItemEntity {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
