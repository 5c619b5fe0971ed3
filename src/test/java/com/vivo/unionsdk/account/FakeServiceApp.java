/*
 * Implements the ExecuteServiceAIDL stub for tests. Every doCommand is parsed into a Sent record
 * and kept in arrival order. The callbacks and client the SDK registers are stored in public
 * fields, so a test can answer through them. received, find and jumpTypes scan the recorded
 * commands. They share the object's lock with doCommand, so a command added from another thread is
 * not read mid-update.
 */
package com.vivo.unionsdk.account;

import android.os.IBinder;

import com.vivo.plugin.aidl.ExecuteServiceAIDL;
import com.vivo.plugin.aidl.IAccountCallBack;
import com.vivo.plugin.aidl.IClient;
import com.vivo.plugin.aidl.IPayAndRechargeCallBack;
import com.vivo.plugin.aidl.ISinglePayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the service app's command service: records what the SDK sends and keeps the
 * callbacks it registers. It answers nothing by itself (a pay is never reported paid).
 */
public class FakeServiceApp extends ExecuteServiceAIDL.Stub {

    public static class Sent {
        public final int key;
        public final JSONObject args;

        /**
         * Throws JSONException if the argument is not a JSON object; doCommand turns that into an
         * AssertionError, so a malformed command fails the test.
         */
        Sent(int key, String json) throws JSONException {
            this.key = key;
            this.args = new JSONObject(json);
        }
    }

    public final List<Sent> commands = new ArrayList<>();
    public IAccountCallBack accountCallBack;
    public IPayAndRechargeCallBack payCallBack;
    public ISinglePayCallBack singlePayCallBack;
    public IClient client;

    @Override
    public void registerCallBack(String packageName, IAccountCallBack accountCallBack, IPayAndRechargeCallBack payCallBack, int orientation, ISinglePayCallBack singlePayCallBack) {
        // Only the latest registration is kept; the package name and orientation are not recorded.
        this.accountCallBack = accountCallBack;
        this.payCallBack = payCallBack;
        this.singlePayCallBack = singlePayCallBack;
    }

    @Override
    public void registerClient(IClient client, String packageName, int clientVersion, int callerVersion, int sdkVersion) {
        this.client = client;
    }

    @Override
    public void registerProcessDeath(IBinder token, String packageName) {
    }

    @Override
    public synchronized void doCommand(int commandKey, String jsonArg, String packageName, int sdkVersion) {
        try {
            commands.add(new Sent(commandKey, jsonArg));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean checkApkAbility(String packageName, String ability, String extra) {
        // Reports every ability as present, whatever the package, ability name or extra.
        return true;
    }

    public synchronized boolean received(int key) {
        return find(key) != null;
    }

    /**
     * Returns the earliest command with the key, or null if none was sent; a later command with
     * the same key is not reachable here.
     */
    public synchronized Sent find(int key) {
        for (Sent s : commands) {
            if (s.key == key) {
                return s;
            }
        }
        return null;
    }

    /** The page types of the JumpCommands (key 20102) sent so far. */
    public synchronized List<String> jumpTypes() {
        List<String> types = new ArrayList<>();
        for (Sent s : commands) {
            if (s.key == 20102) {
                // optString gives "" when a command has no jumpType, so such an entry still
                // appears in the list.
                types.add(s.args.optString("jumpType"));
            }
        }
        return types;
    }
}
