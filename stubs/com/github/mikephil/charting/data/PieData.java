// Stand-in for MPAndroidChart's PieData (not served by a registry): the data set a PieChart shows.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Applies to the data set, as in the library. */
    public void setDrawValues(boolean enabled) {
        dataSet.setDrawValues(enabled);
    }
}
