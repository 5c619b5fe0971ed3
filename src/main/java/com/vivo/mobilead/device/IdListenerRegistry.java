package com.vivo.mobilead.device;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.mobilead.provider.IdReader;

/**
 * 注册oaid回调：在工作线程读取系统oaid后回调结果
 */
public class IdListenerRegistry {

    public static void register(final Context context, final OaidCallback callback) {
        if (context == null || callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String oaid = IdReader.getOaid(context);
                    if (TextUtils.isEmpty(oaid)) {
                        callback.onFailure(new IllegalStateException("no oaid"));
                    } else {
                        callback.onSuccess(oaid);
                    }
                } catch (Exception e) {
                    callback.onFailure(e);
                }
            }
        }).start();
    }
}
