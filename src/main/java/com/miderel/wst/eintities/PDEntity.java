/*
 * One withdrawal record with state text, amount and add time, each a read-only string left
 * unparsed for display.
 */
package com.miderel.wst.eintities;

/** 提现记录 (datas.list[]) */
public class PDEntity {
    private String pdc_payment_state_text;
    private String pdc_amount;
    private String pdc_add_time;

    public String getPdc_payment_state_text() {
        return pdc_payment_state_text;
    }

    public String getPdc_amount() {
        return pdc_amount;
    }

    public String getPdc_add_time() {
        return pdc_add_time;
    }
}
