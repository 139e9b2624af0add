/*
 * Bind state with a list of bound cards. hasBind is a String, not a boolean, so it has to be
 * compared by value. Only BindInfoBean is Serializable, so a single card can be passed in an
 * Intent while the outer class cannot.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

import java.io.Serializable;
import java.util.List;

public class BankdCardBindBean {
    private String hasBind;
    private List<BindInfoBean> bindInfo;

    public String getHasBind() { return hasBind; }
    public List<BindInfoBean> getBindInfo() { return bindInfo; }

    public static class BindInfoBean implements Serializable {
        private String bankName;
        private String bankAccount;
        private String balance;

        public String getBankName() { return bankName; }
        public String getBankAccount() { return bankAccount; }
        public String getBalance() { return balance; }
    }
}
