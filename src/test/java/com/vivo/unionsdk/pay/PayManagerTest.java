/*
 * Tests that PayManager keeps a started pay open and hands the page's result to the game's
 * callback only when onPayFinished runs. Each test starts from reset singletons and a pay begun in
 * setUp, whose callback appends each code and OrderResultInfo in arrival order.
 */
package com.vivo.unionsdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vivo.unionsdk.TestSupport;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoPayInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Web pay (UnionSdkImpl.payV2 -> PayManager): the page's result reaches the game's VivoPayCallback
 * when the page finishes. (The page url is a hidden string, so no page opens here; the page's
 * JS calls are made directly.)
 */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    private Activity activity;
    /**
     * codes and results are filled together by the one callback, so index i in each list belongs
     * to the same delivery.
     */
    private final List<Integer> codes = new ArrayList<>();
    private final List<OrderResultInfo> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.resetSingletons(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.getInstance().pay(activity, new VivoPayInfo.Builder().setCpOrderNo("cp-1").setOrderAmount("100")
                .setTransNo("t-1").build(), (code, result) -> {
            codes.add(code);
            results.add(result);
        });
    }

    @Test
    public void thePagesResultIsDeliveredWhenThePageFinishes() {
        assertTrue(PayManager.getInstance().isPaying());

        // setPayResult only stores the result. Code 0, cp order "cp-1" and trans "t-9" come out
        // later as code 0 with trans number "t-9", not the builder's "t-1".
        PayManager.getInstance().setPayResult(0, "cp-1", "t-9");
        assertTrue("nothing before the page finishes", codes.isEmpty());
        PayManager.getInstance().onPayFinished(activity);

        assertEquals(1, codes.size());
        assertEquals(0, (int) codes.get(0));
        assertEquals("t-9", results.get(0).getTransNo());
        assertEquals("cp-1", results.get(0).getCpOrderNumber());
        // Delivering the result also ends the pay, so isPaying turns false.
        assertFalse(PayManager.getInstance().isPaying());
    }

    @Test
    public void aRestartedPayWaitsForTheReopenedPage() {
        // A restart before any result is stored: the next onPayFinished is taken up by the restart
        // and only the one after it delivers.
        PayManager.getInstance().resumePayment(activity);

        PayManager.getInstance().onPayFinished(activity);
        assertTrue("the first page's finish is used up by the restart", codes.isEmpty());

        PayManager.getInstance().onPayFinished(activity);
        assertEquals(1, codes.size());
        // No setPayResult was called in this test, so the one delivery carries code -1.
        assertEquals("no result from the page means not paid", -1, (int) codes.get(0));
    }
}
