/*
 * Callbacks for a self-rendered ad's exposure, clicks, errors and status changes.
 */
package app.ad.view;

import videoerror.AdError2;

/**
 * 自渲染广告监听
 */
public interface AdListener {

    void onADExposed();

    void onADClicked();

    void onADError(AdError2 error);

    void onADStatusChanged();
}
