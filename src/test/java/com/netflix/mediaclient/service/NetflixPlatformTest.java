/*
 * Checks NetflixPlatform's agent start-up on a small dependency graph: a chain where c needs b and
 * b needs a, plus f, whose init throws, and g, which needs f. Each TestAgent records its name when
 * it initializes. The test then asserts the start order, that g never runs, which agents the ready
 * listener saw, and the status reported when no user agent is present.
 */
package com.netflix.mediaclient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.nfgsdk.SignedInSdk;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetflixPlatformTest {
    private final PlatformClientContext clientContext = SignedInSdk.clientContext();
    /**
     * Synchronized because agents record into it while the test thread waits on latches.
     */
    private final List<String> initOrder = Collections.synchronizedList(new ArrayList<>());

    private class TestAgent extends ServiceAgent {
        private final String name;
        private final boolean fails;

        /**
         * Dependencies name other agents by the names getAgentName returns.
         */
        TestAgent(String name, boolean fails, String... dependencies) {
            super(clientContext, Arrays.asList(dependencies));
            this.name = name;
            this.fails = fails;
        }

        @Override public String getAgentName() { return name; }

        @Override protected void onInit() {
            initOrder.add(name);
            // Thrown after recording, so f appears in initOrder and only its dependant g is
            // missing.
            if (fails) throw new IllegalStateException("init failed");
        }
    }

    @Test
    public void agentsInitializeAfterTheirDependenciesAndFailWithThem() throws InterruptedException {
        List<String> ready = Collections.synchronizedList(new ArrayList<>());
        // The TestAgent listener is expected to fail twice: once for f itself and once for g,
        // whose dependency failed.
        CountDownLatch failed = new CountDownLatch(2);
        // Listed in the reverse of the order they must start, so list order alone cannot make the
        // order check pass.
        List<TestAgent> agents = Arrays.asList(new TestAgent("c", false, "b"), new TestAgent("b", false, "a"),
                new TestAgent("a", false), new TestAgent("f", true), new TestAgent("g", false, "f"));
        NetflixPlatform platform = new NetflixPlatform(clientContext, new ArrayList<>(agents));
        // Registered once this platform is the provider's: an earlier test's platform may still be there.
        NetflixPlatformProvider.INSTANCE.registerAgentReadyListener(TestAgent.class, new AgentReadyListener() {
            @Override public void onReady(Agent agent) { ready.add(agent.getAgentName()); }
            @Override public void onFailed() { failed.countDown(); }
        });
        CountDownLatch done = new CountDownLatch(1);
        Status[] result = new Status[1];
        platform.registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent agent) { done.countDown(); }
            @Override public void onInitializationFailed(Status status) { result[0] = status; done.countDown(); }
        });

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(failed.await(5, TimeUnit.SECONDS));
        assertTrue(initOrder.indexOf("a") < initOrder.indexOf("b") && initOrder.indexOf("b") < initOrder.indexOf("c"));
        assertFalse(initOrder.contains("g"));
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), new HashSet<>(ready));
        // Index 0 is c, the end of the chain; index 4 is g, which never started.
        assertTrue(agents.get(0).isInitialized());
        assertFalse(agents.get(4).isInitialized());
        // No user agent among the agents: the platform reports it as not ready.
        assertEquals(StatusCode.INIT_AGENT_NOT_READY, result[0].getStatusCode());
        // Five agents share the class TestAgent; the lookup by class answers with c, the first in
        // the list.
        assertSame(agents.get(0), platform.getAgentRepository().getAgent(TestAgent.class));
    }
}
