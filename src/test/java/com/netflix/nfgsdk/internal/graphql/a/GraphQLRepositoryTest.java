/*
 * Starts a signed-in SDK against a StubServer set up with one country, then takes the GraphQL
 * repository from the SDK's agent repository. Three paths are checked: a login-configuration query
 * parsed into typed data, a client-logging event arriving in the server's event list, and a query
 * sent to an address with nothing listening, which fails with ApolloNetworkException. Each test
 * gets a fresh SDK from startSdk and is stopped in stopServer, so no SDK state carries over
 * between tests.
 */
package com.netflix.nfgsdk.internal.graphql.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.nfgsdk.SignedInSdk;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Requests of the SDK's GraphQL repository over MSL, and client-logging events, to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLRepositoryTest {
    private SignedInSdk s;
    private GraphQLRepository repository;

    @Before
    public void startSdk() throws Exception {
        // The country given here is what queryComesBackFromTheServerParsed later reads back as the
        // first country's code.
        s = SignedInSdk.start(new StubServer().country("FR", "+33", "France"));
        repository = s.sdk.getNfService().getAgentRepository().getGraphQLRepository();
    }

    @After
    public void stopServer() {
        s.stop();
    }

    private ApolloResponse<NgpLoginConfigurationQuery.Data> loginConfiguration() throws InterruptedException {
        // runBlocking lets this Java thread call the suspending repository.query. The lambda is
        // the coroutine body and passes its continuation on to query. The call blocks until the
        // response arrives or the query throws.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.query(new NgpLoginConfigurationQuery(), continuation));
    }

    @Test
    public void queryComesBackFromTheServerParsed() throws Exception {
        // dataAssertNoErrors throws if the response has GraphQL errors or no data, so the
        // assertions below only run on an error-free response.
        NgpLoginConfigurationQuery.Data data = loginConfiguration().dataAssertNoErrors();

        assertEquals("ngpLogin", data.getNgpLoginConfiguration().getFlowKey());
        assertEquals("FR", data.getCountries().get(0).getCode());
    }

    @Test
    public void clientLoggingEventsReachTheLoggingEndpoint() throws Exception {
        Logger.INSTANCE.logEvent(new AppHeartbeat());

        // Logging is asynchronous, so this polls the received events every 50 ms for up to 100
        // rounds, about 5 s, and stops as soon as the heartbeat shows up. The assertion after the
        // loop fails if it never does.
        for (int i = 0; i < 100 && !s.server.clEvents().toString().contains("AppHeartbeat"); i++) {
            Thread.sleep(50);
        }
        assertTrue(s.server.clEvents().toString().contains("AppHeartbeat"));
    }

    @Test
    public void serverDownIsANetworkError() throws Exception {
        StubServer stopped = new StubServer();
        // The address belongs to a server that is stopped straight away, so nothing answers there
        // when the query below is sent.
        System.setProperty("nfgsdk.endpoint", stopped.start());
        stopped.stop();
        try {
            loginConfiguration();
            fail("a response without a server");
        } catch (ApolloNetworkException expected) {
        }
    }
}
