/*
 * One transaction with an introduction, a time and an amount, the amount kept as a string.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class TransactionRecordBean {
    private String introduction;
    private String addTime;
    private String amount;

    public String getIntroduction() { return introduction; }
    public String getAddTime() { return addTime; }
    public String getAmount() { return amount; }
}
