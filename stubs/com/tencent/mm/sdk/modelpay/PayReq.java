package com.tencent.mm.sdk.modelpay;

/** Stand-in for WeChat Pay's payment request (a billing service, not rebuilt). */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;
}
