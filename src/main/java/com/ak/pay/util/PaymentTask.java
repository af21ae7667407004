package com.ak.pay.util;

/**
 * The answer of an Alipay payment, "resultStatus={...};memo={...};result={...}", taken apart:
 * its status is "9000" when paid and "8000" while the payment is being processed.
 */
public class PaymentTask {

    private final String rawResult;
    private String resultStatus;

    public PaymentTask(String rawResult) {
        this.rawResult = rawResult;
    }

    public void parseResult() {
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
