/*
 * Chooses and runs a login worker for one app id and login type, then publishes the worker's
 * outcome. start marks state 2 and calls checkAndStart, which stops any earlier worker, picks
 * RemoteServiceClient or LegacyLoginClient from the installed version code and the login type,
 * starts the dynamic check and starts the worker. The worker reports back through
 * onWorkerFinished. On a non-zero state that drops the worker and starts PluginLauncher, and then
 * setState forwards the state to UnionSdkCore, may show a toast and reports a stat.
 */
package com.vivo.unionsdk.login;

import android.content.Context;
import android.widget.Toast;

import com.vivo.unionsdk.RequestUrls;
import com.vivo.unionsdk.account.PluginLauncher;
import com.vivo.unionsdk.account.UnionSdkCore;
import com.vivo.unionsdk.manifest.SdkChecks;
import com.vivo.unionsdk.stat.StatReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;

import strings.StringDecoderA;
import strings.StringDecoderB;

public class LoginController implements BaseRemoteClient.RemoteClientListener {

    private Context context;
    private String appId;
    private int loginType;

    private BaseRemoteClient worker; // 实际调用者
    private boolean supported = false;
    /**
     * Starts at 1; start sets 2, checkAndStart(false) sets 5, and otherwise it takes the state the
     * worker finishes with.
     */
    private int state = 1;

    public LoginController(Context context, String appId, int type) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.loginType = type;
    }

    public int getState() {
        return state;
    }

    public BaseRemoteClient getWorker() {
        return worker;
    }

    public void start() {
        // Only state 2 blocks a restart, so start can run again once onWorkerFinished has set
        // another state.
        if (state == 2) {
            LOG.w(StringDecoderA.decode(new byte[]{}, 245), 
                    StringDecoderB.decode(new byte[]{}, 68));
            return;
        }

        state = 2;
        checkAndStart(true);
    }

    private void setState(int state) {
        this.state = state;
        UnionSdkCore.getInstance().onServiceConnected(this.state);
        if (state == 3 || state == 4) {
            if (!Helpers.isVivoMobile()) {
                Toast.makeText(context, RequestUrls.getUrl(StringDecoderA.decode(new byte[]{}, 173)), Toast.LENGTH_SHORT).show();
            }
        }
        
        HashMap<String, String> map = new HashMap<String, String>();
        map.put(StringDecoderA.decode(new byte[]{}, 233), StringDecoderA.decode(new byte[]{}, 154));
        map.put(StringDecoderA.decode(new byte[]{}, 25), String.valueOf(this.state));
        StatReporter.report(map, context, this.loginType, context.getPackageName(), null);
    }

    public void checkAndStart(boolean support) {
        LOG.i(StringDecoderB.decode(new byte[]{}, 35), StringDecoderA.decode(new byte[]{}, 150) + support);

        // Returns before stopping any existing worker, so a running worker keeps going.
        if (!support) {
            this.setState(5);
            return;
        }

        if (this.worker != null) {
            this.worker.stop();
        }
        // Example: login type 0 with version code 8 gets the legacy client, while 9 gets the
        // remote one; type 2 needs 600; any other type needs only a non-negative code. The
        // package-name check below can still force legacy below 600.
        int vc = Helpers.getAppVersionCode(this.context, StringDecoderA.decode(new byte[]{}, 118));
        // 根据已安装版本判断是否使用远程服务客户端
        if (vc < 0) {
            supported = false;
        } else if (loginType == 0 && vc < 9) {
            supported = false;
        } else if (loginType == 2 && vc < 600) {
            supported = false;
        } else {
            supported = true;
        }
        if (context.getPackageName().equals(StringDecoderB.decode(new byte[]{}, 169)) && vc < 600) {
            supported = false;
        }

        if(supported == true) {
            worker = new RemoteServiceClient(this.context, this.appId, this.loginType, vc, this);
            SdkChecks.startDynamicCheck(this.context);
        } else {
            worker = new LegacyLoginClient(this.context, this.appId, this.loginType, this);
            SdkChecks.startDynamicCheck(this.context);
        }
        worker.start();
    }

    @Override
    public void onWorkerFinished(int state) {
        if (state != 0) {
            this.worker = null;
            PluginLauncher.getInstance().start(); // 插件安装失败的情况下，普通包流程也启动插件安装
        }

        setState(state);
    }
}
