/*
 * Invoice header with id, int type, name, code, address, telephone, bank name and account; type
 * values are not defined here. OrderDetailsBean embeds this class as an order's invoice.
 */
package com.zenrevio.airport.netBean.HomeNetBean.airport.more;

public class InvoiceBean {
    private int id;
    private int type;
    private String name;
    private String code;
    private String address;
    private String telephone;
    private String bankName;
    private String bankAccount;

    public int getId() { return id; }
    public int getType() { return type; }
    public String getName() { return name; }
    public String getCode() { return code; }
    public String getAddress() { return address; }
    public String getTelephone() { return telephone; }
    public String getBankName() { return bankName; }
    public String getBankAccount() { return bankAccount; }
}
