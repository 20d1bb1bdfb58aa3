// Stand-in for appcompat-v7's ActionBarActivity, which no reachable registry serves: a plain
// Activity, whose theme gives the action bar.
package android.support.v7.app;

import android.app.Activity;

/**
 * Has no getSupportActionBar, unlike appcompat's class.
 */
public class ActionBarActivity extends Activity {
}
