/*
 * Wraps the Application and reads the package name from it on each getPackageName call.
 */
package app.consent;

import android.app.Application;

// 请求同意时使用的应用信息
public final class ConsentAppInfo {

    public final Application application;

    public ConsentAppInfo(Application application) {
        this.application = application;
    }

    public String getPackageName() {
        return application.getPackageName();
    }
}
