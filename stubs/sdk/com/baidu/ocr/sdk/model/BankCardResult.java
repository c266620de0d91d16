// Stand-in for Baidu OCR SDK's com.baidu.ocr.sdk.model.BankCardResult: the bank-card recognition
// result (number, card type, bank name).
package com.baidu.ocr.sdk.model;

public class BankCardResult extends ResponseResult {

    public enum BankCardType {
        Debit,
        Credit
    }

    private String bankCardNumber;
    private BankCardType bankCardType;
    private String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }
}
