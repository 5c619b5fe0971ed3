package app.riskcontrol;

import android.support.util.t8obGCBRSN;

public class RiskControl {
    public static String tag = "RiskControlManager";
    /**
     * No Java code in this class assigns instance; the static block does not create it.
     */
    public static RiskControl instance;
    
    static {
        t8obGCBRSN.classes2Init0(226);
    }
    
    public RiskControl() {
    }
    
    // Native method for getting singleton instance
    public native static RiskControl getInstance();
    
    // Native method for performing risk control check
    public native boolean check();
    
}
