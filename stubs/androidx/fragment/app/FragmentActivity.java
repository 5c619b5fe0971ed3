package androidx.fragment.app;

import android.app.Activity;

/**
 * Stand-in for androidx.fragment.app.FragmentActivity (androidx.fragment is served only as an
 * AAR, not on Maven's class path). A plain Activity: com.pelnefen.PelneFenActivity uses no
 * fragment member.
 */
public class FragmentActivity extends Activity {
}
