/*
 * Holds the application it was created with, in one final field set by the constructor.
 */
package app.consent;

import android.app.Application;

// 保存同意信息的存储，属于应用
public final class ConsentStore {

    public final Application application;

    public ConsentStore(Application application) {
        this.application = application;
    }
}
