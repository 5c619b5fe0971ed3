/*
 * Holds the inputs of one identity verification and the steps that act on it: parameter check,
 * jump, then client launch. create stores the six values and adds the steps, start hands control
 * to StepContext.proceed, and the getters expose the inputs.
 */
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.flow.ClientLaunchStep;
import com.vivo.sdkplugin.flow.JumpStep;
import com.vivo.sdkplugin.flow.ParamCheckStep;
import com.vivo.sdkplugin.flow.StepContext;
import com.vivo.unionsdk.open.AuthenticCallback;

/**
 * One identity verification: checks the parameters, makes sure the client can take it, then asks the client.
 */
public class PluginSession extends StepContext {

    /**
     * Set only by create; a session made with new has every field null and gets no steps here.
     */
    private AuthenticCallback verifier;
    private Activity activity;
    private String appId;
    private String clientId;
    private String signature;
    private String token;

    public static PluginSession create(AuthenticCallback verifier, Activity activity, String appId,
                                       String clientId, String signature, String token) {
        PluginSession session = new PluginSession();
        session.verifier = verifier;
        session.activity = activity;
        session.appId = appId;
        session.clientId = clientId;
        session.signature = signature;
        session.token = token;
        // The chain relies on addStep returning an object that accepts the next addStep.
        session.addStep(new ParamCheckStep()).addStep(new JumpStep()).addStep(new ClientLaunchStep());
        return session;
    }

    public void start() {
        proceed();
    }

    public AuthenticCallback getVerifier() {
        return verifier;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getSignature() {
        return signature;
    }

    public String getToken() {
        return token;
    }
}
