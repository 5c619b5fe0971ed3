/*
 * Client factory for the host. createClient initializes StateManager with the context and the
 * activity table, then returns a new DefaultSdkClient; createDegradeClient returns a new
 * UnionSdkImpl without touching StateManager.
 */
package com.vivo.unionsdk.dynamic.client.internal;

import android.content.Context;
import android.util.SparseArray;

import com.vivo.unionsdk.account.state.StateManager;
import com.vivo.unionsdk.client.DefaultSdkClient;
import com.vivo.unionsdk.client.UnionSdkImpl;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;

/**
 * 宿主自带的客户端工厂：主客户端经服务应用工作，降级客户端走网页
 */
public class ClientPolicyImpl implements IClientPolicy {

    @Override
    public ISdkClient createClient(Context context, String clientName, SparseArray<ActivityInfo> activities, int appType) {
        // Runs on every createClient call and before the client object exists, so the state
        // manager is ready when the client is first used.
        StateManager.getInstance().init(context, activities);
        return new DefaultSdkClient();
    }

    @Override
    public ISdkClient createDegradeClient(Context context) {
        return new UnionSdkImpl();
    }
}
