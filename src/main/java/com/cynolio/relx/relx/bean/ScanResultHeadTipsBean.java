/*
 * Holds the display data for the header of a scan result. This covers the title texts, an icon
 * value, a styled second title, tip and function texts with their links, code-tutorial text and a
 * scan limit count. It is a plain mutable holder with no logic. Each getter returns the last value
 * set, or null, 0 or false if its setter was never called, so readers must handle those defaults.
 * Fields are spread through the class, some after their own accessors, which Java allows because
 * member order does not matter.
 */
package com.cynolio.relx.relx.bean;

import android.text.Spannable;

public class ScanResultHeadTipsBean {
    private String title;
    private int icon;
    /**
     * Kept as a Spannable rather than a String, so any styling spans set on the text stay attached
     * when it is passed on.
     */
    private Spannable secondTitle;
    private String waringTips;
    private String functionOne;
    private String product;
    private String functionTwo;
    private String functionTips;
    private String codeContent;
    private String functionOneUrl;
    /**
     * Because the field name starts with is, its accessors are isOpenWebPage and setOpenWebPage,
     * so a bean tool that infers property names from them sees openWebPage.
     */
    private boolean isOpenWebPage;


    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }


    public String getFunctionOneUrl() {
        return functionOneUrl;
    }

    public void setFunctionOneUrl(String functionOneUrl) {
        this.functionOneUrl = functionOneUrl;
    }

    public String getFunctionTwoUrl() {
        return functionTwoUrl;
    }

    public void setFunctionTwoUrl(String functionTwoUrl) {
        this.functionTwoUrl = functionTwoUrl;
    }

    /**
     * Declared after its accessors, which is legal; getFunctionTwoUrl returns null until
     * setFunctionTwoUrl is called.
     */
    private String functionTwoUrl;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Spannable getSecondTitle() {
        return secondTitle;
    }

    public void setSecondTitle(Spannable secondTitle) {
        this.secondTitle = secondTitle;
    }

    public String getWaringTips() {
        return waringTips;
    }

    public void setWaringTips(String waringTips) {
        this.waringTips = waringTips;
    }

    public String getFunctionOne() {
        return functionOne;
    }

    public void setFunctionOne(String functionOne) {
        this.functionOne = functionOne;
    }

    public String getFunctionTwo() {
        return functionTwo;
    }

    public void setFunctionTwo(String functionTwo) {
        this.functionTwo = functionTwo;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getFunctionTips() {
        return functionTips;
    }

    public void setFunctionTips(String functionTips) {
        this.functionTips = functionTips;
    }

    public boolean isOpenWebPage() {
        return isOpenWebPage;
    }

    public void setOpenWebPage(boolean isOpenWebPage) {
        this.isOpenWebPage = isOpenWebPage;
    }

    private boolean showCodeTutorialsEndTitle;
    private String codeTutorials;
    private int secondTitleDrawable;

    //代码教程
    public String getCodeTutorials() {
        return codeTutorials;
    }

    public void setCodeTutorials(String codeTutorials) {
        this.codeTutorials = codeTutorials;
    }

    public int getSecondTitleDrawable() {
        return secondTitleDrawable;
    }

    public void setSecondTitleDrawable(int secondTitleDrawable) {
        this.secondTitleDrawable = secondTitleDrawable;
    }

    //    代码教程最后一个标题
    public boolean isShowCodeTutorialsEndTitle() {
        return showCodeTutorialsEndTitle;
    }

    public void setShowCodeTutorialsEndTitle(boolean showCodeTutorialsEndTitle) {
        this.showCodeTutorialsEndTitle = showCodeTutorialsEndTitle;
    }

    /**
     * Plain int with no range check, so zero or negative values are stored exactly as given.
     */
    private int scanLimitCount;

    public int getScanLimitCount() {
        return scanLimitCount;
    }

    public void setScanLimitCount(int scanLimitCount) {
        this.scanLimitCount = scanLimitCount;
    }

    private String productSeries;

    public String getProductSeries() {
        return productSeries;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }
}
