package com.miderel.wst.eintities;

/**
 * 提现记录
 */
public class CashRecordEntity {
}
