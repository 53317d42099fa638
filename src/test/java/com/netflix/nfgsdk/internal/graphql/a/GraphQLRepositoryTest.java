package com.netflix.nfgsdk.internal.graphql.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import com.apollographql.apollo3.api.ApolloResponse;
import com.apollographql.apollo3.exception.ApolloNetworkException;
import com.google.gson.Gson;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.AppHeartbeat;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.NfServiceInstanceCreationListener;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Requests of the SDK's GraphQL repository over MSL, and client-logging events, to the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GraphQLRepositoryTest {
    private final StubServer server = new StubServer().country("FR", "+33", "France");
    private AuthFailureError repository;

    @Before
    public void startSdk() throws Exception {
        System.setProperty("nfgsdk.endpoint", server.start());
        PlatformClientContext clientContext = new PlatformClientContext() {
            @Override public long NetworkError() { return 0L; }
            @Override public String AuthFailureError() { return "game"; }
            @Override public Context JSONException() { return RuntimeEnvironment.getApplication(); }
            @Override public String ParseError() { return JSONException().getPackageName(); }
            @Override public Gson NoConnectionError() { return new Gson(); }
            @Override public SdkUiApi values() { return null; }
        };
        com.netflix.nfgsdk.internal.Request$ResourceLocationType sdk =
                new com.netflix.nfgsdk.internal.Request$ResourceLocationType(clientContext);
        CountDownLatch agentsDone = new CountDownLatch(1);
        sdk.NoConnectionError().registerNfServiceInstanceCreationListener(new NfServiceInstanceCreationListener() {
            @Override public void onInitialized(UserAgent agent) { agentsDone.countDown(); }
            @Override public void onInitializationFailed(Status status) { agentsDone.countDown(); }
        });
        assertTrue(agentsDone.await(10, TimeUnit.SECONDS));
        repository = sdk.NoConnectionError().NoConnectionError().ParseError();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("nfgsdk.endpoint");
    }

    private ApolloResponse<NgpLoginConfigurationQuery.Data> loginConfiguration() throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repository.ParseError(new NgpLoginConfigurationQuery(), continuation));
    }

    @Test
    public void queryComesBackFromTheServerParsed() throws Exception {
        NgpLoginConfigurationQuery.Data data = loginConfiguration().dataAssertNoErrors();

        assertEquals("ngpLogin", data.getNgpLoginConfiguration().getFlowKey());
        assertEquals("FR", data.getCountries().get(0).getCode());
    }

    @Test
    public void clientLoggingEventsReachTheLoggingEndpoint() throws Exception {
        Logger.INSTANCE.logEvent(new AppHeartbeat());

        for (int i = 0; i < 100 && !server.clEvents().toString().contains("AppHeartbeat"); i++) {
            Thread.sleep(50);
        }
        assertTrue(server.clEvents().toString().contains("AppHeartbeat"));
    }

    @Test
    public void serverDownIsANetworkError() throws Exception {
        StubServer stopped = new StubServer();
        System.setProperty("nfgsdk.endpoint", stopped.start());
        stopped.stop();
        try {
            loginConfiguration();
            fail("a response without a server");
        } catch (ApolloNetworkException expected) {
        }
    }
}
