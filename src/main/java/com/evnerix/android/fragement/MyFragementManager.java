/*
 * Keeps one shared cache of tab fragments, keyed by tab index 0, 1 and 2. instance creates the
 * single manager on its first call and returns it afterwards. getfragment returns the cached
 * fragment or builds and stores one on a miss, while getAllFragment replaces all three entries
 * with fresh fragments. remove empties the cache so later lookups build new fragments.
 */
package com.evnerix.android.fragement;

import android.support.v4.app.Fragment;

import java.util.HashMap;

public class MyFragementManager {
    private static MyFragementManager instace;
    private Fragment fragment;

    public HashMap<Integer, Fragment> fragments = new HashMap<>();

    private MyFragementManager() {

    }

    public static MyFragementManager instance() {
        if (instace == null) {
            instace = new MyFragementManager();
        }
        return instace;
    }

    public void remove() {
        fragments.clear();
    }

    /**
     * Fills the map with a new fragment for each tab.
     *
     * @return the map of tab index to fragment
     */
    public HashMap<Integer, Fragment> getAllFragment() {
        fragments.put(0, new FragementGame());
        fragments.put(1, new FragementRecharge());
        fragments.put(2, new FragemenMy());
        return fragments;
    }

    public Fragment getfragment(int index) {
        fragment = fragments.get(index);
        if (null == fragment) {
            switch (index) {
                case 0:
                    fragment = new FragementGame();
                    break;
                case 1:
                    fragment = new FragementRecharge();
                    break;
                case 2:
                    fragment = new FragemenMy();
                    break;
            }
            // For an index other than 0, 1 or 2 no case matches, so null is stored under that
            // index and returned.
            fragments.put(index, fragment);
        }
        return fragment;
    }
}
