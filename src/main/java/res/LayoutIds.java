package res;

import com.game.security.R;

/**
 * Layout ids the ad views inflate.
 */
public class LayoutIds {
    public static final int splashGuide = R.layout.splash_guide;
}
