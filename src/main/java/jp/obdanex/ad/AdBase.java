package jp.obdanex.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the ad bridges: keeps each network's views by size and receives the activity's
 * lifecycle.
 */
public abstract class AdBase<T> {

    protected Map<Integer, T> adViews = new HashMap<Integer, T>();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onDestroy();
}
