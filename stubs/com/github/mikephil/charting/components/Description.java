// Stand-in for MPAndroidChart (com.github.mikephil.charting): a text drawn at the bottom right of the chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
