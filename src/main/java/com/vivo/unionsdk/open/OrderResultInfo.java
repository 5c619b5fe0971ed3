/*
 * Result of one payment order: transaction number, order number, price and result code. It is
 * filled through the nested Builder or copied from a VivoPayInfo. The Builder writes straight into
 * a single instance and build returns that same instance, so setter calls after build change the
 * object already handed out. productPrice is stored but has no getter here.
 */
package com.vivo.unionsdk.open;

/**
 * 订单结果
 */
public class OrderResultInfo {

    private String transNo;
    private String cpOrderNumber;
    private String productPrice;
    /**
     * Stays 0 unless Builder.resultCode sets it.
     */
    private int resultCode;

    public String getTransNo() {
        return transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public int getResultCode() {
        return resultCode;
    }

    /** 由支付信息生成订单结果（交易号、订单号、金额） */
    public static OrderResultInfo fromOrderResultInfo(VivoPayInfo payInfo) {
        Builder builder = new Builder();
        // A null payInfo yields an instance with all strings null and result code 0.
        if (payInfo != null) {
            // The order amount string goes into productPrice. The result code is not set here, so
            // it stays 0.
            builder.transNo(payInfo.getTransNo()).cpOrderNumber(payInfo.getCpOrderNo()).productPrice(payInfo.getOrderAmount());
        }
        return builder.build();
    }

    public static class Builder {
        /**
         * Created once per Builder; every setter mutates this object.
         */
        private final OrderResultInfo info = new OrderResultInfo();

        public Builder transNo(String transNo) {
            info.transNo = transNo;
            return this;
        }

        public Builder cpOrderNumber(String cpOrderNumber) {
            info.cpOrderNumber = cpOrderNumber;
            return this;
        }

        public Builder productPrice(String productPrice) {
            info.productPrice = productPrice;
            return this;
        }

        public Builder resultCode(int resultCode) {
            info.resultCode = resultCode;
            return this;
        }

        public OrderResultInfo build() {
            return info;
        }
    }
}
