package res;

import com.game.security.R;

/**
 * View ids the ad views look up in their layouts.
 */
public class ViewIds {
    public static final int firstContainer = R.id.first_container;
    public static final int secondContainer = R.id.second_container;
    public static final int skipButton = R.id.skip_button;
}
