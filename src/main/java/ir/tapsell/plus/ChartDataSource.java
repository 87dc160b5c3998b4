package ir.tapsell.plus;

/**
 * Provides column chart data.
 */
public interface ChartDataSource {

    ColumnChartData getColumnChartData();

}
