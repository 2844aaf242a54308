// Stand-in for MPAndroidChart (com.github.mikephil.charting): one pie slice; its value is the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}
