package com.rennorex.android;

import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.exception.ApiException;
import com.rennorex.android.http.RxHelper;
import com.rennorex.android.ui.fragment.NewsFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class FoundationTest extends AppTest {

    /** handleResult hands "200" replies on and turns every other status into an ApiException carrying it. */
    @Test
    public void handleResultPassesOnlyStatus200() {
        final List<Object> got = new ArrayList<>();
        for (String status : new String[]{"200", "404", "500", "600"}) {
            BaseRespBean bean = new BaseRespBean();
            bean.status = status;
            Observable.just(bean).compose(RxHelper.<BaseRespBean>handleResult()).subscribe(
                    got::add, e -> got.add(((ApiException) e).getMessage()));
        }
        // The subscriptions are not assumed to finish at once, so the test waits for all four
        // results.
        waitFor("four answers", () -> got.size() == 4);
        // answers come back in any order: the one bean is the "200" reply, the errors carry the other statuses
        BaseRespBean passed = null;
        for (Object o : got) {
            if (o instanceof BaseRespBean) passed = (BaseRespBean) o;
        }
        // If the "200" bean did not pass, passed stays null and this line throws instead of
        // failing the assertion.
        assertEquals("200", passed.status);
        assertTrue(got.containsAll(Arrays.asList("404", "500", "600")));
    }

    /** A fragment keeps one running request: a new subscriber stops the previous one, the same one is kept. */
    @Test
    public void setSubscriberReplacesTheRunningOne() {
        // The fragment is never attached. Only its subscriber bookkeeping is used.
        BaseFragment fragment = new NewsFragment();
        Subscriber<Object> first = new TestSubscriber<>();
        Subscriber<Object> second = new TestSubscriber<>();
        fragment.setSubscriber(first);
        // Setting the same subscriber twice must not unsubscribe it.
        fragment.setSubscriber(first);
        assertFalse(first.isUnsubscribed());
        fragment.setSubscriber(second);
        assertTrue(first.isUnsubscribed());
        assertFalse(second.isUnsubscribed());
        assertSame(second, fragment.getSubscribe());
    }
}
