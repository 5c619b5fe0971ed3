package com.calmeren;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.util.t8obGCBRSN;
import android.view.KeyEvent;

import androidx.annotation.RequiresApi;

import java.util.HashMap;

import decoder.StringDecoderB;

public class IntentRouterActivity extends Activity {

    private final String TAG = StringDecoderB.decode(new byte[]{}, 167);

    private final String TASK_DATA = StringDecoderB.decode(new byte[]{}, 127);

    private Bundle intentBundle;

    private Uri intentData;

    static {
        t8obGCBRSN.classesInit0(152);
    }

    public native void getActivityList();

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public native void onCreate(Bundle savedInstanceState);


    @Override
    public native void onDestroy();


    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);



    private native HashMap<String, String> parserIntentForScheme(Intent intent);



}
