package ads.banner;

import videoerror.AdError2;

/**
 * ad listener
 */
public interface AdListener {

    /**
     * on ad exposure
     */
    void onADExposure();

    /**
     * on ad receive
     */
    void onADReceive();

    /**
     * on ad clicked
     */
    void onADClicked();

    /**
     * on ad closed
     */
    void onADClosed();

    /**
     * on ad left Application
     */
    void onADLeftApplication();

    /**
     * on no ad
     *
     * @param adError2 ad error
     */
    void onNoAD(AdError2 adError2);

}
