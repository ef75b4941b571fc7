package com.alipay.sdk.app;

/** Test-only switch of the Alipay stand-in: what its payments answer (unpaid unless a test says paid). */
public final class AlipayAnswer {

    private AlipayAnswer() {
    }

    public static void paid(boolean paid) {
        PayTask.resultStatus = paid ? PayTask.PAID : PayTask.FAILED;
    }
}
