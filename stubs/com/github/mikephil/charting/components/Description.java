// Stand-in for MPAndroidChart's Description (not served on Maven Central): the text a chart may show
// in a corner.
package com.github.mikephil.charting.components;

public class Description {
    private String text = "";

    public void setText(String text) { this.text = text; }
    public String getText() { return text; }
}
