/*
 * Holds an ad payment amount expressed per thousand impressions, with its currency and precision,
 * and converts it to a single-impression amount on request.
 */
package app.ads.revenue;

import util.StringUtil;

import java.math.BigDecimal;

/**
 * 单位：千次展示收益
 */
public class AdPaid
{
    public double paidValue;
    public String currency;
    public int precision = 0;

    public AdPaid(double val, String currency, int precision, String platformId, int adType) {

        this.paidValue = val;
        this.currency = currency;
        this.precision = precision;
    }

    public BigDecimal getPaidAmount()
    {
        // Scale 9 with half-up rounding: a paidValue of 1500 gives 1.500000000, and 0.0004 gives
        // 0.000000400.
        return new BigDecimal(getPaidValue()).divide(new BigDecimal(1000), 9, BigDecimal.ROUND_HALF_UP); // 精度9，四舍五入模式
    }

    public void setPrecision(int precision) {
    }

    public double getPaidValue()
    {
        return paidValue;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = StringUtil.newStringBuilder("AdPaid{paid_value=")
                .append(paidValue)
                .append(", currency='").append(currency).append('\'')
                .append(", precision=").append(precision)
                .append('}');
        return sb.toString();
    }


}
